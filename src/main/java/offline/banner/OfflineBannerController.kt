/*
 * Shows or dismisses offline snackbars through OfflineStatusSnackbars. The reaction to
 * connectivity changes depends on the attachment upload gate.
 */
package offline.banner

import app.upload3.AttachmentFeatureGate
import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars

class OfflineBannerController(
    private val offlineTransitionFeatureConditionHelper: AttachmentFeatureGate,
    private val offlineSnackBarBuilder: OfflineStatusSnackbars
) {
    private fun refreshSnackBar() {
        // When attachment upload is enabled, the current snackbar is dismissed; otherwise the sync
        // warning is shown.
        when (offlineTransitionFeatureConditionHelper.isAttachmentUploadEnabled()) {
            true -> offlineSnackBarBuilder.dismissCurrentSnackbar()
            false -> offlineSnackBarBuilder.showSyncWarningSnackbar()
        }
    }

    /**
     * Shown when an action is tapped offline that is not available offline: the offline
     * limited-features warning.
     */
    fun showOfflineUnavailable() {
        offlineSnackBarBuilder.showWarningSnackbar()
    }

    fun dismissSnackBar() {
        offlineSnackBarBuilder.dismissCurrentSnackbar()
    }

    fun onConnectivityChanged() {
        refreshSnackBar()
    }
}
