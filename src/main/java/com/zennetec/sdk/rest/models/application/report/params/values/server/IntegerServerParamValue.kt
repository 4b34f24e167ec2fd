/*
 * Converts an IntegerParamValue into its server form with type NUMERIC and its id and encryption
 * fields. A present value becomes a one-element list, and a null value is passed on as a null
 * list.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue

class IntegerServerParamValue(integerParamValue: IntegerParamValue) : ServerParamValue<List<Long>>(
        integerParamValue.id,
        ParamFieldModel.ParamType.NUMERIC,
        integerParamValue.encryptionTable,
        integerParamValue.encryptionField,
        integerParamValue.encryptionContext,
        integerParamValue.value?.let { mutableListOf(it) }
)
