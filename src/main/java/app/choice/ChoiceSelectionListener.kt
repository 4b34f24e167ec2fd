/*
 * Callback contract for picking one Choice or reporting a list of checked Choices.
 */
package app.choice

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice

interface ChoiceSelectionListener {
    fun onChoiceSelected(selectedItem: Choice)
    fun onChoicesChecked(checkedItems: MutableList<Choice>)
}
