package app.core2

import io.reactivex.rxjava3.subjects.PublishSubject as c
import io.reactivex.rxjava3.core.Observable as r_2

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
