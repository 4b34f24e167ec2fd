/*
 * Holder for a separator line that inflates its own layout and themes the divider through the
 * ThemingManager. It carries no model data, so bind leaves the view as it is. Both animation hooks
 * return null instead of an animator.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.ViewPropertyAnimator

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlSeparatorBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel

class SeparatorViewHolder(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView,
) : InflatedLayoutInlineControlViewHolder(
    inlineControlContainerBinding,
    R.layout.inline_control_separator,
    composeView,
) {
    private val binding = InlineControlSeparatorBinding.bind(holderView)
    /**
     * Both the model and the click callback are ignored here. The divider's look comes only from
     * theme.
     */
    override fun bind(
        inlineViewModel: InlineViewModel?,
        recyclerView: RecyclerView,
        onClick: () -> Unit,
    ) {
    }

    /**
     * The divider is the only view this holder styles.
     */
    override fun theme(themingManager: ThemingManager) {
        themingManager.themeSeparator(binding.divider)
    }

    override fun animateIn(): ViewPropertyAnimator? = null

    override fun animateOut(): ViewPropertyAnimator? = null
}
