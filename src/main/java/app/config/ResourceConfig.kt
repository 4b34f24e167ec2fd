/*
 * Implements ConfigSource mostly with fixed values. Only label reads from Android Resources, and
 * it returns a failure when that string is blank. The numeric values are constants that are always
 * wrapped in Result.success. isEnabled is always false, unitSystem is fixed at LoadState.Loading
 * and routeMode at IndoorMode.AllowOutdoor.
 */
package app.config

import android.annotation.SuppressLint
import android.content.res.Resources
import app.map2.LoadState
import app.navigation.IndoorMode
import app.ui.ColorIds
import app.util.ColorUtils2

class ResourceConfig(
    private val resources: Resources,
) : ConfigSource {

    /**
     * Constants behind the getters below, whose Results never fail.
     */
    private val defaultZoomValue: Double = 1.0
    private val scaleValue: Float = 0.3f
    private val pitchValue: Float = 0.1f
    private val zoomValue: Double = 3.0

    override val unitSystem: LoadState = LoadState.Loading

    override val isEnabled: Boolean
        get() = false

    // Fails with MissingConfig when the configured resource value is not usable.
    @get:SuppressLint("ResourceType")
    override val label: Result<String>
        get() = resources.getString(ColorIds.label).takeIf { it.isNotBlank() }
            ?.let { Result.success(it) }
            ?: Result.failure(ConfigException.MissingConfig)

    override val pitch: Result<Float>
        get() = Result.success(pitchValue)

    override val zoom: Result<Double>
        get() = Result.success(zoomValue)

    override val scale: Result<Float>
        get() = Result.success(scaleValue)

    override val defaultZoom: Result<Double>
        get() = Result.success(defaultZoomValue)

    override val routeMode: IndoorMode
        get() = IndoorMode.AllowOutdoor
}
