/*
 * Contract for sources that publish indoor positions and headings as shared flows between
 * startTracking and stop.
 */
package indoormap.location

import indoorlocation2.IndoorHeading
import indoorlocation2.IndoorLocation
import java.io.IOException
import kotlinx.coroutines.flow.SharedFlow

interface LocationProvider {
    val locations: SharedFlow<IndoorLocation>
    val headings: SharedFlow<IndoorHeading>

    @Throws(IOException::class)
    fun startTracking()
    fun stop()
}
