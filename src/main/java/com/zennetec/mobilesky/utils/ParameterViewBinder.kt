/*
 * Binds a parameter card: the comment block taken from the input's comment action, the attachments
 * entry, the divider and the edit label, and wires clicks to expand the comment, open attachments
 * or show a dialog that can clear the comment. bindParameterView runs these steps in order,
 * because the divider step reads the visibility that the comment and attachment steps have just
 * set. Comment and attachment actions are found by scanning the input's parameterActions for an
 * "InputAction" whose attribute type matches the menu type, ignoring case. ParameterViewBinder
 * forwards to the top-level functions of the same names.
 */
package com.zennetec.mobilesky.utils

import android.view.View
import androidx.core.view.isVisible
import app.databinding2.InputCardBinding
import app.parameter.dialog.ParameterDialogHelper
import app.util.showIfNotFinishing
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.MenuType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction
import app.res.R

/**
 * Binds the comment, attachments and divider views of a parameter card.
 *
 * @param input The input data to be bound.
 */
@Suppress("LongParameterList")
fun bindParameterView(
    binding: InputCardBinding,
    input: Input?,
    title: String?,
    viewModel: ParameterViewModel,
    parameterDialogHelper: ParameterDialogHelper,
    position: Int,
) {
    bindCommentView(binding, input, title, viewModel, parameterDialogHelper, position)
    updateAttachmentsIconVisibility(binding, input, viewModel)
    updateSeeAttachmentsVisibility(binding)
    // The label ("Edit") goes to showInputElement: it shows only on rows where that opens an editor.
    binding.label.isVisible = input != null && viewModel.opensEditor(input)
}

/**
 * Shows the comment container only for a non-empty comment, resets the text to its collapsed state
 * and defers the expand-caption check until the text has been laid out.
 */
@Suppress("LongParameterList")
private fun bindCommentView(
    binding: InputCardBinding,
    input: Input?,
    title: String?,
    viewModel: ParameterViewModel,
    parameterDialogHelper: ParameterDialogHelper,
    position: Int,
) {
    val commentParameterAction = findCommentAction(input)

    if (commentParameterAction?.localValue == null) {
        binding.commentContainer.visibility = View.GONE
    }

    // An empty string counts as no comment, so both null and "" leave the container hidden.
    val hasContent = !commentParameterAction?.localValue.isNullOrEmpty()
    binding.commentContainer.isVisible = hasContent

    binding.apply {
        // Each bind starts collapsed at four lines with the Show more caption, whatever state
        // onExpandClick left before.
        subtitle.maxLines = 4
        caption.text = root.context.resources.getString(R.string.Show_more)

        subtitle.text = commentParameterAction?.localValue
        cardView.setOnClickListener {
            onExpandClick(this, viewModel, position, it)
        }

        // Deferred with post because subtitle.layout exists only after the TextView has been laid
        // out, and updateExpandVisibility compares that layout's text with the full comment.
        subtitle.post {
            updateExpandVisibility(this, commentParameterAction)
        }

        // A null title contributes an empty string; for example title "Speed" and comment "Too
        // fast" give "Speed", the comment section text and "Too fast", separated by spaces.
        commentContainer.contentDescription =
            StringBuilder()
                .append(title.orEmpty())
                .append(" ")
                .append(root.context.resources.getString(R.string.comment_section_text))
                .append(" ")
                .append(commentParameterAction?.localValue).toString()

        icon.setOnClickListener {
            showCommentDialog(this, parameterDialogHelper, commentParameterAction, viewModel, input, it)
        }

        // The close icon opens the attachments for this input, not the comment dialog.
        closeIcon.setOnClickListener {
            onAttachmentClick(input, viewModel, it)
        }
    }
}

// Toggles the comment text between collapsed and expanded
private fun onExpandClick(
    binding: InputCardBinding,
    viewModel: ParameterViewModel,
    position: Int,
    view: View,
) {
    // Acts only while the caption is shown. The current caption text picks the direction: Show
    // less collapses to four lines, Show more lifts the line limit, and both call
    // expandDescription with the card's position.
    if (binding.caption.isVisible) {
        val desc = binding.caption.text
        // Compared against the localized resource strings, so caption text matching neither leaves
        // the view unchanged.
        when (desc) {
            binding.root.context.resources.getString(R.string.Show_less) -> {
                binding.subtitle.maxLines = 4
                binding.caption.text = binding.root.context.resources.getString(R.string.Show_more)
                viewModel.expandDescription(position)
            }

            binding.root.context.resources.getString(R.string.Show_more) -> {
                binding.subtitle.maxLines = Integer.MAX_VALUE
                binding.caption.text = binding.root.context.resources.getString(R.string.Show_less)
                viewModel.expandDescription(position)
            }
        }
    }
}

