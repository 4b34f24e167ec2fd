package choices

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice

/**
 * One entry of an inline choice list: a choice drawn as a toggle button (multi select), a
 * checkable choice (single select), or the trailing "See all" entry with its label.
 */
sealed class InlineChoiceItem {

    data class ButtonStyle(
        val choice: Choice,
        val isDisabled: Boolean,
        val isChecked: Boolean
    ) : InlineChoiceItem()

    data class CheckableChoiceItem(
        val choice: Choice,
        val isDisabled: Boolean,
        val isChecked: Boolean
    ) : InlineChoiceItem()

    data class SeeAllChoiceItem(val label: String) : InlineChoiceItem()
}
