/*
 * Builds an AlertDialog whose view is a vertical RecyclerView over the caller's adapter, shows it,
 * then stretches its window to the full screen. Options collects the title, button texts, adapter,
 * theme and click handlers before the dialog exists. show simply delegates to
 * genericFullScreenListDialog.
 */
package ui.listdialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.state.ThemeColors

/**
 * A dialog filling the screen with a titled list and up to two buttons. The caller fills an
 * Options block; a button shows only when its text is set, and its click handler gets the dialog.
 */
object FullScreenListDialog {

    class Options {
        var themeColorsLiveData: LiveData<ThemeColors>? = null
        var title: String? = null
        var positiveButtonText: String? = null
        var negativeButtonText: String? = null
        var itemAdapter: RecyclerView.Adapter<*>? = null
        var dialog: Dialog? = null
        /**
         * Both handlers default to dismissing the dialog, so a button with text but no handler
         * still closes it.
         */
        internal var onPositiveClick: (Dialog?) -> Unit = { it?.dismiss() }
        internal var onNegativeClick: (Dialog?) -> Unit = { it?.dismiss() }

        fun setOnPositiveClick(listener: (Dialog?) -> Unit) {
            onPositiveClick = listener
        }

        fun setOnNegativeClick(listener: (Dialog?) -> Unit) {
            onNegativeClick = listener
        }
    }

    fun show(context: Context, init: Options.() -> Unit): Dialog = genericFullScreenListDialog(context, init)

    fun genericFullScreenListDialog(context: Context, init: Options.() -> Unit): Dialog {
        // The title, button texts and adapter are read right after init runs. The click handlers
        // are read only when a button is pressed.
        val options = Options().apply(init)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = options.itemAdapter
        }
        val builder = AlertDialog.Builder(context)
            .setTitle(options.title)
            .setView(list)
        options.positiveButtonText?.let { text ->
            builder.setPositiveButton(text) { dialog, _ -> options.onPositiveClick(dialog as? Dialog) }
        }
        options.negativeButtonText?.let { text ->
            builder.setNegativeButton(text) { dialog, _ -> options.onNegativeClick(dialog as? Dialog) }
        }
        val dialog = builder.create()
        // Stored only after init has run, so this field is still null inside the init block.
        options.dialog = dialog
        // The colour is read once from the LiveData's current value. With no value yet, the
        // buttons keep their default colour, and later theme changes are not applied.
        options.themeColorsLiveData?.value?.let { colors ->
            dialog.setOnShowListener {
                // getButton gives null for a button that was never added, hence the safe calls.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(colors.selectedColor())
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(colors.selectedColor())
            }
        }
        dialog.show()
        // Applied after show(), widening the window to match_parent in both directions.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }
}
