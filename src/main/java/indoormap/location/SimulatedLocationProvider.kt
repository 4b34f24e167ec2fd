/*
 * Replays a route read from an asset file as timed indoor positions. startTracking parses the
 * whole file first, so parse and I/O errors reach the caller before any coroutine starts. It then
 * launches a job that emits each point one second apart. stop cancels that job, and headings are
 * never emitted.
 */
package indoormap.location

import android.content.res.AssetManager
import app.config.ConfigSource
import indoorlocation2.IndoorHeading
import indoorlocation2.IndoorLocation
import indoorlocation2.ProviderName
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SimulatedLocationProvider(
    private val assetManager: AssetManager,
    private val simulatedRouteFileName: String,
    private val indoorMapDefaultConfigurationProvider: ConfigSource,
    private val coroutineScope: CoroutineScope,
) : LocationProvider {
    /**
     * Holds the running replay so that stop and a restart can cancel it; it is null when idle.
     */
    private var trackingJob: Job? = null

    private val _locations = MutableSharedFlow<IndoorLocation>()
    override val locations: SharedFlow<IndoorLocation> = _locations

    private val _headings = MutableSharedFlow<IndoorHeading>()
    override val headings: SharedFlow<IndoorHeading> = _headings

    // Each route line holds comma-separated latitude, longitude and floor.
    @Throws(IOException::class)
    private fun parseRoute(fileName: String): List<IndoorLocation> {
        // An empty name is reported as a missing file instead of being passed to
        // AssetManager.open.
        if (fileName.isEmpty()) {
            throw FileNotFoundException(fileName)
        }
        // map on an Iterable is eager, so every line is read and converted inside use, before the
        // reader is closed.
        return BufferedReader(InputStreamReader(assetManager.open(fileName))).use { reader ->
            RouteLineIterable(reader)
                .map { it.split(",") }
                .map {
                    IndoorLocation(
                        providerName = ProviderName.Simulated,
                        latitude = it[0].toDouble(),
                        longitude = it[1].toDouble(),
                        floor = it[2].toDouble(),
                        accuracy = indoorMapDefaultConfigurationProvider.pitch.getOrThrow(),
                    )
                }
        }
    }

    override fun stop() {
        trackingJob?.cancel()
        trackingJob = null
    }

    @Throws(IOException::class)
    override fun startTracking() {
        val locations = parseRoute(simulatedRouteFileName)
        // A second start without stop restarts the replay from the first point.
        trackingJob?.cancel()
        trackingJob = coroutineScope.launch {
            for (location in locations) {
                // When nothing collects, this emit drops the point and the delay still runs, so
                // the replay keeps advancing in real time.
                _locations.emit(location)
                delay(1000)
            }
        }
    }

    private class RouteLineIterable(private val reader: BufferedReader) : Iterable<String> {
        /**
         * Iteration does not close the reader; parseRoute closes it once the route is read.
         */
        override fun iterator(): Iterator<String> = reader.lines().iterator()
    }

    companion object
}
