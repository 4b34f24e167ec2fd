/*
 * Text and visibility flag for the point-of-interest selection header.
 */
package indoormap.pointofinterest

data class PointOfInterestUiModel(
    val selectedText: String,
    val headerVisible: Boolean
)
