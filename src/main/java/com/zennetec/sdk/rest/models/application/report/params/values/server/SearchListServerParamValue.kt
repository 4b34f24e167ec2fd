package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType

/**
 * Same shape as a list value, the item ids in a one-element list, sent as a search list.
 */
class SearchListServerParamValue(id: String?, itemIds: Set<String>)
    : ServerParamValue<List<ListServerParamValue.Value>>(id, ParamType.SEARCH_LIST) {

    init {
        value = mutableListOf(ListServerParamValue.Value(itemIds))
    }
}
