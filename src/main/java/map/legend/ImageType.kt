package map.legend

import androidx.annotation.DrawableRes

/**
 * The image of a map legend row: loaded from a URL, or a drawable of the app.
 */
sealed class ImageType {
    data class Url(val url: String) : ImageType()

    data class Resource(@DrawableRes val resourceId: Int) : ImageType()
}
