/*
 * Builds the recycler item holder for an all-topics button, which inflates the topic-selection
 * layout and grows from the center. The inner holder uses the outer control's theming manager and
 * interaction handler. It themes the button once when created and again whenever theme is called.
 * Each bind fills the button text from an AllTopicsButtonViewModel and wires the click to open the
 * full topic list for that message.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlTopicSelectionMessageBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel

/**
 * Configures the recycler item with a [ViewHolder] that adapts it for use with an [AllTopicsButtonViewModel]
 */
class AllTopicsButtonControl(
    val uiInteractionHandler: UIInteractionHandler,
    val themingManager: ThemingManager
) : InlineControl {

    override fun configure(inlineControlContainerBinding: InlineControlContainerBinding, composeView: ComposeView) : InlineControlViewHolder {
        return AllTopicsButtonViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class AllTopicsButtonViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_topic_selection_message,
        composeView,
        InlineControlViewHolder.GrowFrom.Center
    ) {
        val binding: InlineControlTopicSelectionMessageBinding =
            InlineControlTopicSelectionMessageBinding.bind(holderView)

        init {
            themingManager.themeButtonTextView(binding.allTopicsButton)
        }

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // Base bind runs first. If the model is not an AllTopicsButtonViewModel, nothing below
            // runs, so a recycled holder keeps the text and click listener from its previous item.
            super.bind(inlineViewModel, recyclerView, onClick)
            (inlineViewModel as? AllTopicsButtonViewModel)?.let { viewModel ->
                binding.allTopicsButton.setText(viewModel.allTopicsButtonText)
                binding.allTopicsButton.setOnClickListener {
                    onClick()
                    // The shared onClick runs before the handler. A null message id is sent as an
                    // empty string, and the topics list is passed through as it is.
                    uiInteractionHandler.handleShowAllTopics(viewModel.id.messageId ?: "", viewModel.topics)
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeButtonTextView(binding.allTopicsButton)
        }
    }
}
