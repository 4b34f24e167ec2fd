/*
 * Lists the input kinds a template parameter can hold, each tied to one wire string. Gson picks a
 * constant by its @SerializedName, while code() returns value, so the two paths agree only while
 * each annotation matches its value argument.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

enum class InputType(val value: String) : InputElementType {
    @SerializedName("boolean")
    BOOLEAN(value = "boolean"),

    @SerializedName("string")
    STRING(value = "string"),

    @SerializedName("number")
    NUMBER(value = "number"),

    @SerializedName("datetime")
    DATE_TIME(value = "datetime"),

    @SerializedName("attachment")
    ATTACHMENT(value = "attachment"),

    @SerializedName("choice")
    CHOICE(value = "choice"),

    @SerializedName("reference")
    REFERENCE(value = "reference"),

    @SerializedName("screen")
    SCREEN(value = "screen"),

    @SerializedName("signature")
    SIGNATURE(value = "signature"),

    @SerializedName("ranking")
    RANKING(value = "ranking"),

    @SerializedName("custom_map")
    CUSTOM_MAP(value = "custom_map"),

    @SerializedName("barcode")
    BARCODE(value = "barcode"),

    @SerializedName("rich_text")
    RICH_TEXT(value = "rich_text"),

    @SerializedName("media")
    MEDIA(value = "media");

    /**
     * Satisfies InputElementType by returning value unchanged, e.g. "custom_map" for CUSTOM_MAP.
     */
    override fun code(): String = value
}
