/*
 * Declares an abstract key/value store whose two concrete helpers build bulk deletes from getKeys
 * plus prefix matching.
 */
package com.zennetec.mobilesky.utils

abstract class BaseKeyValueStore {

    abstract fun getKeys(): List<String>

    abstract fun putEntity(snBlobEntity: CacheEntry)

    abstract fun getBytes(key: String, version: Int): ByteArray

    abstract fun deleteOlderThan(timestamp: Long)

    abstract fun deleteMatching(keyStartsWith: String)

    /**
     * Keeps keys starting with any given prefix and deletes the rest in one deleteKeys call; with
     * no prefixes passed, every key is deleted.
     */
    fun removeAllExcept(vararg preservePrefixes: String) {
        val keysToDelete = getKeys().filterNot { key ->
            preservePrefixes.any { prefix -> key.startsWith(prefix) }
        }
        deleteKeys(keysToDelete)
    }

    abstract fun deleteKeys(keyStartsWithList: List<String>)

    abstract fun clearAll()

    fun deleteByPrefix(prefix: String) {
        getKeys().filter { key -> key.startsWith(prefix) }.forEach { key -> deleteKey(key) }
    }

    abstract fun deleteKey(key: String)

    abstract fun putTimestamp(key: String, timestamp: Long)
}
