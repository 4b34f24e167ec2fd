/*
 * Exposes a MapClick flow with invalid clicks removed, where each collect subscribes to the source
 * through a new MapClickFilterCollector.
 */
package indoormap.servicenow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import map.click.MapClick

/**
MAP CLICK FILTERS
 */
class MapClickFilterFlow(private val source: Flow<MapClick>) : Flow<MapClick> {
  override suspend fun collect(collector: FlowCollector<MapClick>) {
    source.collect(MapClickFilterCollector(collector))
  }
}
