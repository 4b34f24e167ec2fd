package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue

/**
 * A list filter goes out through the filter fields: conditions, categories and sortings.
 */
class ListFilterServerParamValue(filterValue: ListParamFilterValue)
    : ServerParamValue<Any>(
        filterValue.id,
        filterValue.filterValue,
        filterValue.filterCategories,
        filterValue.sortingValue)
