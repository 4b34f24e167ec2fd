/*
 * Copies an Attribution's title and url into the package's own DrareVel value.
 */
package app.privadex

import app.indoormap.model.Attribution

data class DrareVel(val title: String, val url: String) {
    companion object {
        fun Attribution.create() = DrareVel(
            title = title,
            url = url,
        )
    }
}
