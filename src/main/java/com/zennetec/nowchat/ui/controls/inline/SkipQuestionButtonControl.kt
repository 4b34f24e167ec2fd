/*
 * Shows a single skip-question button whose tap tells the UIInteractionHandler to skip the current
 * question. configure creates an inner view holder that grows in from the centre and binds to the
 * inflated skip-question layout. bind fills the button label from the view model and attaches a
 * click listener. A tap first runs the row's onClick, then hands the message id and an Option
 * built from the label to handleSkipQuestion.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlSkipQuestionMessageBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SkipQuestionButtonViewModel

/**
 * Control is used to Display the Skip Question Button.
 */
class SkipQuestionButtonControl(
    val uiInteractionHandler: UIInteractionHandler,
    val themingManager: ThemingManager
) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return SkipQuestionButtonViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class SkipQuestionButtonViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) :
        InflatedLayoutInlineControlViewHolder(
            inlineControlContainerBinding,
            R.layout.inline_control_skip_question_message,
            composeView,
            GrowFrom.Center
        ) {
        private val binding: InlineControlSkipQuestionMessageBinding =
            InlineControlSkipQuestionMessageBinding.bind(holderView)

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // Returns before setting the text or listener for any other model type; this bind does
            // not call super.bind.
            val viewModel = inlineViewModel as? SkipQuestionButtonViewModel ?: return
            binding.skipQuestionButton.text = viewModel.skipQuestionButtonText
            // The label serves as both fields of the Option, e.g. a label of "Skip" yields
            // Option("Skip", "Skip").
            val skipQuestionOption = Option(
                viewModel.skipQuestionButtonText,
                viewModel.skipQuestionButtonText
            )
            binding.skipQuestionButton.setOnClickListener {
                onOptionClick(onClick, this@SkipQuestionButtonControl, viewModel, skipQuestionOption)
            }
        }

        private fun onOptionClick(
            onClick: () -> Unit,
            skipQuestionButtonControl: SkipQuestionButtonControl,
            viewModel: SkipQuestionButtonViewModel,
            option: Option<String>
        ) {
            onClick()
            // A null messageId is sent as an empty string rather than skipping the call.
            skipQuestionButtonControl.uiInteractionHandler.handleSkipQuestion(
                viewModel.id.messageId ?: "",
                option
            )
        }

        /**
         * Styles with the manager passed in here, not with the control's own themingManager
         * property.
         */
        override fun theme(themingManager: ThemingManager) {
            themingManager.themeButtonSecondary(binding.skipQuestionButton)
        }
    }
}
