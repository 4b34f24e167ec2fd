package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * An element of a parameter section, shown in order: an Input or a DescriptiveElement.
 */
interface InputElement {
    val id: String?
    val name: String?
    val label: String?
    val type: InputElementType?
    val order: Int?
    val attributes: Attributes?
    val hidden: Boolean
    val isLoading: Boolean
}
