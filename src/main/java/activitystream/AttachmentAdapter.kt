/*
 * Shows attachment models as download file cards in a RecyclerView. setItems fills the backing
 * list, and onCreateViewHolder inflates a card binding. onBindViewHolder then passes the item at a
 * position and the shared theme colors to the holder, which fills the file view and builds its
 * spoken description.
 */
package activitystream

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DownloadFileCardBinding
import app.state.ThemeColors
import app.upload2.MimeCategory
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel

class AttachmentAdapter(
    private val context: Context,
    private val themeColors: LiveData<ThemeColors>
) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {
    /**
     * Owned by the adapter: setItems adds the given models here and does not keep the caller's
     * list object.
     */
    private var items = mutableListOf<AttachmentActivityModel>()

    class AttachmentViewHolder(
        private val binding: DownloadFileCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // Reads themeColors.value once per bind, so it can be null if the LiveData has no value
        // yet. A later color change reaches a card only when it is bound again.
        fun bind(item: AttachmentActivityModel, themeColors: LiveData<ThemeColors>) {
            binding.fileView.bind(
                item.url,
                item.fileName,
                item.fileSize.toLong(),
                item.contentType,
                themeColors.value
            )
            // The accessibility text is the file name, the mime category and the size as formatted
            // by DownloadFileView, joined by single spaces.
            binding.fileView.contentDescription = "${item.fileName} ${MimeCategory.fromMimeType(item.contentType)} ${
                DownloadFileView.formatFileSize(
                    item.fileSize.toLong()
                )
            }"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = DownloadFileCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(items[position], themeColors)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clears first, so passing null or an empty list leaves the adapter with zero items.
     */
    fun setItems(data: List<AttachmentActivityModel>?) {
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
    }
}
