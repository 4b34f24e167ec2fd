/*
 * Adapts a PhaseState collector to a MapScreen one by converting each value with MapScreen's
 * from() before forwarding it.
 */
package indoormap.servicenow

import app.mapscreen.MapScreen
import kotlinx.coroutines.flow.FlowCollector
import map.state.PhaseState

class CameraStateCollector(private val collector: FlowCollector<MapScreen>) :
    FlowCollector<PhaseState> {
  override suspend fun emit(value: PhaseState) {
    collector.emit(with(MapScreen) { value.from() })
  }
}
