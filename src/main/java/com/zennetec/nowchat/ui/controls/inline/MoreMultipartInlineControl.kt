/*
 * Renders a single button for a MoreMultipartViewModel inside a holder that grows from the center.
 * bind sets the button text and wires the click. A click first runs the adapter's onClick, then
 * passes the same model to uiInteractionHandler with true. theme styles the button through
 * ThemingManager.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlMoreMultipartBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MoreMultipartViewModel

class MoreMultipartInlineControl(
    val uiInteractionHandler: UIInteractionHandler
) :
    InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding, composeView: ComposeView
    ): MoreMultipartViewHolder {
        return MoreMultipartViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class MoreMultipartViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_more_multipart,
        composeView, InlineControlViewHolder.GrowFrom.Center
    ) {

        private val binding = InlineControlMoreMultipartBinding.bind(holderView)

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            (inlineViewModel as? MoreMultipartViewModel)?.let {
                binding.button.apply {
                    text = it.text
                    setOnClickListener {
                        // The caller's onClick runs before the model is handed to the interaction
                        // handler.
                        onClick()
                        uiInteractionHandler.handleInlineViewModel(inlineViewModel, true)
                    }
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            // Styles only the button; no other view in the layout is themed here.
            themingManager.themeButtonTextView(binding.button)
        }
    }
}
