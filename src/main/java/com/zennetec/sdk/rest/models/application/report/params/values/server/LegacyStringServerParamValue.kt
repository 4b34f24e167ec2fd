package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

/**
 * Legacy form of a text value: the text itself, not wrapped in a list.
 */
internal class LegacyStringServerParamValue(paramValue: StringParamValue)
    : ServerParamValue<String?>(
        paramValue.id,
        ParamType.TEXT,
        paramValue.encryptionTable,
        paramValue.encryptionField,
        paramValue.encryptionContext,
        paramValue.value,
        paramValue.displayValue)
