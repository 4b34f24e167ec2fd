package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * How an input is drawn, from the "rendertype" attribute. ParameterRenderTypeDeserializer reads
 * and writes the lowercase wire string; an unknown string parses to null.
 */
enum class RenderType(val lowercaseStringValue: String) {
    CHECKBOX("checkbox"),
    DATE("date"),
    IMAGE("image"),
    INTEGER("integer"),
    LINE("line"),
    PERCENTAGE("percentage");

    companion object {
        @JvmStatic
        fun parse(value: String?): RenderType? =
            values().firstOrNull { it.lowercaseStringValue.equals(value, ignoreCase = true) }
    }
}
