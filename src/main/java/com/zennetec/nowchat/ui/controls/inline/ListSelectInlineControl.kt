package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.views.SelectionConfiguration

/**
 * Gives the option list configuration for a select message.
 */
interface ListConfigProvider {
    fun getViewConfig(viewModel: SelectOptionViewModel): SelectionConfiguration
}

/**
 * A control that shows its message as a list of options; picks are reported to the interaction
 * handler.
 */
abstract class ListSelectInlineControl(
    val interactionHandler: UIInteractionHandler,
) : InlineControl, ListConfigProvider {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = ListSelectViewHolder(inlineControlContainerBinding, composeView, this)
}
