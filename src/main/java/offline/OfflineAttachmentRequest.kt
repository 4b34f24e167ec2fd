package offline

/**
 * A file picked while offline, to be kept in the vault under [localName] until it can be uploaded
 * to [uploadUrl] (see AttachmentDownloader.saveAttachments).
 */
class OfflineAttachmentRequest(
    val contentType: String,
    val filePath: String,
    val size: Long,
    val localName: String,
    val uploadUrl: String?
)
