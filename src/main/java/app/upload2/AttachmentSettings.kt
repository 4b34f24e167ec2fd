package app.upload2

import javax.inject.Inject

/**
 * How offline attachment files are named and checked in the vault.
 */
class AttachmentSettings @Inject constructor() {

    /**
     * A stored file is complete when its size is the size the server gives for the attachment.
     */
    fun sizeMatches(expectedSize: Int, storedSize: Long): Boolean = expectedSize.toLong() == storedSize

    /**
     * The name prefix of the attachment files of one kind.
     */
    fun prefixFor(kind: String): String = kind
}
