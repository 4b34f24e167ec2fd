/*
 * Sealed root of styles; ThemedStyleBuilder's when must cover every subclass.
 */
package app.indoormap.style

sealed class IndoorMapStyle {
}
