/*
 * Wraps an untyped event flow so its collectors receive only location-tracking states.
 */
package fentelin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.location.state.ProvidedLocationState

private class TrackingStateFlow(private val source: Flow<Any>) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    source.collect(TrackingStateFilter(collector))
  }

  private class TrackingStateFilter<T : Any>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
      // Any value of another type, including the idle location state, matches no branch and is
      // dropped without being emitted.
      when (value) {
        is ProvidedLocationState.ProvidedLocationTracking -> collector.emit(value)
      }
    }
  }
}
