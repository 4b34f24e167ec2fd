package app.storage

import android.content.SharedPreferences
import com.zennetec.storage.UndefinedEnvironmentException

/**
 * Accesses to the Android shared preference API
 *
 */
interface SharedPreferencesProvider {
    /**
     * Returns a preference store that is associated with the provided preference name
     */
    fun getPreferences(name: String): SharedPreferences

    /**
     * Returns a preference store that is associated with the provided preference name and based on environment url.
     */
    fun getPreferencesForUrl(name: String, environmentUrl: String): SharedPreferences

    /**
     * Returns a preference store that is associated with the provided preference name for the currently active environment
     */
    @Throws(UndefinedEnvironmentException::class)
    fun getEnvironmentPreferences(name: String): SharedPreferences
}
