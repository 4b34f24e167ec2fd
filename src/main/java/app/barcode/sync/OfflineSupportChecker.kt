/*
 * Offline use is allowed only when the app is offline and the server properties enable the offline
 * bypass cache.
 */
package app.barcode.sync

import app.res.OfflineModeManager
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import javax.inject.Provider

class OfflineSupportChecker(
    private val offlineModeTracker: OfflineModeManager,
    private val serverPropertiesRepo: Provider<ServerPropertiesPreferences>
) {

    fun canUseOffline(): Boolean {
        return offlineModeTracker.isOffline && serverPropertiesRepo.get().isOfflineBypassCacheEnabled
    }
}
