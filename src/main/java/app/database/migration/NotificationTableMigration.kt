/*
 * Migrates the Room schema from version 2 to 3 by first loading every old Notification row into
 * memory as a NotificationEntity, then dropping and recreating the table, then inserting each
 * entity back. The rows must all be read and the cursor closed before the DROP, because the cursor
 * reads from the very table being removed. The read helpers rebuild a PushNotification from the
 * old flat columns. The injected Gson is used both to parse the old redirection JSON and to write
 * the new wrapper column.
 */
package app.database.migration

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.zennetec.mobilesky.database.app.NotificationEntity
import com.zennetec.mobilesky.database.app.NotificationEntityMapper
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.models.notifications.PushNotification.Layout
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import logging.Logger
import java.util.Calendar
import java.util.Date

/**
 * Migration of the Notification table from version 2 to version 3.
 *
 * The old rows are read, the table is recreated with the new schema and every row
 * is stored again with its push notification serialized as JSON.
 */
class NotificationTableMigration(
    private val gson: Gson
) : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val cursor = database.query("SELECT * FROM Notification")

        // The list holds the whole table at once so that nothing is read after the table is
        // dropped below.
        val notifications = mutableListOf<NotificationEntity>()
        if (cursor.moveToFirst()) {
            do {
                notifications.add(readNotification(cursor))
            } while (cursor.moveToNext())
        }
        // The cursor is closed before the schema change so that no open cursor still points at the
        // dropped table.
        cursor.close()

        // Drop old Notification table
        database.execSQL("DROP TABLE Notification")

        // Recreate Notification table
        database.execSQL("""
            CREATE TABLE Notification (
                ${COLUMN_MOBILE_REQUEST_ID} TEXT PRIMARY KEY NOT NULL,
                ${COLUMN_NOTIFICATION_SENT_ON} INTEGER NOT NULL DEFAULT 0,
                ${COLUMN_NOTIFICATION_IS_READ} INTEGER NOT NULL DEFAULT 0,
                ${COLUMN_PUSH_NOTIFICATION_WRAPPER} TEXT NOT NULL DEFAULT ''
            )""".trimIndent())

        // Insert notifications
        notifications.forEach { database.insert(TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, it.toContentValues()) }

        // The count is of rows read, not rows kept: inserts use CONFLICT_REPLACE, so entities
        // sharing a mobileRequestId overwrite one another and the table can end with fewer rows
        // than logged.
        Logger.log("${notifications.size} notifications added to the '$TABLE_NAME' table")
    }

    // region Read old Notification object

    private fun readNotification(cursor: Cursor): NotificationEntity {
        // Old columns are looked up by name, so each lookup depends on the version 2 column names
        // in OldColumns.
        val dateReceivedIndex = cursor.getColumnIndex(OldColumns.DATE_RECEIVED)
        // Rows without a receive date get the current time
        val dateReceived = (if (cursor.isNull(dateReceivedIndex)) null else cursor.getLong(dateReceivedIndex))
            ?: Calendar.getInstance().timeInMillis
        // The flag is unread only when the stored value is exactly 1; 0, NULL or any other value
        // counts as read, so isRead becomes true in those cases.
        val isUnreadIndex = cursor.getColumnIndex(OldColumns.IS_UNREAD)
        val isUnread = (if (cursor.isNull(isUnreadIndex)) null else cursor.getInt(isUnreadIndex)) == 1

        // The read state and receive time go in twice, inside PushNotification as isRead and
        // updatedDate, and on the wrapper as a flag and a Date. Missing instance id, instance name
        // and message become empty strings, while link stays null.
        return NotificationEntityMapper.toNotificationEntity(
            PushNotificationWrapper(
                PushNotificationWrapper.Payload(
                    PushNotification(
                        updatedDate = dateReceived,
                        isRead = !isUnread,
                        instanceId = readColumn(cursor, OldColumns.INSTANCE_ID) ?: "",
                        instanceName = readColumn(cursor, OldColumns.INSTANCE_NAME) ?: "",
                        message = readColumn(cursor, OldColumns.MESSAGE) ?: "",
                        redirection = readRedirection(cursor),
                        link = readColumn(cursor, OldColumns.LINK),
                        layout = readLayout(cursor)
                    )
                ),
                !isUnread,
                Date(dateReceived)
            )
        )
    }

    /**
     * Returns the column as a string, or null when the stored value is SQL NULL.
     */
    private fun readColumn(cursor: Cursor, columnName: String): String? {
        val columnIndex = cursor.getColumnIndex(columnName)
        return if (!cursor.isNull(columnIndex)) cursor.getString(columnIndex) else null
    }

    /**
     * The old redirection column holds JSON, which Gson parses into a Redirection; a NULL column
     * yields null without parsing.
     */
    private fun readRedirection(cursor: Cursor): Redirection? {
        return readColumn(cursor, OldColumns.REDIRECTION)?.let { gson.fromJson(it, Redirection::class.java) }
    }

    /**
     * Each of the four layout parts is stored as its own group of columns, named by a prefix from
     * OldColumns.
     */
    private fun readLayout(cursor: Cursor): Layout {
        return Layout(
            status = readLayoutDetails(cursor, OldColumns.STATUS),
            identifier = readLayoutDetails(cursor, OldColumns.ID),
            description = readLayoutDetails(cursor, OldColumns.DESC),
            additionalInfo = readLayoutDetails(cursor, OldColumns.ADDITIONAL_INFO)
        )
    }

    /**
     * Column names are the prefix joined to a suffix: with prefix "status_" the reads are
     * "status_label", "status_background_color" and "status_fontColor".
     */
    private fun readLayoutDetails(cursor: Cursor, prefix: String): Layout.Details {
        return Layout.Details(
            label = readColumn(cursor, "$prefix${OldColumns.LABEL}"),
            style = Layout.Details.Style(
                backgroundColor = readColumn(cursor, "$prefix${OldColumns.BG_COLOR}"),
                fontColor = readColumn(cursor, "$prefix${OldColumns.FONT_COLOR}")
            )
        )
    }

    // endregion

    private fun NotificationEntity.toContentValues(): ContentValues {
        val values = ContentValues()
        values.put(COLUMN_MOBILE_REQUEST_ID, mobileRequestId)
        // sentOn is stored as epoch milliseconds, and the read flag as 1 or 0 because SQLite has
        // no boolean type.
        values.put(COLUMN_NOTIFICATION_SENT_ON, sentOn.time)
        values.put(COLUMN_NOTIFICATION_IS_READ, if (isRead) 1 else 0)
        // The whole wrapper is kept as JSON text in one column, written with the same Gson used
        // for reading.
        values.put(COLUMN_PUSH_NOTIFICATION_WRAPPER, gson.toJson(pushNotificationWrapper, PushNotificationWrapper::class.java))
        return values
    }

    /**
     * Column names of the version 2 table. The four prefixes combine with the three suffixes to
     * give twelve layout columns.
     */
    private object OldColumns {
        const val MESSAGE = "message"
        const val LINK = "link"
        const val DATE_RECEIVED = "dateReceived"
        const val IS_UNREAD = "isUnread"

        const val INSTANCE_ID = "instanceId"
        const val INSTANCE_NAME = "instanceName"
        const val REDIRECTION = "redirection"

        const val STATUS = "status_"
        const val ID = "id_"
        const val DESC = "desc_"
        const val ADDITIONAL_INFO = "additionalInfo_"

        const val LABEL = "label"
        const val BG_COLOR = "background_color"
        const val FONT_COLOR = "fontColor"
    }

    /**
     * Column names of the version 3 table, used by both the CREATE TABLE statement and the
     * ContentValues keys, so both must change together.
     */
    private companion object {
        const val TABLE_NAME = "Notification"
        const val COLUMN_MOBILE_REQUEST_ID = "mobileRequestId"
        const val COLUMN_NOTIFICATION_SENT_ON = "sentOn"
        const val COLUMN_NOTIFICATION_IS_READ = "isRead"
        const val COLUMN_PUSH_NOTIFICATION_WRAPPER = "pushNotification"
    }
}
