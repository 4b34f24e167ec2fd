/*
 * Wraps an untyped flow so that collectors receive only IndoorState.Active values, which are still
 * typed as Any.
 */
package indoormap.servicenow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationInstanceFlow(private val source: Flow<Any>) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    source.collect(LocationInstanceCollector(collector))
  }
}
