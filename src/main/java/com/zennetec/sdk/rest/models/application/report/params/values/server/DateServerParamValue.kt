/*
 * Converts a DateParamValue into its server form with type DATE. A present value becomes a
 * one-element list, and a null value becomes an empty list rather than null.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue

class DateServerParamValue(dateParamValue: DateParamValue) : ServerParamValue<List<Long>>(
        dateParamValue.id, ParamFieldModel.ParamType.DATE,
        dateParamValue.encryptionTable,
        dateParamValue.encryptionField,
        dateParamValue.encryptionContext,
        dateParamValue.value?.let { mutableListOf(it) } ?: ArrayList<Long>()) {
}
