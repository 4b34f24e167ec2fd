/*
 * Reads and writes booleans, strings and ints in one SharedPreferences, running each call on the
 * IO dispatcher and committing writes synchronously so each save returns whether it succeeded.
 * Booleans are kept as the ints 1 and 0, and -1 is the marker for a missing value that reads back
 * as null.
 */
package app.storage2

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A secure cache that persists values into the given SharedPreferences.
 */
class SecureCache(private val sharedPrefs: SharedPreferences) {

    suspend fun getBoolean(key: String): Boolean? = withContext(Dispatchers.IO) {
        // A missing key yields -1 and so null; any other stored int than 0 or 1, such as 5 written
        // by saveInt, also reads as null.
        sharedPrefs.getInt(key, CACHE_READ_ERROR_VALUE)
            .nullIfEqualTo(CACHE_READ_ERROR_VALUE)
            ?.let(::intToBoolean)
    }

    suspend fun saveBoolean(key: String, value: Boolean): Boolean = withContext(Dispatchers.IO) {
        sharedPrefs.edit().putInt(key, booleanToInt(value)).commit()
    }

    suspend fun deleteValue(key: String): Boolean = withContext(Dispatchers.IO) {
        sharedPrefs.edit().remove(key).commit()
    }

    /**
     * Treats a null receiver and a value equal to the marker alike, returning null for both.
     */
    private fun <T> T.nullIfEqualTo(nullIfItemIs: T): T? {
        return if (this == null || nullIfItemIs == this) null else this
    }

    private fun intToBoolean(value: Int): Boolean? {
        return when (value) {
            0 -> false
            1 -> true
            else -> null
        }
    }

    private fun booleanToInt(value: Boolean): Int {
        return when (value) {
            true -> 1
            false -> 0
        }
    }

    suspend fun getString2(key: String): String? = withContext(Dispatchers.IO) {
        sharedPrefs.getString(key, CACHE_STRING_READ_ERROR_VALUE)
            .nullIfEqualTo(CACHE_STRING_READ_ERROR_VALUE)
    }

    suspend fun saveString(key: String, value: String): Boolean = withContext(Dispatchers.IO) {
        sharedPrefs.edit().putString(key, value).commit()
    }

    suspend fun saveInt(key: String, value: Int): Boolean = withContext(Dispatchers.IO) {
        sharedPrefs.edit().putInt(key, value).commit()
    }

    companion object {
        private const val CACHE_READ_ERROR_VALUE = -1
        private val CACHE_STRING_READ_ERROR_VALUE: String? = null
    }
}
