package com.zennetec.mobilesky.ui.offline

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.mobilesky.R

/**
 * Shown while the outbox syncs; its only button cancels the sync through [view]. It follows the
 * view's sync status: on a result it closes and hands the result (or the alerts) to the view.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status is shared: a result already there is an earlier sync's (one with nothing to send shows no dialog).
        val before = view.syncStatus.value
        view.syncStatus.observe(this) { result ->
            if (result === before) return@observe
            dismissAllowingStateLoss()
            val activity = activity as? AppCompatActivity
            if (result.code == SyncResult.SyncResultCode.ALERT) {
                view.showAlerts(activity, result.alerts.orEmpty())
            } else {
                view.showResult(activity, result)
            }
        }
    }

    override fun onNegativeClick(dialog: DialogInterface, which: Int) {
        view.onCancel()
    }
}
