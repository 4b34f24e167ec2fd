/*
 * Fetches the server's incremental download status and stores it as the user's
 * background-downloading preference, logging any error.
 */
package offline2

import android.annotation.SuppressLint
import javax.inject.Provider
import offline.OfflinePreferences2
import offline.OfflineSettingsRepository
import logging.Logger2

class OfflineSettingsSyncer(
    private val offlineUserPreferencesProvider: Provider<OfflinePreferences2>,
    private val offlineSettingsRepositoryProvider: Provider<OfflineSettingsRepository>,
) {
    /**
     * The subscription handle is discarded, so the request cannot be cancelled here; if
     * getIncrementalDownloadStatus returns null, nothing happens.
     */
    @SuppressLint("CheckResult")
    fun fetchAndSyncSettings() {
        val userPrefs = offlineUserPreferencesProvider.get()
        offlineSettingsRepositoryProvider.get()
            .getIncrementalDownloadStatus()
            ?.subscribe(
                { userPrefs.setBackgroundDownloadingEnabled(it) },
                { Logger2.AppLogger.error(it) }
            )
    }
}
