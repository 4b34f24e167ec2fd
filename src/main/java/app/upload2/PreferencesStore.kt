/*
 * Base class for stores backed by one SharedPreferences file, chosen by the constructor used: a
 * plain name, a name plus an environment name, or a name derived from the current instance and
 * user. Subclasses write through protected helpers that each open their own editor and commit with
 * apply. The in-memory values therefore change at once, while disk writes happen asynchronously.
 */
package app.upload2

import android.content.SharedPreferences
import app.core2.ServiceNowManager
import app.storage.SharedPreferencesProvider

abstract class PreferencesStore {
    private val name2: String

    val name: String
        get() = name2

    @JvmField
    val prefs: SharedPreferences

    constructor(
        preferenceProvider: SharedPreferencesProvider,
        name: String,
        environmentName: String
    ) {
        // The provider receives both the name and the environment name, but only the name is kept
        // as the store's name.
        prefs = preferenceProvider.getPreferencesForUrl(name, environmentName)
        name2 = name
    }

    constructor(preferenceProvider: SharedPreferencesProvider, name: String) {
        prefs = preferenceProvider.getPreferences(name)
        name2 = name
    }

    constructor(
        preferenceProvider: SharedPreferencesProvider,
        serviceNow: ServiceNowManager,
        suffix: String
    ) {
        // The preference name is built from the instance id, the user sys id and the suffix
        val instanceId = serviceNow.propertiesComponent?.instanceId ?: NO_INSTANCE
        // Without an instance id the user id is never looked up. Suffix "drafts" then gives
        // "NO_INSTANCE_ID_NO_USER_ID_drafts", while instance "abc" with no properties gives
        // "abc_NO_USER_ID_drafts".
        val userSysId = if (instanceId == NO_INSTANCE) {
            NO_USER
        } else {
            serviceNow.propertiesOrNull?.userSysId ?: NO_USER
        }

        // The derived string is both the reported name and the preferences file requested.
        name2 = "${instanceId}_${userSysId}_$suffix"
        prefs = preferenceProvider.getPreferences(name2)
    }

    /**
     * Because every helper applies its own edit, two helper calls are two separate commits, not
     * one atomic change.
     */
    protected fun remove2(key: String) {
        prefs.edit()
                .remove(key)
                .apply()
    }

    protected fun putInt2(key: String, value: Int) {
        prefs.edit()
                .putInt(key, value)
                .apply()
    }

    protected fun putLong2(key: String, value: Long) {
        prefs.edit()
                .putLong(key, value)
                .apply()
    }

    protected fun putString2(key: String, value: String?) {
        prefs.edit()
                .putString(key, value)
                .apply()
    }

    protected fun putStringSet2(key: String, value: Set<String>?) {
        prefs.edit()
                .putStringSet(key, value)
                .apply()
    }

    protected fun putBoolean2(key: String, value: Boolean) {
        prefs.edit()
                .putBoolean(key, value)
                .apply()
    }

    open fun clear2() {
        prefs.edit()
                .clear()
                .apply()
    }

    private companion object {
        const val NO_INSTANCE = "NO_INSTANCE_ID"
        const val NO_USER = "NO_USER_ID"
    }
}
