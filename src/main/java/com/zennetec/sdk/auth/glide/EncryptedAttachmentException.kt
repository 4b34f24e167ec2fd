package com.zennetec.sdk.auth.glide

/**
 * Raised when an attachment cannot be shown or opened because it is stored encrypted on the
 * instance.
 */
class EncryptedAttachmentException : Exception("Attachment is encrypted")
