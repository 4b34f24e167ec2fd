package com.zennetec.storage

import androidx.room.RoomDatabase
import app.storage.PreferenceDao

/**
 * Room database of the typed preference tables; PreferenceDatabase_Impl builds the schema.
 */
abstract class PreferenceDatabase : RoomDatabase() {
    abstract fun preferenceDao(): PreferenceDao
}
