/*
 * Helpers for flows that carry one-shot events as lists and screen state in a StateFlow. Producers
 * send event batches with emitAll and update state with setState, while lifecycle owners observe
 * through observeEvent and observeState, which collect in the owner's lifecycleScope.
 */
package app.parameter.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

/**
 * With no replay or buffer, an emit with no collector is lost; otherwise emit suspends until the
 * collectors take the list.
 */
fun <T> createEventFlow(): MutableSharedFlow<List<T>> = MutableSharedFlow()

 fun <T> SharedFlow<List<T>>.observeEvent(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
     lifecycleOwner.lifecycleScope.launchWhenCreated {
         // Each list is unpacked, calling action for every element in order.
         this@observeEvent.collect { events ->
             for (event in events) action(event)
         }
     }
 }



 fun <T, A, B> StateFlow<out T>.observeState(
     lifecycleOwner: LifecycleOwner,
     prop1: KProperty1<T, A>,
     prop2: KProperty1<T, B>,
     action: (A, B) -> Unit
 ) {
    // Only notifies when one of the two selected properties changes.
    lifecycleOwner.lifecycleScope.launch {
        // Collection restarts each time the owner returns to STARTED, so action first receives the
        // current values again.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
            this@observeState
                .map {
                    PropertyPair(prop1.get(it),prop2.get(it))
                }
                .distinctUntilChanged()
                .collect { (p1, p2) ->
                    action(p1, p2)
                }
        }
    }


}

 fun <T, A> StateFlow<out T>.observeState(
     lifecycleOwner: LifecycleOwner,
     prop1: KProperty1<T, A>,
     action: (A) -> Unit
 ) {
     lifecycleOwner.lifecycleScope.launch {
         lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
             this@observeState
                 .map {
                     PropertySingle(prop1.get(it))
                 }
                 .distinctUntilChanged()
                 .collect { p1 ->
                     action(p1.value)
                 }
         }
     }

}

 suspend fun <T> MutableSharedFlow<List<T>>.emitAll(vararg values: T) {
    // All values travel as one list, so observers receive them together and in order.
    this.emit(values.toList())
}
fun <T> MutableStateFlow<T>.setState(reducer: T.() -> T) {
    // Retries until the reduced value is stored without a concurrent change in between.
    do {
        val oldValue = value
        // The reducer may run several times under contention, each time on the latest stored
        // value.
        val newValue = reducer(oldValue)
    } while (!compareAndSet(oldValue, newValue))
}
