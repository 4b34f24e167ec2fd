/*
 * Forwards each MapClick downstream unless it is a MapClick.InvalidClick, which never reaches the
 * collector.
 */
package indoormap.servicenow

import kotlinx.coroutines.flow.FlowCollector
import map.click.MapClick

class MapClickFilterCollector(private val collector: FlowCollector<MapClick>) :
    FlowCollector<MapClick> {
  override suspend fun emit(value: MapClick) {
    if (value !is MapClick.InvalidClick) collector.emit(value)
  }
}
