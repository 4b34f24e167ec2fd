/*
 * Provider that never emits anything: nothing here emits to its flows, and starting or stopping
 * has no effect.
 */
package indoormap.location

import indoorlocation2.IndoorHeading
import indoorlocation2.IndoorLocation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class NoOpLocationProvider : LocationProvider {
    override val locations: SharedFlow<IndoorLocation> = MutableSharedFlow()

    override val headings: SharedFlow<IndoorHeading> = MutableSharedFlow()

    override fun startTracking() = Unit
    override fun stop() = Unit
}
