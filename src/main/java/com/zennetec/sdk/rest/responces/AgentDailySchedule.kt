package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * One working period of an agent's daily schedule, from [start] to [end] (epoch milliseconds).
 */
data class AgentDailySchedule(
    @SerializedName("start")
    val start: Long,
    @SerializedName("end")
    val end: Long
) {
    fun startsAfter(time: Long): Boolean = start > time

    /**
     * Whether [time] falls in this period, start included and end excluded.
     */
    fun contains(time: Long): Boolean = time >= start && time < end
}
