/*
 * Stores PIN-lock state in a named preference store: the PIN code, its user and instance URL,
 * attempt counters, enablement flags and the last-activity time. Reads go straight to prefs, while
 * writes go through the base class's helper methods.
 */
package app.lockscreen

import app.storage.SharedPreferencesProvider
import app.upload2.PreferencesStore

class PinPreferences(preferenceProvider: SharedPreferencesProvider) :
    PreferencesStore(preferenceProvider, "ServiceNowPinPrefs") {

    companion object {
        private const val PREF_PIN_CODE = "pin_code"
        private const val PREF_PIN_ATTEMPTS = "pin_attempts"
        private const val PREF_PIN_USER_ID = "pin_user_id"
        private const val PREF_PIN_USER_NAME = "pin_user_name"
        private const val PREF_PIN_INSTANCE_URL = "pin_instance_url"
        private const val PREF_PIN_MANAGER_UUID = "pin_manager_uuid"
        private const val PREF_PIN_ENABLED_BY_USER = "pin_enabled_by_user"
        private const val PREF_FINGERPRINT_ATTEMPTS = "fingerprint_attempts"
        private const val PREF_TOUCH_ID_ENABLED = "touch_id_enabled"
        private const val PREF_LAST_ACTIVITY = "last_activity"
    }

    val isTouchIdEnabled: Boolean get() = prefs.getBoolean(PREF_TOUCH_ID_ENABLED, false)

    /**
     * This removes the code, PIN attempts, user id, instance URL and last activity. It keeps the
     * user name, manager UUID, enabled flags and fingerprint attempts.
     */
    fun clearSession() {
        remove2(PREF_PIN_CODE)
        remove2(PREF_PIN_ATTEMPTS)
        remove2(PREF_PIN_USER_ID)
        remove2(PREF_PIN_INSTANCE_URL)
        clearLastActivity()
    }

    fun resetPinAttempts() {
        remove2(PREF_PIN_ATTEMPTS)
    }

    fun resetFingerprintAttempts() {
        remove2(PREF_FINGERPRINT_ATTEMPTS)
    }

    fun clearLastActivity() {
        remove2(PREF_LAST_ACTIVITY)
    }

    fun clearPinUserId() {
        remove2(PREF_PIN_USER_ID)
    }

    /**
     * All four values are written together, so one call replaces the whole set of stored
     * credentials.
     */
    fun savePinCredentials(pincode: String?, userId: String?, userName: String?, environmentUrl: String?) {
        putString2(PREF_PIN_CODE, pincode)
        putString2(PREF_PIN_USER_ID, userId)
        putString2(PREF_PIN_USER_NAME, userName)
        putString2(PREF_PIN_INSTANCE_URL, environmentUrl)
    }

    fun saveLastActivity(lastActivity: Long) {
        putLong2(PREF_LAST_ACTIVITY, lastActivity)
    }

    fun setPinEnabledByUser(enabled: Boolean) {
        putBoolean2(PREF_PIN_ENABLED_BY_USER, enabled)
    }

    fun setTouchIdEnabled(enabled: Boolean) {
        putBoolean2(PREF_TOUCH_ID_ENABLED, enabled)
    }

    fun savePinManagerUuid(pinManagerUUID: String?) {
        putString2(PREF_PIN_MANAGER_UUID, pinManagerUUID)
    }

    fun incrementFingerprintAttempts() {
        val attempts = prefs.getInt(PREF_FINGERPRINT_ATTEMPTS, 0)
        putInt2(PREF_FINGERPRINT_ATTEMPTS, attempts + 1)
    }

    /**
     * Returns the updated count. For example, a stored value of 2 is written back and returned as
     * 3, and when the key is absent the result is 1.
     */
    fun incrementPinAttempts(): Int {
        val attempts = prefs.getInt(PREF_PIN_ATTEMPTS, 0) + 1
        putInt2(PREF_PIN_ATTEMPTS, attempts)
        return attempts
    }

    /**
     * When the key is absent, the string getters return an empty string rather than null.
     */
    fun getPinInstanceUrl(): String? = prefs.getString(PREF_PIN_INSTANCE_URL, "")

    fun getFingerprintAttempts(): Int = prefs.getInt(PREF_FINGERPRINT_ATTEMPTS, 0)

    /**
     * A value of -1 means no activity time is recorded, which is the case after clearLastActivity
     * or clearSession.
     */
    fun getLastActivity(): Long = prefs.getLong(PREF_LAST_ACTIVITY, -1L)

    fun getPinAttempts(): Int = prefs.getInt(PREF_PIN_ATTEMPTS, 0)

    fun getPinCode(): String? = prefs.getString(PREF_PIN_CODE, "")

    fun getPinManagerUuid(): String? = prefs.getString(PREF_PIN_MANAGER_UUID, "")

    fun getPinUserId(): String? = prefs.getString(PREF_PIN_USER_ID, "")

    fun isPinEnabledByUser(): Boolean = prefs.getBoolean(PREF_PIN_ENABLED_BY_USER, false)
}
