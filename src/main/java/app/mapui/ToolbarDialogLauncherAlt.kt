/*
 * Opens a full-screen list dialog of map legend UI models. The title and positive button text come
 * from the legend toolbar model, and a theme-aware adapter receives the items. The items get no
 * click handler, and no negative button text is set.
 */
package app.mapui

import android.content.Context
import androidx.lifecycle.LiveData
import map.legend.MapLegendToolbarModel
import map.legend.MapLegendUiModel
import app.state.ThemeColors
import ui.listdialog.FullScreenListDialog
import ui.themes.ThemeColorsAdapter

class ToolbarDialogLauncherAlt {

    fun show(context: Context,
             themeColorsLiveData: LiveData<ThemeColors>,
             toolbarModel: MapLegendToolbarModel,
             items: List<MapLegendUiModel>) {
        FullScreenListDialog.genericFullScreenListDialog(context) {
            this.themeColorsLiveData = themeColorsLiveData
            this.title = toolbarModel.title
            this.positiveButtonText = toolbarModel.positiveButtonTitle
            this.itemAdapter =
                ThemeColorsAdapter(themeColorsLiveData).apply { submitList(items) }
            // A positive click only dismisses the dialog, and a null dialog reference is skipped.
            this.setOnPositiveClick { it?.dismiss() }
        }
    }
}
