package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue

/**
 * Legacy form of a boolean value: the flag itself, not wrapped in a list.
 */
internal class LegacyBooleanServerParamValue(paramValue: BooleanParamValue)
    : ServerParamValue<Boolean>(
        paramValue.id,
        ParamType.BOOLEAN,
        paramValue.encryptionTable,
        paramValue.encryptionField,
        paramValue.encryptionContext,
        paramValue.isTrue)
