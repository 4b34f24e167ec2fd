/*
 * Reduces URL hosts to a short name and wraps a few Android URL checks. extractHost maps the
 * analytics vanity host to the configured instance name, keeps IPv4-looking hosts whole, and
 * otherwise returns the host's first label; any parse failure is logged and gives null.
 */
package app.upload2

import android.net.Uri
import android.webkit.URLUtil
import app.core2.AppMetadata
import logging.Logger
import com.zennetec.sdk.rest.models.general.UrlModel
import java.util.Locale

class UrlHostParser(private val constants: AppMetadata) {
    private val ipv4Pattern: Regex = Regex("^\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}.\\d{1,3}\$")

    private fun stripFirstLabel(host: String): String {
        val first = host.indexOf(".")
        if (first == -1) {
            return host // has one or zero labels
        }
        // Starting one character before the first dot finds that same dot, so the result is the
        // first label, lowercased: "Acme.example.com" gives "acme". A host without dots comes back
        // unchanged and is not lowercased.
        val second = host.indexOf(".", first - 1)
        return host.substring(0, second).lowercase(Locale.getDefault())
    }

    fun extractHost(url: String?): String? {
        return if (url.isNullOrEmpty()) {
            null
        } else {
            try {
                val host: String? = Uri.parse(url).host
                if (host.isNullOrEmpty()) {
                    null
                } else if (host == constants.getAnalyticsVanityUrl()) {
                    constants.getAnalyticsInstanceName()
                } else {
                    if (host.matches(ipv4Pattern)) {
                        // these contain dots but should not be modified
                        host
                    } else {
                        stripFirstLabel(host)
                    }
                }
            } catch (e: Exception) {
                Logger.appLogger.error(e)
                null
            }
        }
    }

    fun isHttpUri(uri: Uri?): Boolean {
        // A null uri becomes the string "null", which neither check accepts, so the result is
        // false.
        return URLUtil.isHttpUrl(uri.toString()) || URLUtil.isHttpsUrl(uri.toString())
    }

    fun isSameHostAsEnvironment(url: String?): Boolean {
        return UrlModel(url).isUrlHostSameAsEnvironment()
    }

    fun isValidUri(uri: Uri?): Boolean {
        return URLUtil.isValidUrl(uri.toString())
    }
}
