/*
 * Converts a string parameter for the server as TEXT, passing on the encryption table, field and
 * context and the display value. The modelizer's JSON-to-object mapping also targets this class
 * for TEXT and RELATIVE_URL.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

internal class StringServerParamValue(stringParamValue: StringParamValue)
    : ServerParamValue<List<String>> (
        stringParamValue.id,
        ParamType.TEXT,
        stringParamValue.encryptionTable,
        stringParamValue.encryptionField,
        stringParamValue.encryptionContext,
        stringParamValue.value?.let { mutableListOf(it) },
        stringParamValue.displayValue)
