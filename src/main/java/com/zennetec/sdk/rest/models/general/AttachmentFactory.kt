package com.zennetec.sdk.rest.models.general

/**
 * Return an Attachment with an uploadUrl set.
 */
class AttachmentFactory {
	/**
	 * Only uploadUrl is set; every other field keeps the default Attachment() gives it.
	 */
	fun attachmentWithUploadUrl(uploadUrl: UrlModel): Attachment {
		val attachment = Attachment()
		attachment.uploadUrl = uploadUrl
		return attachment
	}
}
