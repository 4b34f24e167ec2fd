/*
 * Keeps one pre-login config per environment URL in a named preferences store. Each config is
 * stored as JSON under the environment URL followed by a fixed suffix. savePreAuthResponse tries
 * the mobile properties first and then the custom properties, and saves the first that has a URL.
 * If neither has one, it removes the entry stored for that environment. getPreLoginConfig reads
 * the JSON back with Gson.
 */
package com.zennetec.sdk.prelogin

import app.storage.SharedPreferencesProvider
import com.google.gson.Gson
import com.zennetec.custom_properties.PreLoginProperties
import com.zennetec.sdk.rest.responces.PreAuthResponse
import app.upload2.PreferencesStore

internal class PreLoginPropertiesRepository(preferenceProvider: SharedPreferencesProvider) :
    PreferencesStore(preferenceProvider, STORE_NAME) {

    /**
     * Example: if the mobile properties have a null URL and the custom properties have a URL, a
     * config with source CUSTOM_PROPERTIES is stored; if both URLs are null, the key is cleared.
     */
    fun savePreAuthResponse(preAuthResponse: PreAuthResponse, environmentUrl: String) {
        val isMobilePropertiesSaved = trySavePreLoginConfig(
            preLoginProperties = preAuthResponse.mobileProperties?.preLoginProperties,
            source = PreLoginConfig.Source.MOBILE_PROPERTIES,
            themeId = preAuthResponse.themeId,
            environmentUrl = environmentUrl
        )
        if (isMobilePropertiesSaved) {
            return
        }

        // Mobile properties carry no pre-login URL, fall back to the custom properties
        val isCustomPropertiesSaved = trySavePreLoginConfig(
            preLoginProperties = preAuthResponse.customProperties?.preLoginProperties,
            source = PreLoginConfig.Source.CUSTOM_PROPERTIES,
            themeId = preAuthResponse.themeId,
            environmentUrl = environmentUrl
        )
        if (isCustomPropertiesSaved) {
            return
        }

        // Neither block had a URL, so any config saved earlier for this environment is removed
        // instead of being kept.
        removePreLoginConfig(environmentUrl)
    }

    private fun savePreLoginConfig(preLoginConfig: PreLoginConfig, environmentUrl: String) {
        // Gson serializes fields by reflection, so the private source is written too, as its enum
        // name.
        val json = Gson().toJson(preLoginConfig, PreLoginConfig::class.java)
        putString2(environmentUrl + PRE_LOGIN_CONFIG, json)
    }

    fun getPreLoginConfig(environmentUrl: String): PreLoginConfig? {
        // A missing key gives null here, and Gson's fromJson returns null for null input, so the
        // method returns null when nothing is stored.
        val json = prefs.getString(environmentUrl + PRE_LOGIN_CONFIG, null)
        return Gson().fromJson(json, PreLoginConfig::class.java)
    }

    fun removePreLoginConfig(environmentUrl: String) {
        remove2(environmentUrl + PRE_LOGIN_CONFIG)
    }

    private fun trySavePreLoginConfig(
        preLoginProperties: PreLoginProperties?,
        source: PreLoginConfig.Source,
        themeId: String?,
        environmentUrl: String
    ): Boolean {
        // A properties block without a URL counts as absent, even if it has a label key.
        if (preLoginProperties?.url == null) {
            return false
        }
        savePreLoginConfig(
            PreLoginConfig(
                source = source,
                preLoginUrl = preLoginProperties.url,
                loginResourceId = preLoginProperties.loginLabelTranslationKey,
                themeId = themeId
            ),
            environmentUrl
        )
        return true
    }

    companion object {
        const val STORE_NAME = "prelogin_properties_repo"

        private const val PRE_LOGIN_CONFIG = "prelogin_config"
    }
}
