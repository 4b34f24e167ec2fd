package com.zennetec.sdk.scripts.keyValStorage

import androidx.room.RoomDatabase
import keyval.KeyVal
import keyval.KeyValDao

internal abstract class MobileVeldaVexDatabase : RoomDatabase() {
    abstract fun keyValueDao(): KeyValDao

    /**
     * Removes every stored key-value pair.
     */
    internal fun clear() = keyValueDao().clear()

    /**
     * A null key returns null without querying the DAO.
     */
    internal fun getValue(key: String?): String? = key?.let {
        keyValueDao().getValue(key)
    }

    /**
     * Stores the pair as a single KeyVal row through the DAO's insert.
     */
    internal fun setValue(key: String, value: String) = keyValueDao().insert(KeyVal(key, value))

    companion object
}
