package com.zennetec.sdk.scripts.keyValStorage

import androidx.room.RoomDatabase
import app.storage3.KeyValueEntry
import app.storage3.KeyValDao

internal abstract class MobileVeldaVexDatabase : RoomDatabase() {
    abstract fun keyValueDao(): KeyValDao

    /**
     * Removes every stored key-value pair.
     */
    internal fun clear() = keyValueDao().deleteAll()

    /**
     * A null key returns null without querying the DAO.
     */
    internal fun getValue(key: String?): String? = key?.let {
        keyValueDao().getValue(key)
    }

    /**
     * Stores the pair as a single KeyValueEntry row through the DAO's insert.
     */
    internal fun setValue(key: String, value: String) = keyValueDao().insert(KeyValueEntry(key, value))

    companion object
}
