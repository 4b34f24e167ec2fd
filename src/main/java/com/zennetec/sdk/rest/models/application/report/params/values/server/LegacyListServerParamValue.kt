/*
 * Builds the list-parameter payload by copying each selected entry's paramId, in order and with
 * repeats kept, into one object that is serialized under the key ItemIds.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue

import com.google.gson.annotations.SerializedName

open class LegacyListServerParamValue(listParamValue: ListParamValue)
    : ServerParamValue<LegacyListServerParamValue.Value>(listParamValue.id, ParamType.LIST) {

    init {
        val itemIds: MutableList<String> = mutableListOf()
        listParamValue.value.forEach{
            itemIds.add(it.paramId)
        }
        value = Value(itemIds)
    }

    /**
     * Because Value is an inner class, each instance also holds a reference to the enclosing
     * parameter object.
     */
    inner class Value(@SerializedName("ItemIds") private val itemIds: List<String>)
}
