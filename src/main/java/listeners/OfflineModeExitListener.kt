package listeners

import app.res.OfflineModeManager

/**
 * With the offline cache cleared there is nothing left to work on offline, so the app is taken
 * back online.
 */
class OfflineModeExitListener(private val offlineModeManager: OfflineModeManager) : OfflineListener {

    override fun onCleared() {
        if (offlineModeManager.isOffline) {
            offlineModeManager.goOnline()
        }
    }
}
