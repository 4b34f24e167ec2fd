/*
 * Builds the view holder for the unread divider, which inflates the divider layout and grows from
 * the centre. Its content is fixed: bind does nothing, and theming colours the separator line and
 * the new-message text.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.ViewPropertyAnimator
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineUnreadDividerControlBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel

/**
 * The divider above the first unread message.
 */
class UnreadDividerControl : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = UnreadDividerViewHolder(inlineControlContainerBinding, composeView)

    class UnreadDividerViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_unread_divider_control,
        composeView,
        InlineControlViewHolder.GrowFrom.Center,
    ) {
        private val binding = InlineUnreadDividerControlBinding.bind(holderView)

        // Skips the base bind entirely, so the view model and click callback are ignored and
        // nothing the base bind sets up is applied to this row.
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) = Unit

        // The divider and its label are themed separately: the line as a separator and the text as
        // primary text.
        override fun theme(themingManager: ThemingManager) {
            themingManager.themeSeparator(binding.divider)
            themingManager.themeTextViewPrimary(binding.newMessageTextView)
        }

        // Both animation methods return null, so the divider supplies no animator for appearing or
        // leaving.
        override fun animateIn(): ViewPropertyAnimator? = null

        override fun animateOut(): ViewPropertyAnimator? = null
    }
}
