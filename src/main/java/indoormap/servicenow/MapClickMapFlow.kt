/*
 * Turns a ClickEvent flow into a MapClick flow by collecting the source through a new
 * MapClickMapCollector on every collect.
 */
package indoormap.servicenow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import map.click.MapClick
import map.state.ClickEvent

class MapClickMapFlow(private val source: Flow<ClickEvent>) : Flow<MapClick> {
  override suspend fun collect(collector: FlowCollector<MapClick>) {
    source.collect(MapClickMapCollector(collector))
  }
}
