package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue

/**
 * A missing date is sent as an empty list rather than null; a present one becomes a one-element
 * list.
 */
class DateServerParamValue(dateParamValue: DateParamValue) : ServerParamValue<List<Long>>(
        paramId = dateParamValue.id, paramType = ParamFieldModel.ParamType.DATE,
        encryptTable = dateParamValue.encryptionTable,
        encryptField = dateParamValue.encryptionField,
        encryptionContext = dateParamValue.encryptionContext,
        value = dateParamValue.value?.let { mutableListOf(it) } ?: ArrayList<Long>()) {
}
