package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue

/**
 * Legacy form of a decimal value: the number itself, not wrapped in a list.
 */
internal class LegacyDecimalServerParamValue(paramValue: DecimalParamValue)
    : ServerParamValue<Double?>(
        paramValue.id,
        ParamType.DECIMAL,
        paramValue.encryptionTable,
        paramValue.encryptionField,
        paramValue.encryptionContext,
        paramValue.value)
