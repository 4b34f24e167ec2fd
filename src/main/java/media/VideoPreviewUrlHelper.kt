package media

import util.VideoUrlUtils

/**
 * Preview images of videos. YouTube serves fixed-size thumbnails per video id; other links have no
 * preview image.
 */
object VideoPreviewUrlHelper {

    /** YouTube thumbnail names with their widths, smallest first. */
    private val THUMBNAILS = listOf(120 to "default", 320 to "mqdefault", 480 to "hqdefault", 640 to "sddefault")

    @JvmStatic
    fun hasImageUrl(videoUrl: String?): Boolean = VideoUrlUtils.youTubeId(videoUrl) != null

    /**
     * The smallest thumbnail at least [width] wide (the largest one when the view is wider or not
     * measured yet); null when the video has no preview image.
     */
    @JvmStatic
    fun resizedUrl(videoUrl: String?, width: Int, height: Int): String? {
        val id = VideoUrlUtils.youTubeId(videoUrl) ?: return null
        val name = THUMBNAILS.firstOrNull { width > 0 && it.first >= width }?.second ?: THUMBNAILS.last().second
        return "https://img.youtube.com/vi/$id/$name.jpg"
    }

    /** The video link in the form previews are recorded under (see ScrollTracker.getPreviewUrl). */
    @JvmStatic
    fun originalUrl(videoUrl: String?): String = VideoUrlUtils.normalize(videoUrl)
}
