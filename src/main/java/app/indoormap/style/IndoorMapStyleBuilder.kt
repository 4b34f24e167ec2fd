/*
 * Turns an IndoorMapStyle into a PlaceStyle, reporting failure through Result.
 */
package app.indoormap.style

import app.privadex.PlaceStyle

interface IndoorMapStyleBuilder {
    fun buildStyle(indoorMapStyle: IndoorMapStyle): Result<PlaceStyle>
}
