/*
 * Keeps developer toggles as boolean keys in the SharedPreferences file named by PREF_NAME, and
 * each one reads as false until it is set. Getters read the store on every access instead of
 * caching, so a value written by a setter is seen by the next read.
 */
package app.di.debug

import android.content.Context
import android.content.SharedPreferences
import app.core2.ServiceNowManager
import app.storage.SharedPreferencesProvider

class DebugPreferences(
    preferenceProvider: SharedPreferencesProvider,
    private val serviceNow: ServiceNowManager,
    private val context: Context,
) {

    companion object {
        const val PREF_NAME = "debug_preferences"
    }

    /**
     * Fetched once at construction, and every getter and setter below shares this instance.
     */
    private val preferences: SharedPreferences = preferenceProvider.getPreferences(PREF_NAME)

    fun isAlwaysDisabled() = false

    val isShowEventsTime: Boolean
        get() = preferences.getBoolean("show_events_time", false)

    val isForceDiskCache: Boolean get() = preferences.getBoolean("force_use_on_disk_cache", false)

    fun setShowEventsTime(enabled: Boolean) {
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the getter sees the change immediately.
        preferences.edit().putBoolean("show_events_time", enabled).apply()
    }

    fun setForceUseOnDiskCache(doBypassCache: Boolean) {
        // Writes the same key that isForceDiskCache reads, so renaming one without the other loses
        // the setting.
        preferences.edit().putBoolean("force_use_on_disk_cache", doBypassCache).apply()
    }

    fun isNetworkMetricEnabled() = preferences.getBoolean("network_metric_enabled", false)

    fun setNetworkMetricEnabled(enabled: Boolean) {
        preferences.edit().putBoolean("network_metric_enabled", enabled).apply()
    }

    fun isThemeColorsRandomizer(): Boolean =
        preferences.getBoolean("theme_colors_randomizer", false)

    fun setThemeColorsRandomizer(enabled: Boolean) {
        preferences.edit().putBoolean("theme_colors_randomizer", enabled).apply()
    }

    fun isDebugModeEnabled(): Boolean = preferences.getBoolean("debug_mode_enabled", false)

    val useAppiumContentDescription: Boolean
        get() = preferences.getBoolean("use_appium_content_description", false)

    fun setUseAppiumContentDescription(enabled: Boolean) {
        preferences.edit().putBoolean("use_appium_content_description", enabled).apply()
    }
}
