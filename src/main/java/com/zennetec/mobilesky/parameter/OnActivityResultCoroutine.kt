/*
 * Routes an activity result to the fragment's handler, then closes the attachment-processing
 * dialog if the activity still exists.
 */
package com.zennetec.mobilesky.parameter

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

suspend fun ParameterTemplateFragment.onActivityResultCoroutine(
    requestCode: Int,
    resultCode: Int,
    activity: WeakReference<FragmentActivity>,
    fragment: ParameterTemplateFragment,
    data: Intent?
) {
    if (requestCode == 107) {
        fragment.onFileResult(data, resultCode)
    } else {
        fragment.onActivityResultDelegate(requestCode, resultCode, data)
    }
    val activity2 = activity.get()
    if (activity2 != null) {
        // A plain dismiss throws once the fragment manager has saved its state, so the state-loss
        // variant is used in that case.
        if (!activity2.supportFragmentManager.isStateSaved) {
            fragment.processAttachmentsDialog.dismiss()
        } else {
            fragment.processAttachmentsDialog.dismissAllowingStateLoss()
        }
    }
}
