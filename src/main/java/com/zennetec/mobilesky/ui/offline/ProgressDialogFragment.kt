package com.zennetec.mobilesky.ui.offline

import android.app.Activity
import android.content.DialogInterface
import com.zennetec.mobilesky.R

/**
 * Shown while the outbox syncs; its only button cancels the sync through [view].
 */
class ProgressDialogFragment(
    private val view: OfflineSyncView,
    activity: Activity,
) : OfflineSyncFragment() {

    init {
        configure(
            activity.getString(R.string.offline_synchronizing_info),
            null,
            null,
            activity.getString(R.string.cancel),
            0,
        )
    }

    override fun onNegativeClick(dialog: DialogInterface, which: Int) {
        view.onCancel()
    }
}
