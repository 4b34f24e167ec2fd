package com.zennetec.sdk.rest.responces

import w8.c

/**
 * The list is non-nullable here, but an empty list is still possible.
 */
data class DailyItemsCountsResponse(
    @c("DailyItemsCounts")
    val dailyItemsCounts: List<DailyItemCounts>
)
