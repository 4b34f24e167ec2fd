/*
 * Opens a full-screen list dialog of attribution items. The title and negative button text come
 * from the toolbar model, and the adapter is tinted through the theme colors LiveData. Tapping an
 * item passes the context and the item's url to the attribution use case, and a positive click
 * dismisses the dialog.
 */
package app.mapui

import android.content.Context
import androidx.lifecycle.LiveData
import drarevel.DrareVelAdapter
import bradevel.DrareVelToolbarModel as AttributionToolbarModel
import bradevel.DrareVel
import app.state.ThemeColors
import ui.listdialog.FullScreenListDialog

class ToolbarDialogLauncher(private val handleShowDrareVelUrl: HandleShowMapAttributionUseCase) {

    fun show(context: Context,
             themeColorsLiveData: LiveData<ThemeColors>,
             toolbarModel: AttributionToolbarModel,
             items: List<DrareVel>) {
        FullScreenListDialog.genericFullScreenListDialog(context) {
            this.themeColorsLiveData = themeColorsLiveData
            this.title = toolbarModel.title
            this.negativeButtonText = toolbarModel.negativeTitle
            this.itemAdapter =
                DrareVelAdapter(themeColorsLiveData) { item ->
                    handleShowDrareVelUrl.handle(context, item.url)
                }.apply { submitList(items) }
            // The dialog handed to the handler may be null, and in that case nothing is dismissed.
            this.setOnPositiveClick { it?.dismiss() }
        }
    }
}
