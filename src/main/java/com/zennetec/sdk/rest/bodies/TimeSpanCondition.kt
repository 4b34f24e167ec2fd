/*
 * Time span held as two Long millisecond values, which can also be built from LocalDate bounds.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import app.upload2.toEndOfDayMillis
import app.upload2.toStartOfDayMillis
import java.time.LocalDate

data class TimeSpanCondition(
    @SerializedName("StartDate") val startDate: Long,
    @SerializedName("EndDate") val endDate: Long,
) {
    /**
     * Converts the dates with toStartOfDayMillis for the start and toEndOfDayMillis for the end
     * before delegating to the primary constructor.
     */
    constructor(startDate: LocalDate, endDate: LocalDate) : this(
        startDate = startDate.toStartOfDayMillis(),
        endDate = endDate.toEndOfDayMillis(),
    )
}
