/*
 * Holds one file waiting to go to a URL, with an optional filename and content type.
 */
package app.upload

import java.io.File

data class PendingAttachmentUpload(
    val url: String,
    val file: File,
    val filename: String?,
    val contentType: String?,
    val fileUploadId: String
)
