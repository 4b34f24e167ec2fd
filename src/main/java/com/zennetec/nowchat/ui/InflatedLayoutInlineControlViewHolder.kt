package com.zennetec.nowchat.ui

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.menu.LongClickMenuManager

/**
 * A view holder whose control is a layout inflated into the container's control area;
 * [holderView] is that inflated layout.
 */
abstract class InflatedLayoutInlineControlViewHolder(
    containerBinding: InlineControlContainerBinding,
    @LayoutRes layout: Int,
    composeView: ComposeView,
    animationGrowFrom: GrowFrom = GrowFrom.Start,
    longClickMenuManager: LongClickMenuManager? = null,
) : InlineControlViewHolder(containerBinding, composeView, animationGrowFrom, longClickMenuManager) {

    val holderView: View = LayoutInflater.from(containerBinding.root.context)
        .inflate(layout, containerBinding.inlineControlContainer, false)
        .also { containerBinding.inlineControlContainer.addView(it) }
}
