package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with defaults, so a missing key in the payload leaves the field null
 * rather than failing.
 */
data class Section(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Label") val label: String? = null,
    @SerializedName("Order") val order: Int? = null,
    @SerializedName("Inputs") var inputs: List<Input>? = null,
    @SerializedName("Attributes") val attributes: Attributes? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("DescriptiveElements") val descriptiveElements: List<DescriptiveElement>? = null,
) {

    /**
     * Fetches all input elements from each descriptive element and each input within the current section.
     *
     * @return List of input elements.
     */
    val allInputElements: List<InputElement> get() {
        // Order is section descriptive elements first, then each kept input preceded by its own
        // descriptive elements; callers index into this order.
        val allInputElements = mutableListOf<InputElement>()
        // Descriptive elements are added as-is; the all-sources filter below applies only to
        // inputs.
        descriptiveElements?.let { allInputElements.addAll(it) }
        inputs
            ?.filterNotNull()
            ?.filterNot {
                // Ignore Inputs that includes all sources.
                it.attributes?.attachmentSourcesVisibility?.isAllSources() == true
            }
            .orEmpty()
            .forEach {
                // For each input, add its descriptive elements and the input itself.
                it.descriptiveElements?.let { descriptiveElements -> allInputElements.addAll(descriptiveElements) }
                allInputElements.add(it)
            }
        return allInputElements
    }

    /**
     * Visible input elements.
     *
     * @return List of input elements whose inputs are not hidden.
     */
    val allVisibleInputElements: List<InputElement> get() {
        // Same order as getAllInputElements but without hidden inputs, so positions differ from
        // that list once any input is hidden.
        val allVisibleInputElements = mutableListOf<InputElement>()
        // Get all descriptive elements in case they are hidden or not.
        descriptiveElements?.let { allVisibleInputElements.addAll(it) }
        inputs
            ?.filterNotNull()
            // Ignore Inputs that includes all sources.
            ?.filterNot { it.attributes?.attachmentSourcesVisibility?.isAllSources() == true }
            .orEmpty()
            .filterNot { it.hidden }
            .forEach {
                // A hidden input's nested descriptive elements are dropped along with it.
                it.descriptiveElements?.let { nestedDescElements ->
                    allVisibleInputElements.addAll(nestedDescElements)
                }
                allVisibleInputElements.add(it)
            }
        return allVisibleInputElements
    }

    /**
     * Determines divider position in which to not render the divider.
     */
    fun getDividerPositionsToSkip(): ArrayList<Int> {
        val positionsToSkipDivider = arrayListOf<Int>()
        // Indices refer to the flattened list from getAllInputElements, hidden inputs included, so
        // they match only a list built the same way, not the visible-only list.
        val dividerPositions = allInputElements
            .withIndex()
            .filter { inputElement ->
                val attributes = inputElement.value.attributes
                // An explicit true skips the divider for any element type; an explicit false on a
                // descriptive element keeps it.
                if (attributes?.mergeWithNextUIElement == true) {
                    // If merge with next element is true,
                    // we don't want this position to render a divider.
                    return@filter true
                }

                // If there is no merge with next element specified on a descriptive element,
                // then we don't need a divider line in order to separate a statictext from other input fields.
                inputElement.value is DescriptiveElement && inputElement.value.attributes?.mergeWithNextUIElement == null
            }

        positionsToSkipDivider.addAll(dividerPositions.map { it.index })

        return positionsToSkipDivider
    }
}
