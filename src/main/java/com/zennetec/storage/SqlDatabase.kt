package com.zennetec.storage

import android.content.Context
import android.database.Cursor
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteOpenHelper
import java.io.File

/**
 * A SQLite database that runs the SQL it is given, for storage the app's scripts manage
 * themselves. Nothing runs before connect, and every call then fails with NotConnectedException.
 */
class SqlDatabase(private val helperFactory: SupportHelperFactory) {

    class NotConnectedException : IllegalStateException("The database connection is closed.")

    /**
     * Creates no tables: the schema is whatever the executed SQL builds.
     */
    class DatabaseOpenHelper(
        context: Context,
        name: String,
        cursorFactory: SQLiteDatabase.CursorFactory?,
        version: Int,
        errorHandler: DatabaseErrorHandler?
    ) : SQLiteOpenHelper(context, name, cursorFactory, version, errorHandler) {
        private val databaseFile: File = context.getDatabasePath(name)

        override fun onCreate(db: SQLiteDatabase) {
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }

        fun delete(): Boolean {
            close()
            return SQLiteDatabase.deleteDatabase(databaseFile)
        }
    }

    private var openHelper: DatabaseOpenHelper? = null

    @Synchronized
    fun connect(name: String, version: Int) {
        openHelper?.close()
        openHelper = helperFactory.createOpenHelper(name, version).also { it.writableDatabase }
    }

    @Synchronized
    fun deleteDatabase(): Boolean {
        val helper = openHelper ?: throw NotConnectedException()
        openHelper = null
        return helper.delete()
    }

    fun execute(sql: String) {
        requireDatabase().execSQL(sql)
    }

    fun query(sql: String): Cursor = requireDatabase().rawQuery(sql, emptyArray<String>())

    @Synchronized
    private fun requireDatabase(): SQLiteDatabase =
        (openHelper ?: throw NotConnectedException()).writableDatabase
}
