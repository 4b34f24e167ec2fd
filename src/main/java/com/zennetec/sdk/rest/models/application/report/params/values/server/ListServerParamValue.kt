/*
 * Represents a list parameter by the set of chosen item ids. The set is stored inside a
 * one-element list so its shape matches the raw list that ServerParamValueModelizer reads back.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType

import com.google.gson.annotations.SerializedName

open class ListServerParamValue(id: String,
                                itemIds: Set<String>)
    : ServerParamValue<List<ListServerParamValue.Value>>(id, ParamType.LIST) {

    init {
        value = mutableListOf(Value(itemIds))
    }

    class Value(@SerializedName(ITEM_IDS_KEY) private val itemIds: Set<String>) {
        companion object {
            const val ITEM_IDS_KEY = "ItemIds"
        }

        /**
         * Equality and the hash code depend only on the id set, so order is ignored: for example,
         * {a, b} equals {b, a}.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Value) {
                return false
            }
            return other.itemIds == itemIds
        }

        override fun hashCode(): Int {
            return itemIds.hashCode()
        }
    }
}
