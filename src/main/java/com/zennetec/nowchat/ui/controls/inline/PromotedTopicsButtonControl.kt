/*
 * Renders a promoted-topics message as a row of Compose buttons inside an inflated layout.
 * configure returns a view holder. Its bind clears the container, adds one button per promoted
 * topic in priority order, then adds a last button for showing all topics. showTopicButton draws
 * every button, picking theme colors by whether the button is promoted and sending clicks to the
 * shared UIInteractionHandler. theme stores the ThemingManager and gives the container the
 * standard background.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlPromotedTopicsMessageBinding
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.ThemeColorSupplierWrapper
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.PromotedTopicsViewModel

open class PromotedTopicsButtonControl(
    val uiInteractionHandler: UIInteractionHandler,
    private val themeColorSupplier: ThemeColorSupplier
) : InlineControl {

    /**
     * Replaces the compose view's content on each call. Promoted buttons get backgroundPrimary
     * then primary as their two colors; the all-topics button gets primary then textActionable. A
     * color that colorInt yields as null becomes Color.Unspecified.
     */
    private fun showTopicButton(
        composeView: ComposeView,
        buttonText: String,
        isPromoted: Boolean,
        onClick: () -> Unit
    ) =
        composeView.setContent {
            ThemeColorSupplierWrapper(themeColorSupplier) {

                ShowTopicsButton(
                    TopicsButtonState(
                        colorInt {
                            if (isPromoted) backgroundPrimary
                            else primary
                        }?.let { Color(it) } ?: Color.Unspecified,
                        colorInt {
                            if (isPromoted) primary
                            else textActionable
                        }?.let { Color(it) } ?: Color.Unspecified,
                        buttonText
                    ),
                    isPromoted,
                    onClick
                )
            }
        }

    /**
     * Builds a new holder around the given container binding and compose view on each call.
     */
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return PromotedTopicsViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class PromotedTopicsViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_promoted_topics_message,
        composeView
    ) {

        /**
         * Assigned only in theme, so reading it before theme has run throws.
         */
        lateinit var themingManager: ThemingManager
        private val binding = InlineControlPromotedTopicsMessageBinding.bind(holderView)

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit,
        ) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // The unchecked cast throws if the model is null or any type other than
            // PromotedTopicsViewModel.
            val promotedTopicsViewModel = inlineViewModel as PromotedTopicsViewModel
            // Clearing first stops a recycled holder from keeping the buttons of the message it
            // showed before.
            binding.promotedTopicsContainer.removeAllViews()
            // Sorts ascending, with a null priority counted as 0.0: priorities 2.0, null, 1.0 come
            // out as null, 1.0, 2.0. sortedBy is stable, so equal priorities keep list order.
            promotedTopicsViewModel.promotedTopics.sortedBy { it.priority ?: 0.0 }.forEach {
                addPromotedItems(it, inlineViewModel.id, ComposeView(itemView.context), onClick)
            }
            // Added after the loop, so the all-topics button always comes last.
            addAllTopicItem(promotedTopicsViewModel, ComposeView(itemView.context))
        }

        private fun addAllTopicItem(
            inlineViewModel: PromotedTopicsViewModel,
            composeView: ComposeView
        ) {
            showTopicButton(composeView, inlineViewModel.allTopicsButtonText, false) {
                // Passes an empty string when the message id is null. Unlike promoted buttons,
                // this path does not call bind's onClick.
                uiInteractionHandler.handleShowAllTopics(
                    inlineViewModel.id.messageId ?: "", inlineViewModel.categories
                )
            }
            binding.promotedTopicsContainer.addView(composeView)
        }

        private fun addPromotedItems(
            item: Option<String>,
            id: InlineViewModel.Id,
            composeView: ComposeView,
            onClick: () -> Unit,
        ) {
            showTopicButton(composeView, item.displayValue, true) {
                uiInteractionHandler.handle(
                    id.messageId ?: "",
                    item,
                )
                // Runs after the handler has been told which option was picked.
                onClick()
            }
            binding.promotedTopicsContainer.addView(composeView)
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager

            themingManager.themeBackground(
                binding.promotedTopicsContainer,
                ThemingManager.Companion.ViewBackgroundTheme.STANDARD
            )
        }
    }
}
