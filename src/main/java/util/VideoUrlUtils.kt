package util

import android.net.Uri

/**
 * Recognises the video links the app plays: YouTube and Vimeo pages (played through their embed
 * players) and direct video files.
 */
object VideoUrlUtils {

    private val DIRECT_VIDEO_EXTENSIONS = setOf("mp4", "m4v", "webm", "mkv", "mov", "3gp", "m3u8", "mpd")

    @JvmStatic
    fun isYouTubeUrl(url: String?): Boolean = youTubeId(url) != null

    @JvmStatic
    fun isVimeoUrl(url: String?): Boolean = vimeoId(url) != null

    /** Direct file link: http(s) URL whose path ends in a video file extension. */
    @JvmStatic
    fun isDirectUrl(url: String?): Boolean {
        val uri = parse(url) ?: return false
        val extension = uri.lastPathSegment?.substringAfterLast('.', "")?.lowercase() ?: return false
        return extension in DIRECT_VIDEO_EXTENSIONS
    }

    @JvmStatic
    fun isEmbeddable(url: String?): Boolean = isYouTubeUrl(url) || isVimeoUrl(url) || isDirectUrl(url)

    /** YouTube and Vimeo page links become their embed player links; other links are kept. */
    @JvmStatic
    fun toEmbedUrl(url: String): String {
        youTubeId(url)?.let { return "https://www.youtube.com/embed/$it" }
        vimeoId(url)?.let { return "https://player.vimeo.com/video/$it" }
        return url
    }

    /** One key per video: the embed link for YouTube/Vimeo, the trimmed link otherwise, "" for null. */
    @JvmStatic
    fun normalize(url: String?): String {
        val trimmed = url?.trim().orEmpty()
        return if (trimmed.isEmpty()) trimmed else toEmbedUrl(trimmed)
    }

    private fun parse(url: String?): Uri? {
        if (url.isNullOrBlank()) return null
        val uri = Uri.parse(url.trim())
        val scheme = uri.scheme?.lowercase()
        return if ((scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()) uri else null
    }

    /** The YouTube video id of a YouTube link, else null. */
    @JvmStatic
    fun youTubeId(url: String?): String? {
        val uri = parse(url) ?: return null
        val host = uri.host!!.lowercase().removePrefix("www.").removePrefix("m.")
        val segments = uri.pathSegments
        val id = when (host) {
            "youtu.be" -> segments.firstOrNull()
            "youtube.com", "youtube-nocookie.com" -> when (segments.firstOrNull()) {
                "watch" -> uri.getQueryParameter("v")
                "embed", "shorts", "live", "v" -> segments.getOrNull(1)
                else -> null
            }
            else -> null
        }
        return id?.takeIf { it.isNotBlank() }
    }

    private fun vimeoId(url: String?): String? {
        val uri = parse(url) ?: return null
        val host = uri.host!!.lowercase().removePrefix("www.")
        if (host != "vimeo.com" && host != "player.vimeo.com") return null
        return uri.pathSegments.lastOrNull { segment -> segment.all { it.isDigit() } }
    }
}
