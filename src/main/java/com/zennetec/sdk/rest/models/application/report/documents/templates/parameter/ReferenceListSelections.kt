package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * The reference selections the value holds; see Any?.asReferenceListSelectionList.
 */
fun asReferenceListSelectionList(value: Any?): List<ReferenceListSelection>? =
    value.asReferenceListSelectionList()
