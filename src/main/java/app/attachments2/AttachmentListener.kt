/*
 * Callbacks the row binder uses to hand open, saved-file and delete requests outward.
 */
package app.attachments2

import com.zennetec.sdk.rest.models.general.UrlModel

interface AttachmentListener {
    fun onOpenUrl(urlModel: UrlModel)

    fun onFileSaved(path: String)

    fun onDeleteRequested(item: AttachmentItem)
}
