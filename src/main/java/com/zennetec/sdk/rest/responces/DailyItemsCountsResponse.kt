/*
 * Gson model holding the per-day item counts listed under DailyItemsCounts.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class DailyItemsCountsResponse(
    @SerializedName("DailyItemsCounts")
    val dailyItemsCounts: List<DailyItemCounts>
)
