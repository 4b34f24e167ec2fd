/*
 * Supplies an inline control whose configure step only builds an EmptyInlineViewHolder over the
 * given container binding and Compose view.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding

class EmptyInlineControl : InlineControl {
    override fun configure(inlineControlContainerBinding: InlineControlContainerBinding, composeView: ComposeView): EmptyInlineViewHolder {
        return EmptyInlineViewHolder(inlineControlContainerBinding, composeView)
    }
}
