/*
 * Converts each ClickEvent into a MapClick with MapClick's from() and emits it, suspending until
 * the downstream collector returns.
 */
package indoormap.servicenow

import kotlinx.coroutines.flow.FlowCollector
import map.click.MapClick
import map.state.ClickEvent

class MapClickMapCollector(private val collector: FlowCollector<MapClick>) :
    FlowCollector<ClickEvent> {
  override suspend fun emit(value: ClickEvent): Unit = collector.emit(with(MapClick) { value.from() })
}
