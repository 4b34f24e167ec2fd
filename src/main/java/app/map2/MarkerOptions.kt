/*
 * Holds drawing settings for one marker; only icon name and icon scale have non-null defaults.
 */
package app.map2

/**
 * The generated equals and hashCode compare the Array fields by reference, not by content.
 */
data class MarkerOptions(
    val iconName: String = "default_marker_icon",
    val title: String? = null,
    val iconScale: Float? = 0.7f,
    val titleColor: String? = null,
    val titleAnchor: String? = null,
    val iconAnchor: String? = null,
    val titleOffset: Array<Float>? = null,
    val iconOffset: Array<Float>? = null,
    val titleFontSize: Float? = null,
) {
    companion object
}
