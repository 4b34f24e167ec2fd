package app.upload2

import android.content.Context

/**
 * Lets callers swap out the platform size formatter.
 */
interface FileSizeFormatter {
    /**
     * Formats bytes to an appropriate human-readable unit.
     */
    fun formatFileSize2(context: Context, bytes: Long): String

}
