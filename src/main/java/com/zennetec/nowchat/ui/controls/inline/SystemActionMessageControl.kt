/*
 * Displays a system action message as plain text in a layout that grows from the end edge. The
 * holder looks up its text view once at construction, and each bind copies the message of a
 * SystemActionMessageViewModel into it. theme applies the waiting-for-agent text styling.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MessageViewModel
import com.zennetec.nowchat.ui.models.SystemActionMessageViewModel

class SystemActionMessageControl : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) = SystemActionMessageViewHolder(inlineControlContainerBinding, composeView)

    inner class SystemActionMessageViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) :
        InflatedLayoutInlineControlViewHolder(
            inlineControlContainerBinding,
            R.layout.inline_control_system_action_message,
            composeView,
            GrowFrom.End
        ) {
        var themingManager: ThemingManager? = null
        // requireViewById throws IllegalArgumentException if the inflated layout has no view with
        // this id, so a layout mismatch fails when the holder is created rather than at bind.
        private val systemMessageTextView: TextView =
            holderView.requireViewById(R.id.system_message_text_view)

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // Any other model type casts to null, so the text is cleared instead of keeping a
            // recycled holder's old message.
            val systemActionMessage: MessageViewModel? = inlineViewModel as? SystemActionMessageViewModel
            systemMessageTextView.text = systemActionMessage?.message
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeWaitingForAgentTextView(systemMessageTextView)
        }
    }
}
