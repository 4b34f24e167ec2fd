/*
 * Combines a system accessibility flag from a ConfigSource with zoom-button and map-pattern flags
 * from MapAccessibilityPreferences into one AccessibilityConfiguration. Setters write straight
 * through to the preferences. Fetching reads them back only after the source succeeds, so a failed
 * source result passes on unchanged.
 */
package app.accessibility2

import app.accessibility.AccessibilityConfiguration
import app.accessibility.ConfigSource
import accessibility.AccessibilitySettings
import accessibility.MapAccessibilityPreferences

class AccessibilityIndoorMapSettings(
    private val accessibilityModeProvider: ConfigSource,
    private val indoorMapPersistence: MapAccessibilityPreferences,
) : AccessibilitySettings {
    override fun setMapPatternsEnabled(enabled: Boolean) {
        indoorMapPersistence.setMapPatternsEnabled(enabled)
    }

    override fun setZoomButtonsEnabled(enabled: Boolean) {
        indoorMapPersistence.setZoomButtonsEnabled(enabled)
    }

    /**
     * mapCatching turns any exception thrown while reading preferences or building the
     * configuration into a failed Result.
     */
    override suspend fun fetchAccessibilitySettings(): Result<AccessibilityConfiguration> =
        @Suppress("UNCHECKED_CAST")
        (accessibilityModeProvider.provide() as Result<Boolean>).mapCatching { systemEnabled ->
            val zoomButtonsEnabled = indoorMapPersistence.isZoomButtonsEnabled
            val patternsEnabled = indoorMapPersistence.isMapPatternsEnabled
            AccessibilityConfiguration(
                zoomButtonsVisible = zoomButtonsEnabled,
                mapPatternsVisible = patternsEnabled,
                isAccessibilityModeOn = systemEnabled,
            )
        }
}
