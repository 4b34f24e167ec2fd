/*
 * Persists per-instance, per-user analytics state in the "appsee_prefs" store: opt level, whether
 * the opt came from the server, an app bundle, consent requirements as Gson JSON and a
 * strict-consent flag. storeConsentRequirements first compares the incoming requirements with the
 * stored ones and raises the strict flag when the new rules are stricter. Only then does it
 * overwrite the stored JSON with a fresh timestamp. The repository reads that timestamp to expire
 * cached consent, and calls resetUserConsent to drop consent and return the opt level to NO_OPT.
 */
package com.zennetec.sdk.analytics

import app.storage.SharedPreferencesProvider
import app.upload2.PreferencesStore
import com.google.gson.Gson
import com.zennetec.sdk.rest.responces.EvroTixRequirements

class AppseePreferences(
    preferenceProvider: SharedPreferencesProvider,
    private val gson: Gson,
    environmentUrl: String
) : PreferencesStore(preferenceProvider, "appsee_prefs", environmentUrl) {

    /**
     * Bundle, opt and opt-from-server keys join prefix, instance id and user id with no separator,
     * unlike the formatted consent keys.
     */
    fun saveAppBundle(instanceId: String, userId: String, appBundle: String) {
        putString2(STR_KEY_APPSEE_ANALYTICS_APP_BUNDLE + instanceId + userId, appBundle)
    }

    fun getAppBundle(instanceId: String, userId: String): String? {
        return prefs.getString(
            "$STR_KEY_APPSEE_ANALYTICS_APP_BUNDLE$instanceId$userId",
            null
        )
    }

    fun saveOptLevel(instanceId: String, userId: String, opt: OptLevel) {
        putInt2(STR_KEY_APPSEE_ANALYTICS + instanceId + userId, opt.value)
    }

    fun getOptLevel(instanceId: String, userId: String): Int {
        // Falls back to NO_OPT's value 0 when nothing is stored.
        return prefs.getInt(STR_KEY_APPSEE_ANALYTICS + instanceId + userId, OptLevel.NO_OPT.value)
    }

    fun saveOptFromServer(instanceId: String, userId: String, isOptFromServer: Boolean) {
        putBoolean2(
            STR_KEY_APPSEE_ANALYTICS_OPT_FROM_SERVER + instanceId + userId,
            isOptFromServer
        )
    }

    fun getOptFromServer(instanceId: String, userId: String): Boolean {
        return prefs.getBoolean(
            STR_KEY_APPSEE_ANALYTICS_OPT_FROM_SERVER + instanceId + userId,
            false
        )
    }

    fun getConsentRequirements(instanceId: String, userId: String): EvroTixRequirements? {
        val consentRequirementKey = consentRequirementKey(instanceId, userId)
        val storedConsentRequirements = prefs.getString(consentRequirementKey, null)
        // A missing stored string and an empty one both read as no requirements.
        return if (!storedConsentRequirements.isNullOrEmpty()) {
            gson.fromJson(
                storedConsentRequirements,
                EvroTixRequirements::class.java
            )
        } else {
            null
        }
    }

    fun storeConsentRequirements(
        instanceId: String,
        userId: String,
        evroTixRequirements: EvroTixRequirements?
    ) {
        // The copy, not the argument, carries the save time that the seven-day cache check reads;
        // it comes from the system clock.
        val consentRequirementsToStore =
            evroTixRequirements?.copy(timestamp = System.currentTimeMillis())

        // Must run before the write below, since it compares against the previously stored
        // requirements.
        saveConsentRequirements(instanceId, userId, evroTixRequirements)
        val consentRequirementKey = consentRequirementKey(instanceId, userId)
        val stringToStore = consentRequirementsToStore?.let { gson.toJson(it) }
        // Null requirements remove the entry instead of storing an empty value.
        if (stringToStore.isNullOrEmpty()) {
            remove2(consentRequirementKey)
        } else {
            putString2(consentRequirementKey, stringToStore)
        }
    }

    /**
     * Leaves the strict flag and the opt-from-server value as they are.
     */
    fun resetUserConsent(instanceId: String, userId: String) {
        remove2(consentRequirementKey(instanceId, userId))
        saveOptLevel(instanceId, userId, OptLevel.NO_OPT)
    }

    private fun saveConsentRequirements(
        instanceId: String,
        userId: String,
        newConsentRequirements: EvroTixRequirements?
    ) {
        val oldConsentRequirements = getConsentRequirements(instanceId, userId)
        // A stricter change sets the flag; any other outcome, including a first save, removes it.
        if (hasConsentChanged(oldConsentRequirements, newConsentRequirements)) {
            putBoolean2(strictConsentKey(instanceId, userId), true)
        } else {
            clearStrictConsent(instanceId, userId)
        }
    }

    fun hasConsentChanged(
        old: EvroTixRequirements?,
        requirements: EvroTixRequirements?
    ): Boolean {
        // With no old or no new requirements there is nothing to compare, so no change is
        // reported.
        if (old != null && requirements != null) {
            return isConsentStricter(old, requirements)
        }
        return false
    }

    private fun isConsentStricter(
        old: EvroTixRequirements,
        requirements: EvroTixRequirements
    ): Boolean {
        // Stricter means one of three cases: tracking is newly disabled; the new consent is
        // EXPLICIT_OPT_IN where the old one was NOTICE or enabled; or the new consent is NOTICE
        // where the old one was enabled.
        return (requirements.isTrackingDisabled() && !old.isTrackingDisabled() ||
                (requirements.trackingConsent
                        == EvroTixRequirements.Consent.EXPLICIT_OPT_IN) &&
                ((old.trackingConsent == EvroTixRequirements.Consent.NOTICE) ||
                        old.isTrackingEnable()) ||
                (requirements.trackingConsent
                        == EvroTixRequirements.Consent.NOTICE) && old.isTrackingEnable())
    }

    private fun consentRequirementKey(instanceId: String, userId: String): String {
        // Example: instance "i1" and user "u7" give "key_consent_requirement_i1_u7".
        return String.format(
            STR_KEY_CONSENT_REQUIREMENT,
            instanceId,
            userId
        )
    }

    fun isStrictConsent(instanceId: String, userId: String): Boolean {
        return prefs.getBoolean(strictConsentKey(instanceId, userId), false)
    }

    fun clearStrictConsent(instanceId: String, userId: String) {
        remove2(strictConsentKey(instanceId, userId))
    }

    private fun strictConsentKey(instanceId: String, userId: String): String {
        return String.format(
            STR_KEY_CONSENT_REQ_STRICT,
            instanceId,
            userId
        )
    }

    companion object {
        private const val STR_KEY_APPSEE_ANALYTICS =
            "key_appsee_analytics"
        private const val STR_KEY_APPSEE_ANALYTICS_APP_BUNDLE =
            "key_appsee_analytics_app_bundle"
        private const val STR_KEY_APPSEE_ANALYTICS_OPT_FROM_SERVER =
            "key_appsee_analytics_opt_from_server"
        private const val STR_KEY_CONSENT_REQUIREMENT =
            "key_consent_requirement_%s_%s"
        private const val STR_KEY_CONSENT_REQ_STRICT =
            "key_consent_req_strict_%s_%s"
    }
}
