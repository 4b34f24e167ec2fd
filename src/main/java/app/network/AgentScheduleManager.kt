/*
 * Picks agent daily schedules relative to now from the list AgentScheduleStore holds, and saves,
 * clears or ages that list. Each call rereads the store and the injected Clock, so results follow
 * the latest write.
 */
package app.network

import app.upload2.Clock
import com.zennetec.sdk.rest.responces.AgentDailySchedule

class AgentScheduleManager(
    private val preferences: AgentScheduleStore,
    private var currentTimeMillisProvider: Clock,
) {

    /**
     * Two hours: 2 * 60 * 60 * 1000 = 7,200,000 ms.
     */
    private val WINDOW_MILLIS: Long = 2 * 60 * 60 * 1000L

    /**
     * Returns the earliest-starting non-null schedule for which startsAfter(fromTime) holds, or
     * null when nothing is stored or none qualifies.
     */
    private fun findNextScheduleAfter(fromTime: Long): AgentDailySchedule? {
        val schedule = preferences.readSchedule()
        return schedule
            ?.schedules
            .orEmpty()
            .filterNotNull()
            .sortedBy { it.start }
            .firstOrNull { it.startsAfter(fromTime) }
    }
    fun clearSchedules() = preferences.clear2()

    fun findCurrentSchedule(): AgentDailySchedule? {
        val agentSchedule = preferences.readSchedule()
        val now = currentTimeMillisProvider.currentTimeMillis()
        var nextSchedule: AgentDailySchedule?

        nextSchedule = null
        // Scanning from the latest start down, a schedule containing now is returned at once, else
        // the last startsAfter match kept, the earliest, wins: starts 15, 12, 9 with 15 and 12
        // after now give 12 unless 9 contains now.
        for (schedule in agentSchedule?.schedules?.filterNotNull()?.sortedByDescending { it.start  } ?:emptyList()){
            nextSchedule = when {
                schedule.startsAfter(now) ->schedule
                schedule.contains(now) -> return schedule
                else -> nextSchedule
            }
        }
        return nextSchedule
    }

    fun getNextSchedule(): AgentDailySchedule? =
        findNextScheduleAfter(currentTimeMillisProvider.currentTimeMillis() + WINDOW_MILLIS)

    fun getCurrentOrNextSchedule(): AgentDailySchedule? =

        findNextScheduleAfter(currentTimeMillisProvider.currentTimeMillis())

    fun getScheduleTimestamp(): Long? = preferences.readSchedule()?.timestamp
    fun isScheduleStale(): Boolean {
        val timestamp = getScheduleTimestamp()
        val now = currentTimeMillisProvider.currentTimeMillis()
        return timestamp == null || timestamp < now - 24 * 60 * 60 * 1000
    }
    fun saveSchedules(agentSchedule: List<AgentDailySchedule>?)= preferences.writeSchedule(agentSchedule)

}
