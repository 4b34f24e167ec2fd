/*
 * Persists an AnalyticsProperties snapshot into a preferences file for the current account, one
 * key per AnalyticsPropertyEnum constant, and reads the stored values back through typed getters.
 * The base class walks the enum constants and calls saveProperty for each one. saveProperty picks
 * the matching field and passes it to saveValue, which stores it under the constant's name and
 * reports whether it changed.
 */
package com.zennetec.sdk.properties

import app.core2.AppComponent
import app.storage.SharedPreferencesProvider

class AnalyticsPropertiesRepo(
    preferenceProvider: SharedPreferencesProvider,
    environment: AppComponent
) : BasePropertiesRepo<AnalyticsProperties, AnalyticsPropertiesRepo.AnalyticsPropertyEnum>(
    preferenceProvider,
    PREFERENCES_NAME,
    environment.accountId,
    AnalyticsPropertiesRepo.AnalyticsPropertyEnum::class.java
) {
    companion object {
        private const val PREFERENCES_NAME = "AnalyticsPropertiesPreferences"
    }

    /**
     * Constant names double as preference keys, so renaming a constant leaves the old value
     * stranded under its former key; declaration order is the order saveProperty runs for one
     * snapshot.
     */
    enum class AnalyticsPropertyEnum {
        ANALYTICS_IS_ENABLED,
        ANALYTICS_ENDPOINT_URL,
        ANALYTICS_API_KEY,
        ANALYTICS_API_AUTH,
        ANALYTICS_INSTANCE_ID,
        VIDEO_RECORDING_ENABLED,
        SEND_TO,
        APPLICATION_SYS_ID
    }

    /**
     * Stored flags read as false, and strings as null, when the key was never written or has been
     * removed.
     */
    val isStoredAnalyticsEnabled: Boolean
        get() = prefs.getBoolean(AnalyticsPropertyEnum.ANALYTICS_IS_ENABLED.name, false)

    val isStoredVideoRecordingEnabled: Boolean
        get() = prefs.getBoolean(AnalyticsPropertyEnum.VIDEO_RECORDING_ENABLED.name, false)

    val storedEndpointUrl: String?
        get() = prefs.getString(AnalyticsPropertyEnum.ANALYTICS_ENDPOINT_URL.name, null)

    val storedApiKey: String?
        get() = prefs.getString(AnalyticsPropertyEnum.ANALYTICS_API_KEY.name, null)

    val storedApiAuth: String?
        get() = prefs.getString(AnalyticsPropertyEnum.ANALYTICS_API_AUTH.name, null)

    val storedInstanceId: String?
        get() = prefs.getString(AnalyticsPropertyEnum.ANALYTICS_INSTANCE_ID.name, null)

    val storedSendTo: String?
        get() = prefs.getString(AnalyticsPropertyEnum.SEND_TO.name, null)

    val storedApplicationSysId: String?
        get() = prefs.getString(AnalyticsPropertyEnum.APPLICATION_SYS_ID.name, null)

    override fun saveProperty(
        propertyEnum: AnalyticsPropertyEnum,
        properties: AnalyticsProperties
    ): Boolean {
        // Boolean cases are forced to non-null so they reach saveBoolean; a null string falls into
        // saveValue's else branch, which removes the key and reports a change.
        val value: Any? = when (propertyEnum) {
            AnalyticsPropertyEnum.ANALYTICS_IS_ENABLED ->
                properties.isAnalyticsEnabled ?: false

            AnalyticsPropertyEnum.ANALYTICS_ENDPOINT_URL ->
                properties.endpointUrl

            AnalyticsPropertyEnum.ANALYTICS_API_KEY ->
                properties.apiKey

            AnalyticsPropertyEnum.ANALYTICS_API_AUTH ->
                properties.apiAuth

            AnalyticsPropertyEnum.ANALYTICS_INSTANCE_ID ->
                properties.instanceId

            // Only the first entry whose platform is ANDROID counts: for example, [IOS true,
            // ANDROID false] stores false, and a null list or a list with no Android entry also
            // stores false.
            AnalyticsPropertyEnum.VIDEO_RECORDING_ENABLED ->
                properties.videoSettings
                    ?.firstOrNull { it?.platform == VideoSettings.Platform.ANDROID }
                    ?.videoRecordingEnabled
                    ?: false

            AnalyticsPropertyEnum.SEND_TO ->
                properties.sendTo

            AnalyticsPropertyEnum.APPLICATION_SYS_ID ->
                properties.applicationSysId
        }

        return saveValue(propertyEnum.name, value)
    }

    /**
     * Wipes every key in this preferences file and emits nothing on updates.
     */
    fun clearAll() {
        prefs.edit().clear().apply()
    }
}
