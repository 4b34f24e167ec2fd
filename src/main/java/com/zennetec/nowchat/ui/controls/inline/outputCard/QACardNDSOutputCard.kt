/*
 * Card renderer for the QACardNDS template. It maps a loose value map into DefaultCard.CardValues
 * and builds a plain-text form that is also used as the accessibility text.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.utilities.StringUtils

@NowChatScope
open class QACardNDSOutputCard: DefaultOutputCard() {
    companion object {
        const val TEMPLATE_NAME = "QACardNDS"
    }

    /**
     * Every value is read with as?, so a missing key or a value of the wrong type becomes null.
     * Collapsed cards are cut to 5 lines, expanded ones have no limit, and feedback is shown only
     * when expanded.
     */
    override fun buildCardValues(
        cardValues: Map<String, Any?>,
        showFullyExpanded: Boolean,
        feedbackType: FeedbackType,
        cardActionCallback: (CardAction) -> Unit,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        cardState: SynthesizedCardState
    ): DefaultCard.CardValues {

        return DefaultCard.CardValues(
            actionOnClickListener = cardActionCallback,
            onCardClicked = onCardClicked,
            headerText = cardValues["identifier"] as? CharSequence,
            headerTitle = cardValues["header"] as? CharSequence,
            description = StringUtils.stripHtml(cardValues["description"] as? String),
            maxLines = if (showFullyExpanded) null else 5,
            showActions = false,
            footerButton = DefaultCard.FooterButton.buildDefaultOutlineButton(cardValues),
            showFullyExpanded = showFullyExpanded,
            feedbackType = if (showFullyExpanded) feedbackType else null,
            actionLabel = cardValues["actionLabel"] as? String,
            linkLabel = cardValues["linkLabel"] as? String,
            linkHref = cardValues["linkHref"] as? String,
            collapseDescription = collapseDescription(),
            cardState = cardState
        )
    }

    override fun buildAccessibilityString(cardValues: Map<String, Any?>): String {
        return buildStringRepresentation(cardValues)
    }

    /**
     * Each of the three values is followed by a newline. A missing value, or one that is not a
     * String, is written as the text null, so an absent header gives "id\nnull\ndesc\n".
     */
    override fun buildStringRepresentation(cardValues: Map<String, Any?>): String {
        return StringBuilder().apply {
            append(cardValues["identifier"] as? String)
            append('\n')
            append(cardValues["header"] as? String)
            append('\n')
            append(cardValues["description"] as? String)
            append('\n')
        }.toString()
    }
}
