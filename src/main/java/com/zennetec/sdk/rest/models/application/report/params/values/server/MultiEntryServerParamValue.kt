package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType

/**
 * The entries of a multi-entry param, one plain value (or id-to-value map for a group) each.
 */
class MultiEntryServerParamValue(id: String?, values: List<Any?>)
    : ServerParamValue<List<Any?>>(id, ParamType.MULTI_ENTRY, values)
