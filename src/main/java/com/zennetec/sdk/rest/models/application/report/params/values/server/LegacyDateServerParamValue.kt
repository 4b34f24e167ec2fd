package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue

/**
 * Legacy form of a date value: the epoch milliseconds themselves, not wrapped in a list.
 */
internal class LegacyDateServerParamValue(paramValue: DateParamValue)
    : ServerParamValue<Long?>(
        paramValue.id,
        ParamType.DATE,
        paramValue.encryptionTable,
        paramValue.encryptionField,
        paramValue.encryptionContext,
        paramValue.value)
