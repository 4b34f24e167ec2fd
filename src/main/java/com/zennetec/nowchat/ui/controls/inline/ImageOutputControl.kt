/*
 * Shows an image sent in the chat as an aligned, themed bubble. configure creates a holder per
 * row. bind clears the old bitmap, loads the model's URL through ImageLoader with a placeholder,
 * scrolls the list down once the image arrives, and opens a full-size preview dialog on tap. theme
 * must be called before bind, because bind reads the lateinit themingManager.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlImageOutputBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.ImageOutputViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster

class ImageOutputControl(
    private val imageLoader: ImageLoader,
    private val scrollToBottomBroadcaster: ScrollToBottomBroadcaster
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): ImageOutputViewHolder {
        return ImageOutputViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class ImageOutputViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_image_output,
        composeView
    ) {
        lateinit var themingManager: ThemingManager

        val binding = InlineControlImageOutputBinding.bind(holderView)

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // A null or other model type is ignored, which leaves the row as it was.
            if (inlineViewModel !is ImageOutputViewModel) return
            val model = inlineViewModel

            val imageView = binding.imageView

            // This clears a bitmap left from an earlier binding of this recycled view, so the old
            // image is not shown while the new URL loads.
            imageView.setImageBitmap(null)

            // The list scrolls to the bottom only on a successful load, so the newly sized row
            // stays in view; a failed load does not scroll.
            imageLoader.loadImage(
                imageView = binding.imageView,
                imageUrl = model.imageUrl,
                placeholder = R.drawable.ic_image_black_128dp,
                onImageLoadSuccess = {
                    scrollToBottomBroadcaster.scrollToBottom()
                },
            )

            (itemView.context as? AppCompatActivity )?.let { value ->
                itemView.setOnClickListener {
                    // The caller's onClick runs first, then the preview opens on the activity's
                    // fragment manager under the tag "image"; no listener is set when the context
                    // is not an AppCompatActivity.
                    onClick()
                    LargeImagePreviewDialogFragment.create(model.imageUrl, null)
                        .show(value.supportFragmentManager, "image")
                }
            }


            // Only START maps to Gravity.START; every other alignment value gives END.
            val alignment = if (model.alignment == Alignment.START) Gravity.START else Gravity.END

            binding.root.gravity = alignment


            // Passes true for a start-aligned bubble, so its styling matches the side it sits on.
            themingManager.themeBubble(binding.imageBubble, model.alignment == Alignment.START)
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }
    }
}
