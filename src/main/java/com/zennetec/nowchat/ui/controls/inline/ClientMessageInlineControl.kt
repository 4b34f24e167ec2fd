/*
 * Shows a message the user sent as a chat bubble in the recycler list; the bubble grows from the
 * end edge and shares the long-click menu manager with the base holder. The holder has no theming
 * manager until theme is called. Because bind uses it only through safe calls, any bind that runs
 * earlier skips pending, confirmed and bubble theming and passes a null link color. Bind shows a
 * retry icon when sync has failed, applies masking and markdown, and sends taps on links, the
 * bubble and the retry icon to the link launcher, the menu manager and a conversation refresh.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlClientMesssageBinding
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.MarkdownUtils
import com.zennetec.nowchat.utilities.handleUrlClicks

/**
 * Configures the recycler item with a [ViewHolder] that adapts it for use with a [ClientMessageViewModel]
 */
class ClientMessageInlineControl(
    private val linkLauncher: LinkLauncher,
    private val uiInteractionHandler: UIInteractionHandler,
    private val markdownUtils: MarkdownUtils,
    private val longClickMenuManager: LongClickMenuManager
) : InlineControl {

    override fun configure(inlineControlContainerBinding: InlineControlContainerBinding, composeView: ComposeView) : ClientMessageViewHolder {
        return ClientMessageViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class ClientMessageViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_client_messsage,
        composeView,
        InlineControlViewHolder.GrowFrom.End,
        longClickMenuManager = longClickMenuManager
    ) {
        private val binding: InlineControlClientMesssageBinding =
            InlineControlClientMesssageBinding.bind(holderView)
        private var themingManager: ThemingManager? = null

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            super.bind(inlineViewModel, recyclerView, onClick)
            (inlineViewModel as? ClientMessageViewModel)?.let { viewModel ->
                binding.syncStatus.visibility = when (viewModel.syncStatus) {
                    ViewModelPresentationState.Collapsed.SyncStatus.FAILED -> View.VISIBLE
                    ViewModelPresentationState.Collapsed.SyncStatus.PENDING -> {
                        themingManager?.themePendingChatBubbleText(
                            binding.textView,
                            ThemingManager.Companion.ChatBubbleTheme.USER_THEME
                        )
                        View.INVISIBLE
                    }
                    ViewModelPresentationState.Collapsed.SyncStatus.COMPLETE -> {
                        themingManager?.themeConfirmedChatBubbleText(
                            binding.textView,
                            ThemingManager.Companion.ChatBubbleTheme.USER_THEME
                        )
                        View.INVISIBLE
                    }
                }

                // Both branches set a transformation, so a recycled holder never keeps the masking
                // of an earlier secure message. SECURE shows the text as password dots.
                if (viewModel.maskType == TextInputTransformer.MaskType.SECURE) {
                    binding.textView.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    binding.textView.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }

                // Direction follows the first strong character, so a message that starts in a
                // right-to-left script lays out right to left.
                binding.textView.textDirection = View.TEXT_DIRECTION_FIRST_STRONG

                markdownUtils.showMarkdown(binding.textView, viewModel.message)
                // A link tap runs the shared onClick before the link launcher opens the link with
                // the item view's context. The link color stays null until theme has run.
                binding.textView.handleUrlClicks(themingManager?.secondaryLinkColor) {
                    onClick()
                    linkLauncher.launch(itemView.context, it)
                }
                binding.textView.setOnClickListener {
                    longClickMenuManager.onClicked(binding.root.context, viewModel)
                }
                // The menu manager's result is returned as the flag that says whether the long
                // click was consumed.
                binding.textView.setOnLongClickListener {
                    return@setOnLongClickListener longClickMenuManager.onLongClicked(binding.root.context, viewModel)
                }

                // Runs after the sync-status theming above and passes the model's isSelected flag
                // along with the user bubble theme.
                themingManager?.themeChatBubbleTextView(
                    binding.textView,
                    ThemingManager.Companion.ChatBubbleTheme.USER_THEME,
                    viewModel.isSelected
                )
                // The retry icon is visible only for FAILED, so this refresh is reached from
                // failed messages. The shared onClick runs before it.
                binding.syncStatus.setOnClickListener {
                    onClick()
                    uiInteractionHandler.refreshConversation()
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            // Kept so that later binds can theme the pending, confirmed and selected states and
            // color links.
            this.themingManager = themingManager
            themingManager.themeChatBubbleTextView(
                binding.textView,
                ThemingManager.Companion.ChatBubbleTheme.USER_THEME
            )
            themingManager.themeResponseSyncError(binding.syncStatus)
        }
    }
}
