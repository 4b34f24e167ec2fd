/*
 * Persists the agent schedule list as one Gson JSON string under a single preferences key and
 * reads it back.
 */
package app.network

import logging.Logger2
import app.storage.SharedPreferencesProvider
import app.upload2.PreferencesStore
import com.google.gson.Gson
import com.zennetec.sdk.rest.responces.AgentDailySchedule
import com.zennetec.sdk.rest.responces.AgentSchedule

class AgentScheduleStore(
    private val gson: Gson,
    preferenceProvider: SharedPreferencesProvider,
    environmentUrl: String
): PreferencesStore(preferenceProvider, PREFS_NAME, environmentUrl) {


    fun readSchedule(): AgentSchedule? {
        val raw = prefs.getString(KEY_VALUE, null)
        // A missing or empty value means no schedule.
        if (raw.isNullOrEmpty()) return null

        return try {
            gson.fromJson(raw, AgentSchedule::class.java)
        } catch (e: Exception) {
            Logger2.e(e)
            null
        }
    }
    fun writeSchedule(agentSchedule: List<AgentDailySchedule>?) {
        // A null or empty list clears the store via clear2 instead of writing an empty schedule,
        // so readSchedule then returns null.
        if (agentSchedule.isNullOrEmpty()) {
            clear2()
        }
        else {
            val schedule = AgentSchedule(schedules = agentSchedule)
            putString2(KEY_VALUE, gson.toJson(schedule))
        }
    }

    companion object {
        const val PREFS_NAME = "AgentSchedule"
        private const val KEY_VALUE = "AgentSchedule"
    }

}
