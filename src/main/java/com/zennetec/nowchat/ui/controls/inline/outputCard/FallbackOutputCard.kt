/*
 * Builds card values and plain text from an arbitrary card data map, for templates that have no
 * dedicated card. The header, the HTML-stripped description and the field rows come from the same
 * private helpers in both buildCardValues and buildStringRepresentation. As a result, the card and
 * its copy and accessibility text list the same values. SHOWN_KEYS keeps keys that have their own
 * place on the card out of the field rows.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.utilities.StringUtils

/**
 * The card for templates that have no card of their own: the header and description when the
 * data has them, and every other plain value as a field row.
 */
class FallbackOutputCard(private val resources: Resources) : DefaultOutputCard() {

    /**
     * A header that is missing or not a String falls back to the localized section title.
     */
    private fun Map<String, Any?>.header(): String =
        this["header"] as? String ?: resources.getString(R.string.section_title_fallback)

    /**
     * Keeps only String and Number values, in map order, with numbers converted through toString;
     * nulls, booleans, lists and maps are dropped. For example, {header: "X", qty: 3, ok: true}
     * gives the single row qty to "3".
     */
    private fun Map<String, Any?>.fieldPairs(): List<Pair<String, String>> =
        filterKeys { it !in SHOWN_KEYS }
            .mapNotNull { (key, value) -> (value as? String ?: (value as? Number)?.toString())?.let { key to it } }

    override fun buildCardValues(
        cardValues: Map<String, Any?>,
        showFullyExpanded: Boolean,
        feedbackType: FeedbackType,
        cardActionCallback: (CardAction) -> Unit,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        cardState: SynthesizedCardState,
    ): DefaultCard.CardValues = DefaultCard.CardValues(
        actionOnClickListener = cardActionCallback,
        onCardClicked = onCardClicked,
        headerTitle = cardValues.header(),
        description = StringUtils.stripHtml(cardValues["description"] as? String),
        maxLines = if (showFullyExpanded) null else 5,
        fieldPairs = cardValues.fieldPairs(),
        footerButton = DefaultCard.FooterButton.buildDefaultOutlineButton(cardValues),
        showFullyExpanded = showFullyExpanded,
        feedbackType = if (showFullyExpanded) feedbackType else null,
        cardState = cardState,
    )

    /**
     * The accessibility text is identical to the copy text.
     */
    override fun buildAccessibilityString(cardValues: Map<String, Any?>): String =
        buildStringRepresentation(cardValues)

    /**
     * Writes one line per part, each ending in a newline: the header, then the description when
     * present, then "label: value" for each field row.
     */
    override fun buildStringRepresentation(cardValues: Map<String, Any?>): String = buildString {
        append(cardValues.header()).append('\n')
        // A missing or non-String description adds no line at all, not an empty one.
        StringUtils.stripHtml(cardValues["description"] as? String)?.let { append(it).append('\n') }
        cardValues.fieldPairs().forEach { (label, value) -> append(label).append(": ").append(value).append('\n') }
    }

    private companion object {
        val SHOWN_KEYS = setOf("header", "description", "actionLabel", "linkLabel", "linkHref")
    }
}
