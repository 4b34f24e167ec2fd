/*
 * Contract for a single on/off flag read through isEnabled.
 */
package app.core2

interface FeatureToggle {
    val isEnabled: Boolean
}
