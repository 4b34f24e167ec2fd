package app.di.screens

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection

/**
 * Receives selection changes from reference list screens.
 */
interface ReferenceListActionHandler {
    /**
     * Called when a single reference list item is selected.
     *
     * @param referenceListSelection Reference list item that is selected.
     */
    fun onReferenceSelected(referenceListSelection: ReferenceListSelection)

    /**
     * Called when the list of selected items has changed.
     *
     * @param referenceListSelections Updated list of selected reference list items.
     */
    fun onSelectionListChanged(referenceListSelections: List<ReferenceListSelection>)
}
