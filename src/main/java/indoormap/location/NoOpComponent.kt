/*
 * Location component under the imported alias whose start and stop do nothing.
 */
package indoormap.location

import app.indoor.LocationProvider as LocationComponent

class NoOpComponent : LocationComponent() {
    override fun stop() = Unit
    override fun start() = Unit
}
