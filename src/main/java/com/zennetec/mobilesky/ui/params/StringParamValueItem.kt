package com.zennetec.mobilesky.ui.params

import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

/**
 * All that is need to display a string param value
 */
data class StringParamValueItem(
        val paramValueWrapperId: Int,// Metadata linking to the ParamValueWrapper this data is sourced from
        val label: String,
        val stringParamValue: StringParamValue
)
