package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.ui.menu.feedback.FeedbackType

/**
 * What the user did on an output card: its main action, a link, the citations or feedback.
 */
sealed class CardAction {
    object Action : CardAction()

    data class LinkAction(val url: String) : CardAction()

    data class OpenCitations(val citations: List<DefaultCard.Citation>) : CardAction()

    data class Feedback(val feedbackType: FeedbackType) : CardAction()
}
