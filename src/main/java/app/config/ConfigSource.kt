/*
 * Contract for configuration values; five of them are wrapped in Result, so a missing value comes
 * back as a failure instead of a thrown exception.
 */
package app.config

import app.map2.LoadState
import app.navigation.IndoorMode

interface ConfigSource {
    val isEnabled: Boolean
    val label: Result<String>
    val pitch: Result<Float>
    val zoom: Result<Double>
    val unitSystem: LoadState
    val scale: Result<Float>
    val defaultZoom: Result<Double>
    val routeMode: IndoorMode
}
