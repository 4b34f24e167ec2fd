/*
 * Records per user id whether a tooltip has been seen, keeping the ids in one string set under a
 * fixed key; an empty id always counts as seen.
 */
package app.nass

import android.text.TextUtils
import app.storage.SharedPreferencesProvider
import app.upload2.PreferencesStore

open class NassPreferences(
    preferenceProvider: SharedPreferencesProvider,
    private val environmentUrl: String
) : PreferencesStore(preferenceProvider, "nass_prefs", environmentUrl) {

    fun markTooltipSeen(userId: String) {
        // Sets returned by preferences must not be modified in place, so the stored set is copied
        // before the id is added.
        val userStringSet = prefs.getStringSet(SEEN_KEY, HashSet<String>())?.let {
            HashSet<String>(it)
        }
        userStringSet?.add(userId)

        putStringSet2(SEEN_KEY, userStringSet)
    }

    fun hasSeenTooltip(userId: String): Boolean {
        if (TextUtils.isEmpty(userId)) {
            return true
        }
        val stringSet = prefs.getStringSet(SEEN_KEY, HashSet<String>())
        if (stringSet == null) {
            putStringSet2(SEEN_KEY, HashSet<String>())
            return false
        }
        return stringSet.contains(userId)
    }

    companion object {
        private const val SEEN_KEY = "user_seen_nass_tooltip"
    }
}
