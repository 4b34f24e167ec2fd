/*
 * Lets DiffUtil pair attached files across list updates by file key, then compare them in full to
 * decide whether a row needs rebinding.
 */
package app.attachments

import androidx.recyclerview.widget.DiffUtil
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile

/**
 * Колбэк для разницы между двумя файлами
 */
object AttachedFileDiffCallback : DiffUtil.ItemCallback<AttachedFile>() {
    override fun areItemsTheSame(oldItem: AttachedFile, newItem: AttachedFile): Boolean {
        return oldItem.fileKey == newItem.fileKey
    }

    /**
     * Relies on AttachedFile equality, so the same key with changed data triggers a rebind.
     */
    override fun areContentsTheSame(oldItem: AttachedFile, newItem: AttachedFile): Boolean =
        oldItem == newItem
}
