/*
 * Exposes an IndoorState.Active flow filtered through LocationFilterCollector, so only states
 * whose indoor location has a zone reach the collector.
 */
package indoormap.servicenow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import map.state.IndoorState

/**
LOCATION INSTANCE FILTERS
 */
class LocationFilterFlow(private val source: Flow<IndoorState.Active>) : Flow<IndoorState.Active> {
  override suspend fun collect(collector: FlowCollector<IndoorState.Active>) {
    source.collect(LocationFilterCollector(collector))
  }
}
