package indoormap.servicenow

import kotlinx.coroutines.flow.FlowCollector
import map.state.IndoorState

class LocationFilterCollector(private val collector: FlowCollector<IndoorState.Active>) :
    FlowCollector<IndoorState.Active> {

  override suspend fun emit(value: IndoorState.Active) {
    // States whose location has no floor (zone) on the map are skipped instead of being forwarded downstream.
    if (value.indoorLocation.zone != null) collector.emit(value)
  }
}
