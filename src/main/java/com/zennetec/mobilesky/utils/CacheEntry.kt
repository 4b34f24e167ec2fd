/*
 * Holds one cached byte value with its key, timestamp and version code.
 */
package com.zennetec.mobilesky.utils

class CacheEntry(val key: String, val value:  ByteArray, val timestamp: Long, val versionCode: Int)
