/*
 * Holds one attachment row: either a backend record with its URL or a local image Uri. It also
 * carries the loading and error flags that the binder and the image callback flip, and the
 * position used for display.
 */
package app.attachments2

import android.net.Uri
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachmentsData

data class AttachmentItem(
    val attachmentsDataFromBackend: AttachmentsData? = null,
    val imageUri: Uri,
    var isLoading: Boolean = false,
    var hasError: Boolean = false,
    val position: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AttachmentItem

        if (attachmentsDataFromBackend != other.attachmentsDataFromBackend) return false
        if (imageUri != other.imageUri) return false
        // isLoading and hasError are mutable yet take part in equality and the hash, so an item
        // stops equalling a copy of itself once bind or ImageLoadCallback changes them.
        if (isLoading != other.isLoading) return false
        if (hasError != other.hasError) return false
        return position == other.position
    }

    // position is hashed before the loading and error flags
    override fun hashCode(): Int {
        var result = attachmentsDataFromBackend?.hashCode() ?: 0
        result = 31 * result + imageUri.hashCode()
        result = 31 * result + position
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + hasError.hashCode()
        return result
    }

    override fun toString(): String =
        "InputActionAttachmentItem(attachmentsDataFromBackend=$attachmentsDataFromBackend, imageUri=$imageUri, isLoading=$isLoading, hasError=$hasError, position=$position)"
}
