/*
 * Wraps a Room InvalidationTracker so that plain no-argument callbacks run whenever the
 * conversationitem, StartSessionInformation or SessionContext table changes, keeping each
 * callback's Room observer in a map so it can be unregistered later.
 */
package com.zennetec.nowchat.repo

import androidx.room.InvalidationTracker
import kotlin.jvm.functions.Function0

class ConversationItemTracker(val invalidationTracker: InvalidationTracker) {

    // The map is not thread safe.
    val observers = mutableMapOf<Function0<Unit>, InvalidationTracker.Observer>()

    fun addObserver(observer: Function0<Unit>) {
        // Observes the conversationitem table together with the session tables
        val invalidationTrackerObserver = object : InvalidationTracker.Observer(
            "conversationitem",
            *arrayOf("StartSessionInformation", "SessionContext")
        ) {
            override fun onInvalidated(tables: Set<String>) {
                observer()
            }
        }
        invalidationTracker.addObserver(invalidationTrackerObserver)

        observers[observer] = invalidationTrackerObserver
    }

    fun removeObserver(observer: Function0<Unit>) {
        // Looks up by the same callback instance given to addObserver; an unknown callback is
        // ignored.
        observers[observer]?.let {
            invalidationTracker.removeObserver(it)
            observers.remove(observer)
        }
    }
}
