/*
 * Wraps a Cursor, forwarding every Cursor call to it. It adds conversion of the current row into a
 * JSONObject keyed by column name, with SQL NULL mapped to JSONObject.NULL.
 */
package app.storage

import android.database.Cursor
import org.json.JSONObject

class JsonCursor(private val cursor: Cursor) : Cursor by cursor {
    /**
     * Column names are read once at construction, and their positions double as column indexes in
     * toJsonObject.
     */
    private val columnNameList = cursor.columnNames.toList()

    private fun readColumnValue(statement: Cursor, column: Int): Any {
        val value: Any? =
            when (statement.getType(column)) {
                Cursor.FIELD_TYPE_NULL -> JSONObject.NULL
                // Integers are read as Long, floats as Float, text as String and blobs as byte
                // arrays.
                Cursor.FIELD_TYPE_INTEGER -> if (statement.isNull(column)) null else statement.getLong(column)
                Cursor.FIELD_TYPE_FLOAT -> if (statement.isNull(column)) null else statement.getFloat(column)
                Cursor.FIELD_TYPE_STRING -> if (statement.isNull(column)) null else statement.getString(column)
                Cursor.FIELD_TYPE_BLOB -> if (statement.isNull(column)) null else statement.getBlob(column)
                else -> {
                    throw Exception(
                        "Unknown field type for cursor query: ${statement.getType(column)}",
                    )
                }
            }

        return value ?: JSONObject.NULL
    }

    /**
     * Counts as having no current row when the cursor has no rows, sits before the first or after
     * the last row, or is closed.
     */
    private fun isCursorEmpty() =
        count == 0 ||
            isBeforeFirst ||
            isAfterLast ||
            isClosed

    /**
     * Converts the current row to a [JSONObject], or returns null when there is no current row.
     */
    fun toJsonObject(): JSONObject? {
        return if (isCursorEmpty()) {
            null
        } else {
            JSONObject().apply {
                columnNameList.forEachIndexed { index, columnName ->
                    put(columnName, readColumnValue(cursor, index))
                }
            }
        }
    }
}
