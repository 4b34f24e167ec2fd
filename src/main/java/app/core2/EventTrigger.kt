/*
 * A PublishSubject-backed signal: emit pushes Unit to stream, and only subscribers already
 * attached when emit runs receive it.
 */
package app.core2

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

class EventTrigger {
    private val subject = PublishSubject.create<Unit>()

    val stream: Observable<Unit>
        get() = subject

    fun emit() {
        subject.onNext(Unit)
    }
}
