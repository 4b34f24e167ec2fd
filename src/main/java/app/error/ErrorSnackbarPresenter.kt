/*
 * Shows an error as an error-severity snackbar on a view, using the error's summary. When the
 * error has more details, the snackbar gets an action that opens ErrorDetailsDialog through the
 * given fragment manager.
 */
package app.error

import android.view.View
import androidx.fragment.app.FragmentManager
import app.res.ResourceIds3
import app.state.ThemeColors
import app.ui.Severity
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.mobilesky.utils.CustomSnackbar
import javax.inject.Inject

class ErrorSnackbarPresenter @Inject constructor() {

    private fun showDetails(detailedError: DetailedError, fragmentManager: FragmentManager) {
        ErrorDetailsDialog.newInstance(detailedError).show(fragmentManager, null)
    }

    fun show(detailedError: DetailedError, view: View, fragmentManager: FragmentManager, themeColors: ThemeColors) {
        CustomSnackbar.fromText(detailedError.getSummary(view.resources), Severity.ERROR, themeColors).setDuration(3).apply {
            // Without extra details there is no action, so the summary is all the user sees.
            if (detailedError.hasAdditionalDetails()) {
                setAction(ResourceIds3.error_more_details) { showDetails(detailedError, fragmentManager) }
            }
        }.showOn(view)
    }
}
