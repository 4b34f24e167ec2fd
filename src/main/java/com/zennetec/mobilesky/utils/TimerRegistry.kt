/*
 * Measures wall-clock durations by label: startTimer records the current time in a shared map, and
 * stopTimer removes that entry and returns the elapsed milliseconds.
 */
package com.zennetec.mobilesky.utils

import logging.AppLogger

class TimerRegistry {
    companion object {
        val timers = mutableMapOf<String, Long>()

        @JvmStatic
        fun startTimer(label: String) {
            AppLogger.verbose("Timer '$label' started")
            timers[label] = System.currentTimeMillis()
        }

        @JvmStatic
        fun stopTimer(label: String): Long? {
            val end = System.currentTimeMillis()
            // Because the entry is removed, a second stop without a new start returns null, and
            // restarting a label overwrites its start time.
            val start = timers.remove(label)
            if (start == null) {
                AppLogger.verbose("Timer '$label' never started; ending at $end")
                return null
            } else {
                val delta = end - start
                AppLogger.verbose("Timer '$label' delta: ${delta}ms")
                return delta
            }
        }
    }
}
