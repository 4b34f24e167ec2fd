package app.urls

import android.net.Uri
import android.webkit.URLUtil
import androidx.core.util.PatternsCompat

/**
 * Validates URLs using multiple methods in order from strict to loose:
 * 1. URLUtil.isNetworkUrl() - Android's strict HTTP/HTTPS URL check
 * 2. PatternsCompat.WEB_URL - Android's pattern matcher for less strict URLs
 * 3. URI parsing - Check if it's a valid relative URI with a path
 */
class UrlValidator {
    /**
     * A URL passes if any of the three checks accepts it, so a bare relative path such as "docs/a"
     * also returns true.
     */
    fun isWebUrl(url: String): Boolean {
        if (
            URLUtil.isNetworkUrl(url) ||
            PatternsCompat.WEB_URL.matcher(url).matches()
        ) return true

        return try {
            // try to parse as a relative URI and
            // consider it as a valid web URL if the path is not null
            val uri = Uri.parse(url)
            // Only relative URIs reach true here; an absolute URI that failed both checks above is
            // rejected.
            uri.isRelative && uri.path != null
        } catch (e: Exception) {
            // we can safely ignore the exception as the url is not valid
            false
        }
    }
}
