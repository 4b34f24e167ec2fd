package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * Input or variable values of a parameter document, keyed by input name. Values are plain JSON
 * values, or ReferenceListSelection for reference inputs (see ParameterDataValueMapDeserializer).
 */
class ParameterDataValueMap : HashMap<String, Any?> {

    constructor() : super()

    constructor(values: Map<String, Any?>) : super(values)
}
