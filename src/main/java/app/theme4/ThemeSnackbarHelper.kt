/*
 * Shows a warning snackbar styled with whatever theme colors the LiveData holds at the moment it
 * is shown.
 */
package app.theme4

import android.view.View
import androidx.lifecycle.LiveData
import app.core2.StringIds
import app.res.ResourceIds3
import app.ui.Severity
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.utils.CustomSnackbar
import app.state.ThemeColors

class ThemeSnackbarHelper(
    private val themeColors: LiveData<ThemeColors>
) {
    fun showWarningSnackbar(view: View) {
        // themeColors.value is null until the LiveData has been set, and it is passed on
        // unchanged.
        CustomSnackbar.create(StringIds.new_company_customization, Severity.WARNING, themeColors.value )
            .setActionResource(ResourceIds3.snackbar_action) { snack -> onSnackbarShown(snack) }
            .setDuration(2)
            .setMarginsCompat(0, 0, 0, 0)
            .showOn(view)
    }

    private fun onSnackbarShown(snackbar: Snackbar) {
    }
}
