package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue

/**
 * A missing value leaves the list null; a present one is converted to Long, e.g. 5 becomes [5].
 */
class IntegerServerParamValue(integerParamValue: IntegerParamValue) : ServerParamValue<List<Long>>(
        paramId = integerParamValue.id,
        paramType = ParamFieldModel.ParamType.NUMERIC,
        encryptTable = integerParamValue.encryptionTable,
        encryptField = integerParamValue.encryptionField,
        encryptionContext = integerParamValue.encryptionContext,
        value = integerParamValue.value?.let { mutableListOf(it.toLong()) }
)
