/*
 * Shows an image sent as a chat response inside an inline control slot. configure builds a holder
 * that inflates the image-response layout into the container. theme stores the ThemingManager and
 * styles the sync-error icon and the image background. bind loads the image, shows the error icon
 * only for a failed sync and wires up taps. theme must run before bind, because bind reads the
 * lateinit themingManager and would throw UninitializedPropertyAccessException otherwise.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlImageResponseBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.ImageResponseClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState.Collapsed.SyncStatus
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment
import com.zennetec.nowchat.utilities.ImageLoader

class ImageResponseControl(
    private val imageLoader: ImageLoader,
    val uiInteractionHandler: UIInteractionHandler
) : InlineControl {

    override fun configure(inlineControlContainerBinding: InlineControlContainerBinding, composeView: ComposeView): InlineControlViewHolder =
        ImageResponseViewHolder(inlineControlContainerBinding, composeView)

    internal inner class ImageResponseViewHolder (
        inlineControlContainerBinding: InlineControlContainerBinding, composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(inlineControlContainerBinding,
        R.layout.inline_control_image_response, composeView) {

        private val binding = InlineControlImageResponseBinding.bind(holderView)
        lateinit var themingManager: ThemingManager

        override fun bind(
            inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit
        ) {
            (inlineViewModel as? ImageResponseClientMessageViewModel)?.also {
                // Clears the bitmap first so that a recycled holder does not show the previous
                // item's image while the new load is running.
                binding.imageView.setImageBitmap(null)
                imageLoader.loadImage(binding.imageView, inlineViewModel.imageUrl, false,
                    R.drawable.ic_image_black_128dp)

                // PENDING and COMPLETE use INVISIBLE rather than GONE, so the icon keeps its space
                // and the bubble does not shift when a sync later fails.
                binding.syncStatus.visibility = when (inlineViewModel.syncStatus) {
                    SyncStatus.PENDING, SyncStatus.COMPLETE -> View.INVISIBLE
                    SyncStatus.FAILED -> View.VISIBLE
                }
                (itemView.context as? AppCompatActivity)?.also { context ->
                    itemView.setOnClickListener {
                        // The item tap listener is installed only when the item view's context is
                        // an AppCompatActivity; it runs onClick first, then shows a full-size
                        // preview dialog tagged "image".
                        onClick()
                        LargeImagePreviewDialogFragment.create(inlineViewModel.imageUrl, null)
                            .show(context.supportFragmentManager, "image")
                    }
                }
                // Tapping the error icon runs onClick and then asks the interaction handler to
                // refresh the conversation.
                binding.syncStatus.setOnClickListener {
                    onClick()
                    uiInteractionHandler.refreshConversation()
                }
                // The bubble flag is true only for START alignment, and false for every other
                // alignment.
                themingManager.themeBubble(binding.imageBubble, inlineViewModel.alignment == Alignment.START)
            }
        }

        override fun theme(themingManager: ThemingManager) {
            // The manager is kept for the bubble theming that bind applies later.
            this.themingManager = themingManager
            themingManager.themeResponseSyncError(binding.syncStatus)
            themingManager.themeBackground(binding.imageView, ThemingManager.Companion.ViewBackgroundTheme.INPUT_BOX)
        }
    }
}
