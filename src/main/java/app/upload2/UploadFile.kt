/*
 * Holds one file's upload record (name, type, progress, business rules and source) and exposes its
 * upload id as the accessible view id.
 */
package app.upload2

import android.net.Uri
import com.zennetec.sdk.rest.models.SessionNotification
import com.zennetec.sdk.rest.models.general.UrlModel

data class UploadFile @JvmOverloads constructor(
    val fileName: String,
    val contentType: String,
    var error: String?,
    var businessRules: List<SessionNotification>? = null,
    var progress: Int = 0,
    val fileUploadId: String = "",
    val uri: Uri? = null,
    val fileSize: Long?= null,
    val inputActionAttachmentUrlModel: UrlModel?= null
) : AccessibleView {
    /**
     * Defaults to -1 and is declared outside the constructor, so the data class's equals, hashCode
     * and copy ignore it.
     */
    var resumeOffset: Int = -1

    override val id: String get() = fileUploadId

    // Any non-empty error reports the upload as failed, whatever state was set
    var state: UploadStatus = UploadStatus.WAITING
        get() = if (error.isNullOrEmpty()) field else UploadStatus.FAILED
}
