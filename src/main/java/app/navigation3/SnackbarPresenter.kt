/*
 * Displays each snackbar that the grouper's LiveData emits while lifecycleOwner is active. Before
 * showing it, the primary and secondary intents, when present, receive the snackbar and action
 * manager, with false for the primary and true for the secondary. When offline, the snackbar is
 * shown directly on the container; when online, display goes back through the grouper.
 */
package app.navigation3

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.res.OfflineModeManager
import app.snackbar.SnackbarAlertGrouper
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.CustomSnackbar

/**
 * Handles snackbar display logic, including online/offline scenarios.
 */
class SnackbarPresenter(
    private val messageManager: SnackbarAlertGrouper,
    private val offlineModeTracker: OfflineModeManager,
) {

    fun observeSnackbars(
        lifecycleOwner: LifecycleOwner,
        actionManager: ActionManager,
        snackbarContainer: ViewGroup,
    ) {
        messageManager.getSnackbarLiveData().observe(lifecycleOwner) { snackbar ->
            displaySnackbar(snackbar, actionManager, snackbarContainer)
        }
    }

    private fun displaySnackbar(
        snackbar: CustomSnackbar,
        actionManager: ActionManager,
        snackbarContainer: ViewGroup,
    ) {
        snackbar.getIntent()?.show(snackbar, actionManager, false)

        snackbar.getSecondaryIntent()?.show(snackbar, actionManager, true)

        if (offlineModeTracker.isOffline()) {
            snackbar.showOn(snackbarContainer)
        } else {
            messageManager.show(snackbar, snackbarContainer)
        }
    }
}
