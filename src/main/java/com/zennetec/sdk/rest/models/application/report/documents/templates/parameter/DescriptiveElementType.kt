/*
 * Lists the element types. Each is tied to the wire string that Gson reads and that code()
 * returns, so Image maps to "image".
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

enum class DescriptiveElementType(val value: String): InputElementType {
    @SerializedName("rich_text") RICH_TEXT("rich_text"),
    @SerializedName("text") Text("text"),
    @SerializedName("image") Image("image");
    override fun code(): String {
        return this.value
    }
}
