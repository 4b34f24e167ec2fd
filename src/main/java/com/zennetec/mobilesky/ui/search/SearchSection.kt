/*
 * Tags each search results row with a section kind; the enum's ordinal serves as the adapter view
 * type, and fromIndex converts it back, throwing for an out-of-range value.
 */
package com.zennetec.mobilesky.ui.search

open class SearchSection(
    private val type: SectionType
) {

    enum class SectionType {
        /** The ordinal of each value is used as the adapter view type **/
        GENIUS_RESULTS_LOADING_SECTION,
        GENIUS_RESULTS_SECTION,
        STANDARD_RESULTS_NON_GROUPED_SECTION,
        STANDARD_RESULTS_GROUPED_SECTION;

        companion object {
            /**
             * Cached because values() returns a new array on each call.
             */
            private val values = values()
            fun fromIndex(index: Int): SectionType =
                values.getOrNull(index) ?: throw IllegalArgumentException("Illegal index value $index for enum ${SectionType::class.java.simpleName}")
        }
    }


    fun getType(): SectionType = type
}
