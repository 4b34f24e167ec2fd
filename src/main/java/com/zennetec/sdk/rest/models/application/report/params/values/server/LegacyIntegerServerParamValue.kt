package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue

/**
 * Legacy form of a whole-number value: the number itself, not wrapped in a list.
 */
internal class LegacyIntegerServerParamValue(paramValue: IntegerParamValue)
    : ServerParamValue<Long?>(
        paramValue.id,
        ParamType.NUMERIC,
        paramValue.encryptionTable,
        paramValue.encryptionField,
        paramValue.encryptionContext,
        paramValue.value)
