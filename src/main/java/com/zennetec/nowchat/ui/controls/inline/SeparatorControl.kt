/*
 * Builds a SeparatorViewHolder from the container binding and compose view on each configure call.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView

import com.zennetec.nowchat.databinding.InlineControlContainerBinding

class SeparatorControl : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): SeparatorViewHolder {
        return SeparatorViewHolder(inlineControlContainerBinding, composeView)
    }
}
