package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName as c

/**
 * Constant names mix cases, which matters because DescriptiveElement parcels them by name.
 */
enum class DescriptiveElementType(val value: String): InputElementType {
    @c("rich_text") RICH_TEXT("rich_text"),
    @c("text") Text("text"),
    @c("image") Image("image");
    /**
     * Returns the wire string, e.g. "rich_text" for RICH_TEXT.
     */
    override fun code(): String {
        return this.value
    }
}
