package indoormap.servicenow

import kotlinx.coroutines.flow.FlowCollector
import map.state.IndoorState

class LocationFilterCollector(private val collector: FlowCollector<IndoorState.Active>) :
    FlowCollector<IndoorState.Active> {

  override suspend fun emit(value: IndoorState.Active) {
    // States whose location has no coordinate are skipped instead of being forwarded downstream.
    if (value.indoorLocation.coordinate != null) collector.emit(value)
  }
}
