/*
 * Shows attached files in a RecyclerView list, with list updates diffed by
 * AttachedFileDiffCallback. Each row's binding gets the shared view model and file vault once,
 * when the row is created, so binding a position only hands the item to the holder.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.state.ThemeColors
import app.storage.FileVault2
import javax.inject.Provider
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import app.databinding2.AttachmentItemBinding

internal class AttachmentAdapter(
    private val fileVault: FileVault2,
    private val viewModel: ParameterViewModel,
    private val themeColors: Provider<ThemeColors>
): ListAdapter<AttachedFile, AttachedFileViewHolder>(AttachedFileDiffCallback) {
    override fun onBindViewHolder(holder: AttachedFileViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachedFileViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = AttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                parameter = viewModel
                summary = fileVault
            }
        // The Provider is passed unread, so the holder chooses when to get ThemeColors.
        return AttachedFileViewHolder(binding, themeColors)
    }
}
