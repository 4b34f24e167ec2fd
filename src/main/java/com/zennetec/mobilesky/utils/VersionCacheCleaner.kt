/*
 * Clears the parcelBox cache when the version code changes: onAppStart compares the current code
 * with the one stored in AppPreferences, saves the new code, then clears the cache.
 */
package com.zennetec.mobilesky.utils

import logging.AppLogger

/**
 * This class is responsible for clearing the parcelBox (cache) on app version changes.
 */

class VersionCacheCleaner(
    private val appPreferenceManager: AppPreferences,
    private val parcelBox: AsyncBlobCache,
    private val currentVersionCode: Int
) {

    private fun clearParcelBox() {
        AppLogger.info("Clearing parcelBox cache due to app version change")
        parcelBox.clear()
    }

    private fun clearOnVersionChange() {
        clearParcelBox()
    }

    private fun isVersionChanged(): Boolean {
        return currentVersionCode != appPreferenceManager.lastVersionCode
    }

    private fun saveVersionCode() {
        appPreferenceManager.setLastVersionCode(currentVersionCode)
    }

    fun onAppStart() {
        if (isVersionChanged()) {
            // The code is saved before clearing, so if clear throws, the next start sees no change
            // and does not clear again.
            saveVersionCode()
            clearOnVersionChange()
        }
    }
}
