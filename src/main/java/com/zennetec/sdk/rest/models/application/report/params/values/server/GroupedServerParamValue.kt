package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue

/**
 * A group goes out as one map from each child's id to its value, wrapped in a one-element list.
 */
class GroupedServerParamValue(groupedParamValue: GroupedParamValue)
    : ServerParamValue<List<Map<String?, Any?>>>(groupedParamValue.id, ParamType.GROUPED) {

    init {
        val children = LinkedHashMap<String?, Any?>()
        groupedParamValue.value?.forEach { child ->
            child?.let { children[it.id] = it.value }
        }
        value = listOf(children)
    }
}
