package preferences

import android.content.SharedPreferences
import app.storage.SharedPreferencesProvider
import javax.inject.Inject

/**
 * The switches of the debug settings screen, kept in their own preferences file. Every switch is
 * off until it is first set.
 */
class DebugPreferences @Inject constructor(preferenceProvider: SharedPreferencesProvider) {

    private val preferences: SharedPreferences = preferenceProvider.getPreferences(PREF_NAME)

    fun isPreferenceOne() = preferences.getBoolean(KEY_ONE, false)

    fun isPreferenceTwo() = preferences.getBoolean(KEY_TWO, false)

    fun isPreferenceThree() = preferences.getBoolean(KEY_THREE, false)

    fun isPreferenceFour() = preferences.getBoolean(KEY_FOUR, false)

    fun isNetworkLogging() = preferences.getBoolean(KEY_NETWORK_LOGGING, false)

    fun setPreferenceOne(enabled: Boolean) = put(KEY_ONE, enabled)

    fun setPreferenceTwo(enabled: Boolean) = put(KEY_TWO, enabled)

    fun setPreferenceThree(enabled: Boolean) = put(KEY_THREE, enabled)

    fun setPreferenceFour(enabled: Boolean) = put(KEY_FOUR, enabled)

    fun setNetworkLogging(enabled: Boolean) = put(KEY_NETWORK_LOGGING, enabled)

    private fun put(key: String, enabled: Boolean) {
        preferences.edit().putBoolean(key, enabled).apply()
    }

    private companion object {
        const val PREF_NAME = "debug_settings"
        const val KEY_ONE = "debug_preference_one"
        const val KEY_TWO = "debug_preference_two"
        const val KEY_THREE = "debug_preference_three"
        const val KEY_FOUR = "debug_preference_four"
        const val KEY_NETWORK_LOGGING = "debug_network_logging"
    }
}
