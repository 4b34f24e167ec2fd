/*
 * Gson model pairing one calendar date, read from DateComponents, with its item count.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class DailyItemCounts(
    @SerializedName("DateComponents")
    val dateComponent: DateComponent,
    @SerializedName("Count")
    val count: Int
)
