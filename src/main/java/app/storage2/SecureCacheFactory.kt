/*
 * Builds a SecureCache over the preferences named by the caller, and wipes such a named store with
 * a synchronous commit that removes every key in it.
 */
package app.storage2

import android.annotation.SuppressLint
import app.storage.SharedPreferencesProvider

/*
Gets a secureCache for the given preferences name
 */
class SecureCacheFactory(
    private val preferenceProvider: SharedPreferencesProvider,
) {

    fun getSecureCache(name: String): SecureCache {
        return SecureCache(preferenceProvider.getPreferences(name))
    }

    @SuppressLint("ApplySharedPref")
    fun clearCache(name: String) {
        preferenceProvider.getPreferences(name).edit().clear().commit()
    }
}
