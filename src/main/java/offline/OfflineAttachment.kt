package offline

/**
 * An attachment added while offline, as the attachment script sees it: the file's content type,
 * name and size, and the guid the local copy is stored under until it is uploaded.
 */
data class OfflineAttachment(
    val contentType: String,
    val fileName: String,
    val fileSize: Long,
    val attachmentGuid: String,
)
