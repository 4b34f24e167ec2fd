package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface

/**
 * Offline notice with one button; pressing it tells [view] the notice was dismissed.
 */
class SingleButtonDialog(
    private val view: OfflineSyncView,
    title: String,
    message: String,
    positiveMessage: String,
) : OfflineSyncFragment() {

    init {
        configure(title, message, positiveMessage, null, 0)
    }

    override fun onPositiveClick(dialog: DialogInterface, which: Int) {
        view.onDismissed()
    }
}
