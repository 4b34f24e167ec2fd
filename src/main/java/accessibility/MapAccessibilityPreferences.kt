/*
 * Stores two accessibility flags, map patterns and zoom buttons, in one named SharedPreferences
 * file fetched from the provider on every read and write. Both flags read as false until they have
 * been set.
 */
package accessibility

import android.content.SharedPreferences
import app.storage.SharedPreferencesProvider

class MapAccessibilityPreferences(private val preferenceProvider: SharedPreferencesProvider) {
    private val preferences: SharedPreferences
        get() = preferenceProvider.getPreferences(PREFS_NAME)

    val isMapPatternsEnabled: Boolean
        get() = preferences.getBoolean(KEY_MAP_PATTERNS_ENABLED, false)
    val isZoomButtonsEnabled: Boolean
        get() = preferences.getBoolean(KEY_ZOOM_BUTTONS_ENABLED, false)

    /**
     * apply() queues the write and returns at once, so this returns Unit and the caller gets no
     * result telling whether the disk write worked.
     */
    fun setMapPatternsEnabled(enabled: Boolean) =
        preferences.edit().putBoolean(KEY_MAP_PATTERNS_ENABLED, enabled).apply()

    fun setZoomButtonsEnabled(enabled: Boolean) =
        preferences.edit().putBoolean(KEY_ZOOM_BUTTONS_ENABLED, enabled).apply()

    companion object {
        private const val PREFS_NAME: String = "maps_accessibility_prefs"
        private const val KEY_MAP_PATTERNS_ENABLED: String = "map_patterns_enabled"
        private const val KEY_ZOOM_BUTTONS_ENABLED: String = "zoom_buttons_enabled"
    }
}
