package app.storage

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import javax.inject.Inject
import logging.AppLogger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Builder for constructing the RoomDatabases using all the necessary functionality
 */
class RoomDatabaseProvider @Inject constructor(
    private val context: Context,
    private val factory: SupportOpenHelperFactory,
    @NativeInitializer initializer: NativeLibraryLoader
) {
    /**
     * The native library is loaded before any builder or open helper can touch the encrypted
     * database.
     */
    init {
        initializer.loadLibrary()
    }

    /**
     * Builds the appropriate Room DB, handles any corruption issues that might occur. If the database file is
     * corrupt, deletes it. It is recreated when we query it.
     */
    fun <E : RoomDatabase> buildDatabase(
        dbClass: Class<E>,
        name: String,
        vararg migrations: Migration,
    ): E {
        val builder = createBuilder(dbClass, name).addMigrations(*migrations)

        return buildWithRecovery(name, builder)
    }
    /**
     * Builds the appropriate Room DB, handles any corruption issues that might occur. If the database file is
     * corrupt, deletes it. It is recreated when we query it. This is a helper variation of the above function where
     * a builder has already been created.
     */
    fun <E : RoomDatabase> buildWithRecovery(name: String, builder: RoomDatabase.Builder<E>): E {
        // If the database is deleted and rebuilt, all data in it is lost.
        var result: E? = null
        try {
            result = builder.build()
            // need to exercise the DB here since the open() call itself is lazy and occurs off the getWritableDatabase handle
            // this allows us to catch any corruption triggered during the round trip to the requested database
            result.query("SELECT 1", null).close()
            return result
        } catch (e: SQLiteException) {
            result?.close()
            AppLogger.error(e, "About to delete database $name")
            // Only SQLiteException triggers deletion. Other failures reach the caller with the
            // file untouched.
            context.deleteDatabase(name)
            AppLogger.info("About to build database $name again")
            // If this second build fails it is not caught, and the error reaches the caller.
            return builder.build()
        }
    }

    /**
     * Creates an appropriate Room.builder() for a given class and db name
     */
    fun <E : RoomDatabase> createBuilder(dbClass: Class<E>, name: String): RoomDatabase.Builder<E> {
        // allowMainThreadQueries lets the blocking DAO getters run on any thread, including the UI
        // thread.
        return Room.databaseBuilder(context, dbClass, name).allowMainThreadQueries().openHelperFactory(factory)
    }

    companion object {
        private val SQLITE_HEADER_BYTES = "SQLite format ".toByteArray(Charsets.UTF_8)
    }
}
