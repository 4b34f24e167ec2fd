package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * The type of an element of a parameter section: InputType for inputs, DescriptiveElementType for
 * descriptive elements. code() gives the wire string of the type.
 */
interface InputElementType {
    fun code(): String
}
