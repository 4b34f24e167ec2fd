/*
 * Copies a Legend's title and image into the package's own MapLegend value.
 */
package app.privadex

import app.indoormap.model.Legend

data class MapLegend(val title: String, val image: String) {
    companion object {
        fun Legend.fromSource() = MapLegend(
            title = title,
            image = image,
        )
    }
}
