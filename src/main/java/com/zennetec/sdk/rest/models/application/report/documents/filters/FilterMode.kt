package com.zennetec.sdk.rest.models.application.report.documents.filters

/**
 * How the selected filters combine: INTERSECTION keeps the items matching every filter, UNION the
 * items matching any of them.
 */
enum class FilterMode {
    INTERSECTION,
    UNION;

    companion object {
        @JvmStatic
        fun getDefault(): FilterMode = INTERSECTION
    }
}
