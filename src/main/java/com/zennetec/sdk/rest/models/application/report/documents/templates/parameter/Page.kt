package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * Model holds the information about parameter pages
 * @param id the identifier
 * @param title the title of the page
 * @param order the order of page index
 * @param sections the parameter sections
 * @param notes the notes attached to page
 * */
data class Page(
    @SerializedName("Id") var id: String? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("Order") val order: Int? = null,
    @SerializedName("Sections") val sections: List<Section?>? = null,
    @SerializedName("Notes") val notes: List<Note>? = null
) {

    /**
     * Gets all the top level inputs of this page(this includes child elements as part of embedded
     * elements)
     * */
    val allInputsElements: List<InputElement>
        get() =
            sections
                ?.filterNotNull()
                ?.flatMap { section -> section.allInputElements }
                ?: emptyList()

    /**
     * Gets all the visible top level inputs of this page(this includes child elements as part of
     * embedded elements)
     * */
    val allVisibleInputsElements: List<InputElement>
        get() =
            sections
                ?.filterNotNull()
                ?.flatMap { section ->
                    section.allInputElements.filterNot { it.hidden }
                }
                ?: emptyList()

    /**
     * Gets visible inputs on this page
     * */
    val allVisibleInputs: List<Input>
        get() =
            sections
                ?.filterNotNull()
                ?.flatMap { section ->
                    section.inputs?.filterNotNull()?.filterNot { it.hidden } ?: emptyList()
                }
                ?: emptyList()

    /**
     * Gets a valid Input on page if any, based on Page design and specifications. Returns null in
     * case the page do not comply with single full screen layout.
     * */
    val singleFullScreenInputInPage: Input?
        get() {

            // The three counters decide whether the page qualifies for the full-screen layout;
            // they only need to be exact while at most one visible input has been seen.
            var offPopupInputCount = 0
            var hiddenInputCount = 0
            var offPopupInputElementCount = 0

            var inputElement: Input? = null

            // Null sections and null inputs are skipped, so a page with no sections or only hidden
            // inputs ends with a null input and returns null.
            sections?.forEach { section ->
                section?.let { sectionNonNull ->

                    val sectionDescriptiveElementsSize = sectionNonNull.descriptiveElements?.size
                        ?: 0
                    // Descriptive elements of the section count as content shown off the popup;
                    // any such element rules out the plain single-input case below.
                    offPopupInputElementCount += sectionDescriptiveElementsSize

                    sectionNonNull.inputs?.forEach { input ->
                        input?.let { inputNonNull ->
                            val inputLabelNotesAndDynamicExclusionsSize =
                                inputNonNull.descriptiveElements?.size ?: 0
                            offPopupInputElementCount += inputLabelNotesAndDynamicExclusionsSize

                            // Hidden inputs are counted rather than ignored, because one hidden
                            // input blocks the third full-screen condition.
                            if (!inputNonNull.hidden) {
                                offPopupInputCount += 1
                                // Returns as soon as a second visible input appears; for example,
                                // two visible inputs across two sections always give null.
                                if (offPopupInputCount > 1) return null
                                inputElement = inputNonNull
                            } else {
                                hiddenInputCount += 1
                            }
                        }
                    }
                }
            }

            /**
             * When we only have 1 visible input in the page, we need to open it on full screen when
             * 1. The enforce embedded value is true
             * 2. The input type is custom map
             * 3. the page has none labels owing to no parent or no notes and no hidden inputs at
             * any level
             * */
            if (inputElement != null &&
                inputElement?.isFullScreenSupported() == true
            ) {
                // A missing attributes object or flag is treated as false rather than as a reason
                // to reject the input.
                val enforceEmbeddedValue =
                    inputElement?.attributes?.enforceEmbeddedValues
                        ?: false
                // Any one condition is enough: enforced embedded values, a custom map type, or a
                // page with no descriptive elements and no hidden inputs.
                if (enforceEmbeddedValue || inputElement?.type == InputType.CUSTOM_MAP ||
                    (offPopupInputElementCount == 0 && hiddenInputCount == 0)
                ) {
                    return inputElement
                }
            }
            // Reached with one visible input that is not full-screen supported or meets none of
            // the conditions, or with no visible input at all.
            return null
        }
}
