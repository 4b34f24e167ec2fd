/*
 * Shows a themed dialog listing three attachment choices. A tap sends the chosen FileTypeSelection
 * to FileTypeSelectionViewModel through onTextClick.
 */
package com.zennetec.nowchat.ui.views

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.models.FileTypeSelection
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

/**
 * Lets the user pick what to attach: a file, a picture from the library or a new photo.
 */
class FileTypeSelectionDialogFragment : DaggerAppCompatDialogFragment() {
    /**
     * Filled in by Dagger's fragment injection when the fragment attaches, which happens before
     * onCreateDialog reads it.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var themingManager: ThemingManager

    /**
     * This order is both the on-screen order and the lookup used on click. The dialog's `which`
     * index picks the pair at the same position, so which = 2 sends OPEN_CAMERA.
     */
    private val selections = listOf(
        FileTypeSelection.ATTACH_FILE to R.string.file_selection_attach_file,
        FileTypeSelection.OPEN_LIBRARY to R.string.file_selection_open_library,
        FileTypeSelection.OPEN_CAMERA to R.string.file_selection_open_camera,
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // The view model is built by the injected factory and scoped to this dialog fragment, the
        // owner passed to ViewModelProvider.
        val viewModel = ViewModelProvider(this, viewModelFactory)[FileTypeSelectionViewModel::class.java]
        val dialog = AlertDialog.Builder(requireContext())
            .setItems(selections.map { getString(it.second) }.toTypedArray()) { _, which ->
                viewModel.onTextClick(selections[which].first)
            }
            .create()
        // Right-to-left support and background theming are applied to the built dialog, after
        // `create()`, rather than to the builder.
        dialog.addRtlSupport()
        themingManager.themeAlertDialogBackground(dialog)
        return dialog
    }
}
