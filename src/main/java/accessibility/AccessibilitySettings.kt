/*
 * Contract for loading the accessibility configuration asynchronously and for switching map
 * patterns and zoom buttons on or off.
 */
package accessibility

import app.accessibility.AccessibilityConfiguration

interface AccessibilitySettings {
    suspend fun fetchAccessibilitySettings(): Result<AccessibilityConfiguration>
    fun setMapPatternsEnabled(enabled: Boolean)
    fun setZoomButtonsEnabled(enabled: Boolean)
}
