package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c

/**
 * Pairs one calendar day with its item count; neither field is nullable.
 */
data class DailyItemCounts(
    @c("DateComponents")
    val dateComponent: DateComponent,
    @c("Count")
    val count: Int
)
