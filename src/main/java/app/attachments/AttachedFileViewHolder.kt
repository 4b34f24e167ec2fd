/*
 * Holds one attachment row's data binding and fills it with a file and the current theme colors
 * each time the row is bound.
 */
package app.attachments

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AttachmentItemBinding
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile

/**
 * Вью вложенного файла
 */
class AttachedFileViewHolder(
    private val binding: AttachmentItemBinding,
    /**
     * Провайдер цветов темы
     */
    private val themeColors: Provider<ThemeColors>
) : RecyclerView.ViewHolder(binding.root) {
    /** привязывает файл и цвета темы к элементу */
    fun bind(item: AttachedFile) {
        binding.attachedFile = item
        binding.executePendingBindings()
        // Theme colors are read from the provider at every bind rather than captured once.
        binding.item = themeColors.get()
    }
}
