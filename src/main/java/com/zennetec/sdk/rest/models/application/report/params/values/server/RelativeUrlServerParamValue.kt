/*
 * Sends a string parameter as a relative URL: its string becomes the only element of the value
 * list, and only the id, type and value are passed up.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

class RelativeUrlServerParamValue(paramValue: StringParamValue)
    : ServerParamValue<List<String>>(
    paramValue.id,
    ParamType.RELATIVE_URL, mutableListOf(paramValue.string))
