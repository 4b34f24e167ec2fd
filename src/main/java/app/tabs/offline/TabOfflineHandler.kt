/*
 * Dims tabs whose screen cannot work offline and makes tapping them show a sync warning snackbar.
 * This happens only while the offline manager reports offline; otherwise bindTab leaves the tab
 * untouched.
 */
package app.tabs.offline

import android.view.View
import app.res.OfflineModeManager
import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel

class TabOfflineHandler(
    private val offlineModeTracker: OfflineModeManager,
    private val offlineSnackbarBuilder: OfflineStatusSnackbars,
) {
    private fun applyOfflineStyle(screenIsOfflineSupported: Boolean, tabLayout: View) {
        if (!screenIsOfflineSupported) {
            // Half alpha marks the tab as unavailable. The listener replaces any click listener
            // already set on this view.
            tabLayout.alpha = 0.5f
            tabLayout.setOnClickListener {
                offlineSnackbarBuilder.showSyncWarningSnackbar()
            }
        } else {
            tabLayout.alpha = 1f
        }
    }

    fun bindTab(
        tabModel: TabModel,
        tabLayout: View,
    ) {
        if (offlineModeTracker.isOffline) {
            // Only screen and AlpTabModel tabs carry an offline flag. Any other tab model is
            // treated as supported and kept at full alpha.
            if (tabModel is ScreenTabModel) {
                applyOfflineStyle(tabModel.isOfflineSupported, tabLayout)
            } else if (tabModel is AlpTabModel) {
                applyOfflineStyle(tabModel.alp.isOfflineSupported, tabLayout)
            } else {
                applyOfflineStyle(true, tabLayout)
            }
        }
    }

    companion object
}
