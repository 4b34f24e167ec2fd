/*
 * Turns a catalog-card template's loosely typed value map into three outputs: plain text, an
 * accessibility string and the display values of a generic card. Each method reads keys through
 * private extension accessors that fetch a nested value and cast it with as?. A missing key or a
 * value of the wrong type becomes null instead of an error. buildCardValues maps those values into
 * DefaultCard.CardValues, and the expansion flag sets the line limit and whether feedback shows.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.utilities.getNestedValue
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.utilities.StringUtils

@NowChatScope
class CatalogCardNDSOutputCard : DefaultOutputCard() {
    companion object {
        const val TEMPLATE_NAME = "CatalogCardNDS"
    }

    override fun buildStringRepresentation(cardValues: Map<String, Any?>): String {
        var output = ""
        // Nulls are interpolated rather than skipped, so a missing identifier or header writes the
        // literal text "null" on its line.
        output += "${cardValues.getNestedValue<Any?>("identifier") as? String}\n"
        output += "${cardValues.header}\n"
        output += "${StringUtils.stripHtml(cardValues.description)}\n"
        return output
    }

    /**
     * Unlike buildStringRepresentation, this leaves out the identifier and puts no newline after
     * the description.
     */
    override fun buildAccessibilityString(cardValues: Map<String, Any?>): String {
        return buildString {
            append("${cardValues.header}\n")
            append("${StringUtils.stripHtml(cardValues.description)}")
        }
    }

    override fun buildCardValues(
        cardValues: Map<String, Any?>,
        showFullyExpanded: Boolean,
        feedbackType: FeedbackType,
        cardActionCallback: ((CardAction) -> Unit),
        onCardClicked: ((DefaultCard.CardValues) -> Unit),
        cardState: SynthesizedCardState
    ): DefaultCard.CardValues {
        // A collapsed card caps the description at 2 lines and passes no feedback type, while a
        // fully expanded card has no line cap. An image is built only when an image string exists,
        // with its alt text defaulting to empty.
        return DefaultCard.CardValues(
            actionOnClickListener = cardActionCallback,
            onCardClicked = onCardClicked,
            headerText = cardValues.catalogIdentifier(),
            headerTitle = StringUtils.asHtml(cardValues.header),
            description = StringUtils.asHtml(cardValues.description),
            maxLines = if (showFullyExpanded) null else 2,
            image = cardValues.image?.let { DefaultCard.CardImage.NetworkImage(it, cardValues.imageAlt ?: "") },
            fieldPairs = cardValues.fields()?.mapNotNull {
                // An entry is kept only when both label and value are strings, so {fieldLabel:
                // "Size", fieldValue: null} is dropped. A non-list fields value gives null
                // fieldPairs.
                it.fieldLabel?.let { fieldLabel ->
                    it.fieldValue?.let { fieldValue ->
                        fieldLabel to fieldValue
                    }
                }
            },
            footerButton = (DefaultCard.FooterButton.buildDefaultOutlineButton(cardValues)),
            feedbackType = if (showFullyExpanded) feedbackType else null,
            actionLabel = cardValues.actionLabel,
            linkLabel = cardValues.linkLabel,
            linkHref = cardValues.linkHref,
            collapseDescription = collapseDescription(),
            showFullyExpanded = showFullyExpanded,
            cardState = cardState
        )
    }

    /**
     * Cast to CharSequence rather than String, so any CharSequence identifier passes through here,
     * while buildStringRepresentation keeps only String.
     */
    private fun Map<String, Any?>?.catalogIdentifier() = this?.getNestedValue<Any?>("identifier") as? CharSequence
    private fun Map<String, Any?>?.fields() = this?.getNestedValue<Any?>("fields") as? List<Map<String, Any?>>
    private val Map<String, Any?>?.image: String? get() = this?.getNestedValue<Any?>("image") as? String
    private val Map<String, Any?>?.imageAlt: String? get() = this?.getNestedValue<Any?>("imageAlt") as? String
    private val Map<String, Any?>?.header: String? get() = this?.getNestedValue<Any?>("header") as? String
    private val Map<String, Any?>?.description: String? get() = this?.getNestedValue<Any?>("description") as? String
    private val Map<String, Any?>?.actionLabel: String? get() = this?.getNestedValue<Any?>("actionLabel") as? String
    private val Map<String, Any?>?.linkLabel: String? get() = this?.getNestedValue<Any?>("linkLabel") as? String
    private val Map<String, Any?>?.linkHref: String? get() = this?.getNestedValue<Any?>("linkHref") as? String
    /**
     * Read from each entry of the fields list, not from the top-level card map.
     */
    private val Map<String, Any?>?.fieldLabel: String? get() = this?.getNestedValue<Any?>("fieldLabel") as? String
    private val Map<String, Any?>?.fieldValue: String? get() = this?.getNestedValue<Any?>("fieldValue") as? String
}
