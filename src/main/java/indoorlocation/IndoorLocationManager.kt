/*
 * Contract for indoor tracking: start takes a source config and scope, location and heading
 * updates arrive as state flows, and stop ends tracking.
 */
package indoorlocation

import app.location.state.HeadingState
import app.location.state.ProvidedLocationState
import indoorlocation2.LocationSourceConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface IndoorLocationManager {
    val locationEvents: StateFlow<ProvidedLocationState>
    val statusFlow: StateFlow<HeadingState>
    suspend fun start(locationProviderType: LocationSourceConfig, coroutineScope: CoroutineScope): Result<Unit>
    fun stop(): Result<Unit>
}
