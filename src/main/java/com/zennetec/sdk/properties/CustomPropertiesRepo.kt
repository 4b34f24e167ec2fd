/*
 * Stores two browser choice strings in a shared preferences file, with each key prefixed by
 * environmentUrl so that different environments keep separate entries. Setters write, clear
 * methods remove, and getters return an empty string when nothing is stored.
 */
package com.zennetec.sdk.properties

import app.upload2.PreferencesStore
import app.storage.SharedPreferencesProvider

class CustomPropertiesRepo(
    preferenceProvider: SharedPreferencesProvider,
    private val environmentUrl: String
) : PreferencesStore(preferenceProvider, CUSTOM_PROPERTIES_PREFS, environmentUrl) {

    companion object {
        private const val CUSTOM_PROPERTIES_PREFS = "custom_properties_repo"
        private const val SN_AUTHENTICATION_BROWSER = "SNAuthenticationBrowserAndroid"
        private const val SN_EXTERNAL_BROWSER = "SNExternalBrowserAndroid"
    }

    fun clearAuthenticationBrowser() {
        remove2("$environmentUrl$SN_AUTHENTICATION_BROWSER")
    }

    fun clearExternalBrowser() {
        remove2("$environmentUrl$SN_EXTERNAL_BROWSER")
    }

    fun setAuthenticationBrowser(authenticationBrowser: String) {
        putString2("$environmentUrl$SN_AUTHENTICATION_BROWSER", authenticationBrowser)
    }

    fun setExternalBrowser(externalBrowser: String) {
        putString2("$environmentUrl$SN_EXTERNAL_BROWSER", externalBrowser)
    }

    /**
     * The ?: fallback also covers a null read, so callers always receive a non-null String.
     */
    fun getAuthenticationBrowser(): String {
        return prefs.getString("$environmentUrl$SN_AUTHENTICATION_BROWSER", "") ?: ""
    }

    fun getExternalBrowser(): String {
        return prefs.getString("$environmentUrl$SN_EXTERNAL_BROWSER", "") ?: ""
    }
}
