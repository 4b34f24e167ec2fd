/*
 * Handles a successful alert response. If attachment URIs are still queued or pending, it restarts
 * processAttachmentUpload with the attachments uploaded so far. Otherwise it updates the
 * fragment's alerts, has the parent fragment show them with the final flag, destination and
 * redirection, and marks attachment processing as finished.
 */
package com.zennetec.mobilesky.parameter

import android.net.Uri
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AlertResponse
import java.util.Queue

suspend fun ParameterTemplateFragment.onSuccessCoroutine(
    queue: Queue<Uri?>,
    hasPendingAttachments: Boolean,
    fragment: ParameterTemplateFragment,
    onUploadSuccess: Map<String?, AlertResponse.AttachmentResponse?>?,
    parentToChildrenMap: List<AlertModel>,
    fromRefresh: Boolean,
    isFinal: Boolean,
    destinationScreen: DestinationScreen?,
    redirection: Redirection?
) {
    // Remaining attachments are uploaded first; alerts are shown once none are left
    if (queue.size > 0 || hasPendingAttachments) {
        fragment.processAttachmentUpload(
            104,
            -1,
            null,
            queue,
            false,
            fragment.parameterViewModel.getUploadedAttachments(
                onUploadSuccess
            )
        )
    } else {
        fragment.onAlertsChanged(parentToChildrenMap, fromRefresh)
        // The parent must be a ParameterInputFragment. Any other parent, or a null one, makes the
        // cast below throw.
        val parent = fragment.parentFragment
        (parent as ParameterInputFragment).showAlerts(
            parentToChildrenMap,
            isFinal,
            destinationScreen,
            redirection,
            fromRefresh
        )
        fragment.getViewModel().onAttachmentsProcessed()
    }
}
