/*
 * Exposes a PhaseState flow as a MapScreen flow, where each collect subscribes to the source
 * through a new CameraStateCollector.
 */
package indoormap.servicenow

import app.mapscreen.MapScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import map.state.PhaseState

/**
CAMERA STATE FLOW
 */
class CameraStateFlow(private val source: Flow<PhaseState>) : Flow<MapScreen> {
  override suspend fun collect(collector: FlowCollector<MapScreen>) {
    source.collect(CameraStateCollector(collector))
  }
}
