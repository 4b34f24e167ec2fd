/*
 * Creates the JsonCursor that SqlStorage wraps around each raw query cursor.
 */
package app.storage

import android.database.Cursor

interface JsonCursorFactory {
    fun createJsonCursor(cursor: Cursor): JsonCursor
}
