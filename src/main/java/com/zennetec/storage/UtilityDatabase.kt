package com.zennetec.storage

import androidx.room.RoomDatabase

/**
 * A table-less SQLCipher database, opened only to run SQLCipher's SQL functions (encrypting file
 * blocks and names); UtilityDatabase_Impl builds it.
 */
abstract class UtilityDatabase : RoomDatabase()
