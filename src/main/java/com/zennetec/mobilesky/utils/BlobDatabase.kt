/*
 * Room database whose one DAO accessor, blobDao, returns a BaseKeyValueStore.
 */
package com.zennetec.mobilesky.utils

import androidx.room.RoomDatabase

abstract class BlobDatabase : RoomDatabase() {
    abstract fun blobDao(): BaseKeyValueStore
}
