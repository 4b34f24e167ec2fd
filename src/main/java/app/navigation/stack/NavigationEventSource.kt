package app.navigation.stack

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import navigation2.NavigationState
import navigation2.ScreenChangeEvent

/** Streams of the user's navigation: tab or deep-link switches, and screens pushed or popped. */
interface NavigationEventSource {
    fun observeState(): Observable<NavigationState>

    /** Screen changes of the stack currently on screen; follows each switch of tab or deep link. */
    fun observeChanges(): Flowable<ScreenChangeEvent>
}
