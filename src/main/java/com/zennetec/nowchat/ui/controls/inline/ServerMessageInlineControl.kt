/*
 * Renders a server chat message, from the bot, an agent or an error, as themed markdown text
 * inside the shared inline control container. configure builds a ServerMessageViewHolder that
 * carries the link launcher, markdown renderer and long-click menu manager, and the holder binds
 * to the layout its base class inflates. theme must run before bind, because bind reads the
 * lateinit themingManager for both the bubble theme and the link colour. Each bind picks the theme
 * and spacing from the subtype, renders the markdown and attaches link, click and long-click
 * handlers.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlServerMessageBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.utilities.dpToPx
import com.zennetec.nowchat.utilities.handleUrlClicks
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.MarkdownUtils
import com.zennetec.sdk.mam.ui.views.TextView

/**
 * Control used for displaying server chat messages.
 */
class ServerMessageInlineControl(
    private val linkLauncher: LinkLauncher,
    private val markdownUtils: MarkdownUtils,
    private val longClickMenuManager: LongClickMenuManager
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) =
        ServerMessageViewHolder(
            inlineControlContainerBinding,
            composeView,
            linkLauncher,
            markdownUtils,
            longClickMenuManager
        )

    open class ServerMessageViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
        val linkLauncher: LinkLauncher,
        val markdownUtils: MarkdownUtils,
        val longClickMenuManager: LongClickMenuManager
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding, R.layout.inline_control_server_message,
        composeView,
        longClickMenuManager = longClickMenuManager
    ) {
        private val binding: InlineControlServerMessageBinding
        // Set only by theme(); calling bind before theme throws
        // UninitializedPropertyAccessException.
        private lateinit var themingManager: ThemingManager
        private var senderName: String? = null

        init {
            binding = InlineControlServerMessageBinding.bind(holderView)
        }

        // AGENT messages get 12dp of top and bottom padding and every other subtype gets 0; left
        // and right padding are read back and passed unchanged, and because this runs on every
        // bind it clears vertical padding left by a recycled holder.
        private fun applyPadding(subtype: ServerMessageViewModel.Subtype, textView: TextView) {
            val top = when (subtype) {
                ServerMessageViewModel.Subtype.AGENT -> 12.dpToPx
                else -> 0
            }
            val bottom = when (subtype) {
                ServerMessageViewModel.Subtype.AGENT -> 12.dpToPx
                else -> 0
            }

            textView.setPadding(
                textView.paddingLeft,
                top,
                textView.paddingRight,
                bottom
            )
        }

        private fun applyTextViewMargins(subtype: ServerMessageViewModel.Subtype, textView: View) {
            val marginLeftRight = when (subtype) {
                ServerMessageViewModel.Subtype.AGENT -> 32.dpToPx
                else -> 0
            }
            val marginTopBottom = when (subtype) {
                ServerMessageViewModel.Subtype.AGENT -> 16.dpToPx
                else -> 0
            }
            // Leaves the margins untouched when the view's layout params carry no margins.
            val params = textView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            val startMargin = params.topMargin
            val originalBottomMargin = params.bottomMargin

            params.apply {
                marginStart = marginTopBottom
                topMargin = startMargin
                marginEnd = marginLeftRight
                bottomMargin = originalBottomMargin
            }
        }

        // The when is exhaustive over the subtypes, so a new subtype must be mapped to a bubble
        // theme before this compiles; isSelected is passed straight through to the theming call.
        private fun applyTheme(item: ServerMessageViewModel) {
            val theme = when (item.subtype) {
                ServerMessageViewModel.Subtype.REGULAR -> ThemingManager.Companion.ChatBubbleTheme.BOT_THEME
                ServerMessageViewModel.Subtype.AGENT -> ThemingManager.Companion.ChatBubbleTheme.AGENT_THEME
                ServerMessageViewModel.Subtype.ERROR -> ThemingManager.Companion.ChatBubbleTheme.ERROR_THEME
            }
            themingManager.themeChatBubbleTextView(binding.textView, theme, item.isSelected)
        }

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // Everything below is skipped when the model is not a ServerMessageViewModel, which
            // leaves the text view as the previous bind left it.
            super.bind(inlineViewModel, recyclerView, onClick)
            (inlineViewModel as? ServerMessageViewModel)?.let { viewModel ->
                applyTheme(viewModel)
                applyTextViewMargins(viewModel.subtype, binding.textView)
                applyPadding(viewModel.subtype, binding.textView)
                // The first strong-direction character of the text decides left-to-right or
                // right-to-left.
                binding.textView.textDirection = View.TEXT_DIRECTION_FIRST_STRONG
                markdownUtils.showMarkdown(binding.textView, viewModel.message)
                senderName = inlineViewModel.senderName

                // Color.parseColor throws IllegalArgumentException for a linkPrimary it cannot
                // parse; a tapped link runs the row's onClick before the link is opened.
                binding.textView.handleUrlClicks(
                    Color.parseColor(themingManager.themeColorSupplier.linkPrimary)
                ) {
                    onClick()
                    linkLauncher.launch(itemView.context, it)
                }

                // Listeners are reset on every bind so a recycled holder acts on the current
                // viewModel; the long-click listener returns onLongClicked's result as its
                // consumed flag.
                binding.textView.setOnClickListener {
                    longClickMenuManager.onClicked(binding.root.context, viewModel)
                }

                binding.textView.setOnLongClickListener {
                    longClickMenuManager.onLongClicked(binding.root.context, viewModel)
                }
            }
        }

        // Only stores the manager; the styling itself happens during bind.
        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }
    }
}
