package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface
import com.zennetec.mobilesky.ui.dialogs.CustomThemeProperties

/**
 * Offline confirmation dialog: the positive button starts the sync through [view], the negative
 * one cancels it.
 */
class TwoButtonDialog(
    private val view: OfflineSyncView,
    title: String,
    message: String,
    negativeMessage: String,
    positiveMessage: String,
    customThemeProperties: CustomThemeProperties?,
) : OfflineSyncFragment() {

    init {
        configureWithProperties(title, message, positiveMessage, negativeMessage, customThemeProperties, 0)
    }

    override fun onPositiveClick(dialog: DialogInterface, which: Int) {
        view.setSyncing(false)
    }

    override fun onNegativeClick(dialog: DialogInterface, which: Int) {
        view.onCancel()
    }
}
