/*
 * Builds the view holder for the agent-typing row, which inflates the loading-indicator layout,
 * grows from the start edge and adds a BouncingDots view to it. A bind runs the base bind and then
 * sets the container's spoken description. Theming styles the dots through the ThemingManager.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlLoadingIndicatorBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.views.BouncingDots

/**
 * Shows that the agent is typing: bouncing dots in an agent bubble.
 */
class TypingIndicatorControl(
    private val sessionContext: SessionContextDao,
    private val sessionInformationDao: SessionInformationDao,
) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = TypingIndicatorViewHolder(inlineControlContainerBinding, composeView)

    class TypingIndicatorViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_loading_indicator,
        composeView,
        InlineControlViewHolder.GrowFrom.Start,
    ) {
        private val binding = InlineControlLoadingIndicatorBinding.bind(holderView)
        // The dots are created in code and added to the spinner container once, when the holder is
        // built, so rebinding never adds a second set.
        private val dots = BouncingDots(holderView.context).also { binding.spinnerContainer.addView(it) }

        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // The row takes a finger and focus (the base bind), so it tells what it shows.
            containerBinding.inlineControlContainer.contentDescription = holderView.context.getString(R.string.virtual_agent_typing)
        }

        // The dots are a view created here rather than part of the binding, so they are themed
        // through this field.
        override fun theme(themingManager: ThemingManager) {
            themingManager.themeLoadingDotIndicator(dots)
        }
    }
}
