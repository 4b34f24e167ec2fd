/*
 * Renders a link message, with an optional description and a tappable label, inside an inline
 * control slot. configure passes the LinkLauncher to a new holder, and theme only stores the
 * ThemingManager. bind fills the texts, picks the bubble theme and gravity from the alignment and
 * the agent flag, and then applies theming and margins. Theming and margins run only once a
 * manager has been stored, so a bind that comes before theme leaves the bubble unthemed and its
 * margins unchanged.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.updateMarginsRelative
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlSingleLinkBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LinkViewModel
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.dpToPx

class LinkInlineControl(private val linkLauncher: LinkLauncher) : InlineControl {

    override fun configure(inlineControlContainerBinding: InlineControlContainerBinding, composeView: ComposeView) :
            InlineControlViewHolder = LinkViewHolder(inlineControlContainerBinding, composeView, linkLauncher)

    internal inner class LinkViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
        private val linkLauncher: LinkLauncher
    ) : InflatedLayoutInlineControlViewHolder(inlineControlContainerBinding,
        R.layout.inline_control_single_link, composeView) {

        private val binding: InlineControlSingleLinkBinding = InlineControlSingleLinkBinding.bind(holderView)
        private var themingManager: ThemingManager? = null

        override fun bind(
            inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit
        ) {
            (inlineViewModel as? LinkViewModel)?.also { model ->
                binding.container.contentDescription = model.message + ",  " + model.label
                binding.apply {
                    // An empty message uses GONE, so the description takes no space. A non-empty
                    // message must set VISIBLE again, because an earlier bind of this recycled
                    // holder may have hidden the view.
                    if (inlineViewModel.message.isEmpty()) { descriptionTextView.visibility = View.GONE }
                    else {
                        descriptionTextView.visibility = View.VISIBLE
                        descriptionTextView.text = inlineViewModel.message
                    }
                    linkTextView.text = inlineViewModel.label
                    // Runs onClick first, then opens the model's link with the root view's
                    // context.
                    linkTextView.setOnClickListener {
                        onClick()
                        linkLauncher.launch(root.context, inlineViewModel.link)
                    }
                }

                // START with a live agent gives AGENT_THEME at START. START without one gives
                // BOT_THEME at START. Any other alignment gives USER_THEME at END.
                fun getTheme() = if (inlineViewModel.alignment == Alignment.START) {
                    if (inlineViewModel.isLiveAgentMessage) {
                        ThemingManager.Companion.ChatBubbleTheme.AGENT_THEME to Gravity.START
                    }
                    else { ThemingManager.Companion.ChatBubbleTheme.BOT_THEME to Gravity.START }
                } else { ThemingManager.Companion.ChatBubbleTheme.USER_THEME to Gravity.END }

                val (theme, gravity) = getTheme()
                // Both the container and the root get the gravity, which keeps the bubble and its
                // content on the same side.
                binding.container.gravity = gravity
                binding.root.gravity = gravity
                themingManager?.apply {
                    binding.container.setThemedBubbleBackground(false, theme)
                    themeConfirmedChatBubbleText(binding.descriptionTextView, theme)
                    themeLinkTextView(binding.linkTextView)

                    // Margins are set inside the themingManager block, so they are applied only
                    // after theme has run.
                    applyMargins(inlineViewModel.isLiveAgentMessage, gravity, binding.container)
                }
            }
        }

        // Agent messages and end-aligned bubbles get horizontal margins on both sides.
        private fun applyMargins(isAgentMessage: Boolean, gravity: Int, view: View) {
            val bubbleMarginDps = 16
            // For example, a bot message with START gravity gets 0 on both sides, while an agent
            // message or an END bubble gets 16 dp converted through dpToPx on both sides.
            val startSpan = if (!isAgentMessage && gravity != Gravity.END) { 0 } else { bubbleMarginDps.dpToPx }
            val endSpan = if (isAgentMessage || gravity == Gravity.END) { bubbleMarginDps.dpToPx } else { 0 }
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.also { layout ->
                val topMargin = layout.topMargin
                // The existing top and bottom margins are read back so that only the horizontal
                // ones change. Relative start/end margins mirror in right-to-left layouts, and
                // layout params that are not MarginLayoutParams are left untouched.
                val bottomMargin = layout.bottomMargin
                layout.updateMarginsRelative(startSpan, topMargin, endSpan, bottomMargin)
            }
        }

        override fun theme(themingManager: ThemingManager) {
            // Nothing is styled here; the stored manager is used on the next bind.
            this.themingManager = themingManager
        }
    }
}
