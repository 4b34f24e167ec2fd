/*
 * Keeps two Do Not Disturb prompt flags in a preference store named for critical notifications and
 * scoped by the environment url. An unset flag reads as false, and the set methods write true. The
 * clear methods remove the keys rather than writing false, so later reads fall back to the
 * default.
 */
package app.notifications

import logging.AppLogger
import app.upload2.PreferencesStore
import app.storage.SharedPreferencesProvider

private const val PREFS_NAME = "critical_notification_preferences"

/**
 * This keeps track of whether we have shown the DND prompt, so that we can be sure we don't display it again
 */
class CriticalNotificationPreferences(
    preferenceProvider: SharedPreferencesProvider,
    private val environmentUrl: String
) : PreferencesStore(preferenceProvider, PREFS_NAME, environmentUrl) {

    init {
        AppLogger.i("Creating Critical Notification Preferences with name %s", name)
    }

    /**
     * False until setPromptForDndPermissionAlreadyShown runs, and false again after either clear
     * method.
     */
    val isPromptForDndPermissionAlreadyShown: Boolean
        get() = prefs.getBoolean(PROMPT_FOR_DND_PREF, false)

    fun setPromptForDndPermissionAlreadyShown() {
        putBoolean2(PROMPT_FOR_DND_PREF, true)
    }

    fun clearPromptForDndPermission() {
        prefs.edit().remove(PROMPT_FOR_DND_PREF).apply()
    }

    val isFirstPromptForDndPermissionAlreadyShown: Boolean
        get() = prefs.getBoolean(FIRST_PROMPT_FOR_DND_PREF, false)

    fun setFirstPromptForDndPermissionAlreadyShown() {
        putBoolean2(FIRST_PROMPT_FOR_DND_PREF, true)
    }

    /**
     * Removes both flags in one edit and commits them together.
     */
    fun clearDndPermissionFlags() {
        prefs.edit()
            .remove(PROMPT_FOR_DND_PREF)
            .remove(FIRST_PROMPT_FOR_DND_PREF)
            .apply()
    }

    companion object {

        private const val PROMPT_FOR_DND_PREF = "promptForDndPermissionAlreadyShown"
        private const val FIRST_PROMPT_FOR_DND_PREF = "firstPromptForDndPermissionAlreadyShown"
    }
}
