package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c

/**
 * The list is non-nullable here, but an empty list is still possible.
 */
data class DailyItemsCountsResponse(
    @c("DailyItemsCounts")
    val dailyItemsCounts: List<DailyItemCounts>
)
