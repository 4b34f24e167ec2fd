package cache2

import android.content.SharedPreferences
import app.storage.SharedPreferencesProvider
import com.google.gson.Gson
import app.upload2.Identifiable

/**
 * A basic implementation of a Data Access Object class to locally persist a list
 * of elements.
 * The [T] represents the element to be stored, gets its Java Class for later deserialization
 */
@Suppress("SwallowedException")
open class FavoritesDao<T : Identifiable>(
    preferenceProvider: SharedPreferencesProvider,
    private val prefsFileName: String,
    private val elementClass: Class<T>
) {

    /**
     * The preferences file is opened on first access, not at construction.
     */
    private val prefs by lazy { preferenceProvider.getPreferences(prefsFileName) }

    private var gson = Gson()

    private fun T.serialize(): String = gson.toJson(this, elementClass)
    private fun String.deserialize(): T = gson.fromJson(this, elementClass)

    private val preferences: SharedPreferences
        get() = prefs

    /**
     * Counts every key in the file, including non-String values that all() skips.
     */
    fun count() = preferences.all.size

    /**
     * The element id is the key, so a second put with the same id overwrites the first.
     */
    fun put(element: T) = preferences.edit().putString(element.id, element.serialize()).apply()

    fun putAll(elements: List<T>) {
        // An empty list returns early and no edit is started. Otherwise all writes are committed
        // in one batch.
        if (elements.isEmpty()) return
        preferences.edit().apply { elements.forEach { putString(it.id, it.serialize()) } }
            .apply()
    }

    /**
     * Order follows the preferences map, not insertion order.
     */
    fun all(): List<T> =
        preferences.all.values.mapNotNull { if (it is String) it.deserialize() else null }

    fun remove(id: String) = preferences.edit().remove(id).apply()

    fun clear() = preferences.edit().clear().apply()
}