private fun updateExpandVisibility(
    binding: InputCardBinding,
    commentParameterAction: ParameterAction?,
) {
    // The caption is shown whenever the laid-out text is not equal to the comment value, and
    // hidden when they match.
    if (binding.subtitle.layout?.text.toString() != commentParameterAction?.localValue) {
        binding.caption.visibility = View.VISIBLE
    } else {
        binding.caption.visibility = View.GONE
    }
}

private fun updateAttachmentsIconVisibility(
    binding: InputCardBinding,
    input: Input?,
    viewModel: ParameterViewModel,
) {
    val attachmentsIcon = binding.seeAttachmentsTextView

    if (!viewModel.isAttachmentsEnabled()) {
        attachmentsIcon.isVisible = false
    }

    // Show the icon if the input is enabled or if it has image attachments
    val inputEnabled = (input != null && input.name != null && viewModel.isInputEnabled(input))
    val showAttachment =
        if (inputEnabled) {
            true
        } else {
            // Example: a disabled input whose attachment action holds one item with contentType
            // "image/png" still shows the entry; with only "application/pdf" items it is hidden.
            findAttachmentAction(input)?.attachments?.any {
                it.contentType?.startsWith("image") == true
            } ?: false
        }

    attachmentsIcon.isVisible = showAttachment
}

/**
 * Shows the divider when the comment or the attachments view is visible
 */
private fun updateSeeAttachmentsVisibility(binding: InputCardBinding) {
    val isAnyButtonVisible =
        binding.commentContainer.isVisible ||
            binding.seeAttachmentsTextView.isVisible

    binding.divider.isVisible = isAnyButtonVisible

    // The content view always follows the divider, so both are hidden when neither the comment nor
    // the attachments entry is visible.
    binding.content.isVisible = binding.divider.isVisible
}

/**
 * Try to find the comment action for the parameter
 */
fun findCommentAction(input: Input?): ParameterAction? =
    input?.parameterActions?.firstOrNull {
        // Takes the first match, so a later duplicate comment action is ignored; a null input, a
        // null list or no match gives null.
        it?.type == "InputAction" && it.attributes?.type.equals(MenuType.COMMENT.value, ignoreCase = true)
    }

/**
 * Try to find the attachment action for the parameter
 */
fun findAttachmentAction(input: Input?): ParameterAction? =
    input?.parameterActions?.firstOrNull {
        // Same matching as findCommentAction, but for the attachment menu type.
        it?.type == "InputAction" && it.attributes?.type.equals(MenuType.ATTACHMENT.value, ignoreCase = true)
    }

private fun onAttachmentClick(
    input: Input?,
    viewModel: ParameterViewModel,
    view: View,
) {
    // A null input makes the click do nothing.
    input?.let {
        viewModel.openAttachments(it)
    }
}

/**
 * Send only dismisses the dialog; clear dismisses it and then wipes the comment.
 */
private fun showCommentDialog(
    binding: InputCardBinding,
    parameterDialogHelper: ParameterDialogHelper,
    commentParameterAction: ParameterAction?,
    viewModel: ParameterViewModel,
    input: Input?,
    view: View,
) {
    (
        parameterDialogHelper.showConfirmDialog(
            context = binding.root.context,
            onSendClick = { dialog -> dialog.dismiss() },
            onClearClick = { dialog ->
                dialog.dismiss()
                clearCommentValue(commentParameterAction, viewModel, binding, input)
            },
        )
    ).showIfNotFinishing()
}

/**
 * Clear the comment value, set it to null and persist.
 */
private fun clearCommentValue(
    commentParameterAction: ParameterAction?,
    viewModel: ParameterViewModel,
    binding: InputCardBinding,
    input: Input?,
) {
    // Cleared on the action object itself, so a later findCommentAction on the same input finds no
    // comment value when the card is bound again.
    commentParameterAction?.localValue = null

    viewModel.clearInput(input)
    viewModel.setCommentValue(null)
    // Persisted only after both the input and the view model comment have been cleared.
    viewModel.saveParameters()

    binding.updateCommentViewUI()
}

/**
 * Hides only the comment container; the divider and caption stay as they are until the card is
 * bound again.
 */
private fun InputCardBinding.updateCommentViewUI() {
    commentContainer.visibility = View.GONE
}

/**
 * The same binders for callers that reach them through the file's name.
 */
object ParameterViewBinder {
    @Suppress("LongParameterList")
    fun bindParameterView(
        binding: InputCardBinding,
        input: Input?,
        title: String?,
        viewModel: ParameterViewModel,
        parameterDialogHelper: ParameterDialogHelper,
        position: Int,
    ) = com.zennetec.mobilesky.utils.bindParameterView(binding, input, title, viewModel, parameterDialogHelper, position)

    /**
     * Fully qualified because an unqualified call inside the object would resolve to this member
     * and recurse.
     */
    fun findCommentAction(input: Input?): ParameterAction? = com.zennetec.mobilesky.utils.findCommentAction(input)
}
