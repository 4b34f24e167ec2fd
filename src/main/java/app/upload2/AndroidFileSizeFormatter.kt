/*
 * Implements FileSizeFormatter by passing the context and byte count to the platform
 * Formatter.formatFileSize.
 */
package app.upload2

import android.content.Context
import android.text.format.Formatter

class AndroidFileSizeFormatter : FileSizeFormatter {

    override fun formatFileSize2(context: Context, bytes: Long): String = Formatter.formatFileSize(context, bytes)
}
