package com.zennetec.sdk.rest.responces

/**
 * The stored schedules of an agent with the time (epoch milliseconds) they were stored.
 */
data class AgentSchedule(
    val schedules: List<AgentDailySchedule?>? = null,
    val timestamp: Long = System.currentTimeMillis()
)
