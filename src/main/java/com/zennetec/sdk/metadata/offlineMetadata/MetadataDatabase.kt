package com.zennetec.sdk.metadata.offlineMetadata

import androidx.room.RoomDatabase

/**
 * Room database holding MetadataTable (schema version 1); MetadataDatabase_Impl builds it.
 */
abstract class MetadataDatabase : RoomDatabase()
