/*
 * Collects the pending attachment URIs and the pending flag in the caller's coroutine context. It
 * then switches to the main dispatcher, where innerViewCreatedCoroutine decides whether to keep
 * uploading or to finish.
 */
package com.zennetec.mobilesky.parameter

import com.zennetec.sdk.rest.responces.AlertResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ParameterTemplateFragment.onViewCreatedCoroutine(
    fragment: ParameterTemplateFragment,
    onUploadSuccess: Map<String?, AlertResponse.AttachmentResponse?>?
) {
    val queue = fragment.getViewModel().getPendingAttachmentUris(
        onUploadSuccess
    )
    val hasPendingAttachments = fragment.parameterViewModel.hasPendingAttachments()
    withContext(Dispatchers.Main) {
        fragment.innerViewCreatedCoroutine(
            queue,
            hasPendingAttachments,
            fragment,
            onUploadSuccess
        )
    }
}
