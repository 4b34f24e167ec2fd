package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * How a parameter document is shown: as a modal dialog or as a full screen.
 */
enum class PresentationStyle {
    @SerializedName("Modal")
    MODAL,

    @SerializedName("Screen")
    SCREEN;

    companion object {
        /**
         * Matches the name whatever its case; any other text gives null.
         */
        @JvmStatic
        fun fromString(value: String?): PresentationStyle? =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
