/*
 * Maps the accessibility preference for map patterns to a style state: Enabled when it is on,
 * otherwise Disabled.
 */
package app.indoormap.state

import accessibility.MapAccessibilityPreferences
import app.indoormap.style.MapStyleState

class IndoorMapStateResolver(
    private val indoorMapPersistence: MapAccessibilityPreferences
) {
    fun resolveState(): MapStyleState =
        if (indoorMapPersistence.isMapPatternsEnabled) {
            MapStyleState.Enabled
        } else {
            MapStyleState.Disabled
        }
}
