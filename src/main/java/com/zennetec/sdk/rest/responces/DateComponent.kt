package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c

/**
 * Day, month and year are kept as separate integers, not as a date object.
 */
data class DateComponent(
    @c("Day")
    val day: Int,
    @c("Month")
    val month: Int,
    @c("Year")
    val year: Int
)
