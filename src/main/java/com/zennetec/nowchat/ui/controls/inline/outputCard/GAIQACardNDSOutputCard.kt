/*
 * Builds a card with a theme-tinted sparkle icon, a header, an HTML-stripped description, a footer
 * link and citations, all read from an untyped value map. A collapsed card limits the description
 * to 6 lines and shows no actions or feedback. An expanded card lifts both limits. The
 * accessibility text is the same plain text as the string representation.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.utilities.StringUtils

@NowChatScope
class GAIQACardNDSOutputCard(
    private val themeColorSupplier: ThemeColorSupplier
) : DefaultOutputCard() {

    companion object {
        const val TEMPLATE_NAME = "GAIQACardNDS"
    }

    override fun buildAccessibilityString(cardValues: Map<String, Any?>): String = buildStringRepresentation(cardValues)

    /**
     * Keys that are missing or of the wrong type become null through as?.
     * themeColorSupplier.primary must be a string Color.parseColor accepts, or building the card
     * throws.
     */
    override fun buildCardValues(
        cardValues: Map<String, Any?>,
        showFullyExpanded: Boolean,
        feedbackType: FeedbackType,
        cardActionCallback: (CardAction) -> Unit,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        cardState: SynthesizedCardState
    ) = DefaultCard.CardValues(
        actionOnClickListener = cardActionCallback,
        onCardClicked = onCardClicked,
        headerText = cardValues["sparkleText"] as? CharSequence,
        image = DefaultCard.CardImage.DrawableImage(
            drawableResId = R.drawable.ic_ai_sparkle,
            colorFilter = ColorFilter.tint(androidx.compose.ui.graphics.Color(Color.parseColor(themeColorSupplier.primary)))
        ),
        headerTitle = cardValues["header"] as? CharSequence,
        description = StringUtils.stripHtml(cardValues["description"] as? String),
        maxLines = if (showFullyExpanded) null else 6,
        collapseDescription = collapseDescription(),
        footerPrefix = cardValues["footerPrefix"] as? String,
        linkLabel = cardValues["linkLabel"] as? String,
        citations = DefaultCard.Citation.buildList(cardValues["citations"] as? List<Map<String, String?>?>),
        showActions = showFullyExpanded,
        feedbackType = if (showFullyExpanded) feedbackType else null,
        cardState = cardState
    )

    /**
     * Produces two lines: the sparkle text, then the description, each ending in a newline.
     */
    override fun buildStringRepresentation(cardValues: Map<String, Any?>): String = StringBuilder().apply {
        append(cardValues["sparkleText"] as? String)
        append('\n')
        append(cardValues["description"] as? String)
        append('\n')
    }.toString()
}
