/*
 * Decides whether to continue the attachment upload or to finish it, based on the URI queue and
 * the view model's pending flag. onViewCreatedCoroutine calls it on the main dispatcher.
 */
package com.zennetec.mobilesky.parameter

import android.net.Uri
import com.zennetec.sdk.rest.responces.AlertResponse
import java.util.Queue

suspend fun ParameterTemplateFragment.innerViewCreatedCoroutine(
    queue: Queue<Uri?>,
    hasPendingAttachments: Boolean,
    fragment: ParameterTemplateFragment,
    onUploadSuccess: Map<String?, AlertResponse.AttachmentResponse?>?
) {
    // Remaining attachments are uploaded first; the item is refreshed once none are left
    if (queue.size > 0 || hasPendingAttachments) {
        fragment.processAttachmentUpload(
            104,
            -1,
            null,
            queue,
            false,
            fragment.parameterViewModel.getUploadedAttachments(onUploadSuccess)
        )
    } else {
        // The view model is told that processing ended only after the item has been refreshed.
        fragment.onItemChanged()
        fragment.getViewModel().onAttachmentsProcessed()
    }
}
