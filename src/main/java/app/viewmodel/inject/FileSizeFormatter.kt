/*
 * Declares a single way to turn a byte count into display text.
 */
package app.viewmodel.inject

interface FileSizeFormatter {

    fun formatSize(size: Long): String

}
