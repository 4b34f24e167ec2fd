/*
 * Forwards only values that are IndoorState.Active; every other value is dropped without error.
 */
package indoormap.servicenow

import kotlinx.coroutines.flow.FlowCollector
import map.state.IndoorState

class LocationInstanceCollector(private val collector: FlowCollector<Any>) :
    FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    if (value is IndoorState.Active) collector.emit(value)
  }
}
