package com.zennetec.barcode

import android.view.View
import android.widget.ImageView
import com.zennetec.barcode.QrScannerFragmentViewModel.QrScanningState

/**
 * Binding adapters of the scanner card: the scan state picks the level of the image and of the
 * background, so a level-list drawable in the layout shows each state.
 */
object ViewBindings {

    @JvmStatic
    fun setScanStateImage(view: ImageView, state: QrScanningState?) {
        view.setImageLevel(levelOf(state))
    }

    @JvmStatic
    fun setScanStateBackground(view: View, state: QrScanningState?) {
        view.background?.level = levelOf(state)
    }

    private fun levelOf(state: QrScanningState?): Int = when (state) {
        QrScanningState.Ready -> 1
        is QrScanningState.Processing -> if (state.showSuccess) 2 else 3
        is QrScanningState.Error -> 4
        QrScanningState.Disabled -> 5
        else -> 0
    }
}
