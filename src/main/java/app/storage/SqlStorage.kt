/*
 * Runs SQL against a single local database and reports each outcome as a QueryResult JSON object
 * instead of throwing. Statements go straight to SqlDatabase. Query rows pass through a
 * JsonCursor, so each row becomes a JSONObject in a JSONArray. Any exception is turned into an
 * error object with a numeric code and message.
 */
package app.storage

import android.database.sqlite.SQLiteCantOpenDatabaseException
import com.zennetec.storage.SqlDatabase
import org.json.JSONArray
import org.json.JSONObject

class SqlStorage(
    private val sqlDatabase: SqlDatabase,
    private val jsonCursorFactory: JsonCursorFactory,
) {

    /**
     * Construction connects, so there is no separate open step before execute or query.
     */
    init {
        sqlDatabase.connect(DATABASE_NAME, DATABASE_VERSION)
    }

    fun deleteDatabase() = sqlDatabase.deleteDatabase()

    fun execute(sql: String): QueryResult {
        return executeAll(arrayOf(sql))
    }

    fun executeAll(sql: Array<String>): QueryResult {
        val response = QueryResult()

        // Statements run in order, and the first failure stops the rest. Statements already run
        // are not undone here.
        try {
            sql.forEach {
                sqlDatabase.execute(it)
            }
        } catch (t: Exception) {
            response.setError(t)
        }

        return response
    }

    fun query(sql: String): QueryResult {
        val response = QueryResult()

        try {
            val rows = JSONArray()

            // use closes the cursor even when a row conversion throws.
            jsonCursorFactory.createJsonCursor(sqlDatabase.query(sql)).use { cursor ->
                while (cursor.moveToNext()) {
                    rows.put(cursor.toJsonObject())
                }
            }

            response.setRowData(rows)
        } catch (t: Exception) {
            response.setError(t)
        }

        return response
    }

    sealed class SqlError(val code: Int, val message: String) {
        class NotConnectedError :
            SqlError(-1, "The database connection is closed.")

        class ConnectionFailedError(message: String?) :
            SqlError(-2, "Error connecting to database: $message")

        class GenericError(message: String) :
            SqlError(-999, message)
    }

    /**
     * Both keys exist from the start as JSON null, so a success has a null error and a failure has
     * a null rowData.
     */
    class QueryResult : JSONObject() {
        init {
            put("rowData", NULL)
            put("error", NULL)
        }

        private fun putError(sqlError: SqlError) {
            put(
                "error",
                JSONObject().apply {
                    put("code", sqlError.code)
                    put("message", sqlError.message)
                    timber.log.Timber.Forest.d(this.toString())
                },
            )
        }

        fun setError(e: Exception) {
            // Maps exceptions to codes: -1 for not connected, -2 when the database cannot be
            // opened, and -999 for anything else. A fallback message is used when the exception
            // has none.
            val error = when (e) {
                is SqlDatabase.NotConnectedException -> SqlError.NotConnectedError()
                is SQLiteCantOpenDatabaseException -> SqlError.ConnectionFailedError(e.message)
                else -> SqlError.GenericError(e.message ?: "error executing SQL query")
            }

            putError(error)
        }

        fun setRowData(rows: JSONArray) {
            put("rowData", rows)
        }
    }

    companion object {
        private const val DATABASE_NAME = "local.glide.sqlite"
        private const val DATABASE_VERSION = 1
    }
}
