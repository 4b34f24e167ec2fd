/*
 * Gson model for a calendar date split into separate day, month and year integers.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class DateComponent(
    @SerializedName("Day")
    val day: Int,
    @SerializedName("Month")
    val month: Int,
    @SerializedName("Year")
    val year: Int
)
