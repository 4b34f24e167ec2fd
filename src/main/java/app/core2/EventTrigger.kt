package app.core2

import dx.c
import ew.r_2

class EventTrigger {
    /**
     * Emissions are handed straight to current subscribers.
     */
    private val subject = c.create<Unit>()

    val stream: r_2<Unit>
        get() = subject

    /**
     * Each call emits one Unit event, and repeated calls are never merged.
     */
    fun emit() {
        subject.onNext(Unit)
    }
}
