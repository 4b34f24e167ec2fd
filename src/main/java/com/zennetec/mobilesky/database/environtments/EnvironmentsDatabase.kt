package com.zennetec.mobilesky.database.environtments

import androidx.room.RoomDatabase
import app.environment.LocalDataStore
import app.location.LocationDao

/**
 * The stored environments ("environment-db", migrated by DatabaseMigrations up to version 9) and
 * the locations queued for upload. EnvironmentsDatabase_Impl builds the schema.
 */
abstract class EnvironmentsDatabase : RoomDatabase() {
    abstract fun environmentDao(): LocalDataStore

    abstract fun locationDao(): LocationDao
}
