/*
 * Room converters storing a Set<String> as a Gson JSON array, so setOf("a","b") becomes ["a","b"],
 * and decoding it back.
 */
package app.storage

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class StringSetConverter {

    @TypeConverter
    fun encodeStringSet(value: Set<String>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun decodeStringSet(value: String): Set<String>? {
        val type = object : TypeToken<Set<String?>?>() {}.type
        return Gson().fromJson(value, type)
    }
}
