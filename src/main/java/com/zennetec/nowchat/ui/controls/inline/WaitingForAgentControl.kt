package com.zennetec.nowchat.ui.controls.inline

import android.content.res.Resources
import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.InlineControlViewHolder

/**
 * Shows that the user waits for a live agent, with the expected wait time.
 */
class WaitingForAgentControl(private val resources: Resources) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = WaitingForAgentViewHolder(inlineControlContainerBinding, composeView, resources)
}
