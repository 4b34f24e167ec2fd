/*
 * Wraps a redirect URL from JSON and turns it into a usable absolute address: fullUrl first
 * repairs strings that java.net.URI rejects, then resolves relative paths against the environment
 * URL, and the other checks and fullVideoUrl are all derived from fullUrl. environmentUrl is read
 * on each access, so results follow the manager's current environment.
 */
package com.zennetec.sdk.rest.models.general

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import app.request.DeepLinkLauncher
import app.core2.ServiceNowManager
import logging.AppLogger
import util.VideoUrlUtils
import app.logging.Logger2
import com.google.gson.annotations.SerializedName
import java.net.URI
import java.net.URISyntaxException

open class UrlModel(
    @SerializedName("RedirectURL")
    val redirectURL: String? = null
) : Parcelable {

    fun isValidUrl() = URLUtil.isValidUrl(fullUrl)

    fun isAssetsUri() = fullUrl.startsWith(ASSETS_PROTOCOL)

    fun isEmpty() = redirectURL?.isBlank() != false

    internal open val environmentUrl: String?
        get() = ServiceNowManager.getInstance().getEnvironmentId()

    /**
     * Returns an empty string when redirectURL is null or blank. URLs that already start with the
     * environment URL, ignoring case, or that use a custom scheme are returned as processed; a
     * relative one is prefixed, so 'a/b' becomes the environment URL plus '/a/b', while '/a/b' is
     * appended directly. If URI parsing throws, the error is logged and the unresolved processed
     * string is returned.
     */
    val fullUrl: String
        get() {
            redirectURL?.takeIf { it.isNotBlank() }?.let { rawUrl ->
                var processedUrl = getProcessedUrl(rawUrl)
                try {
                    val uri = URI(processedUrl)
                    if (processedUrl.startsWith(environmentUrl.toString(), true)) {
                        return processedUrl
                    } else if (DeepLinkLauncher.isCustomScheme(processedUrl)) {
                        return processedUrl
                    } else if (Uri.parse(processedUrl).isRelative || !uri.isAbsolute) {
                        // Resolve relative URLs against the environment root
                        processedUrl = "${if (rawUrl.startsWith("/")) environmentUrl else "$environmentUrl/"}$processedUrl"
                    }
                } catch (e: Exception) {
                    Logger2.logException(e, "Invalid form for redirectURL: $rawUrl")
                }
                return processedUrl
            }
            return ""
        }

    val fullVideoUrl: String get() {
        val baseUrl = this.fullUrl
        val isVideoUrl = VideoUrlUtils.isYouTubeUrl(baseUrl) || VideoUrlUtils.isVimeoUrl(baseUrl)
        return if (isVideoUrl) VideoUrlUtils.toEmbedUrl(baseUrl) else baseUrl
    }

    /**
     * Only strings that java.net.URI cannot parse are changed: double quotes become %22 and other
     * characters outside the kept set are percent-encoded, so a space becomes %20, while '%' is
     * kept so existing escapes are not encoded twice.
     */
    private fun getProcessedUrl(rawUrl: String): String {
        val replacements = mapOf(
            "\"" to "%22",
        )

        var processedUrl = rawUrl
        try {
            URI(processedUrl)
        } catch (e: URISyntaxException) {
            // Replace and encode characters that java.net.URI rejects
            replacements.forEach { (old, new) ->
                processedUrl = processedUrl.replace(old, new)
            }

            processedUrl = Uri.encode(processedUrl, "-_.~!*'();:@&=+$,/?#%")

            AppLogger.log("processed URL = %s", processedUrl)
        }

        return processedUrl
    }

    fun getUri(): Uri {
        return Uri.parse(fullUrl)
    }

    /**
     * False when either side is missing or not hierarchical; a relative fullUrl counts as the same
     * host.
     */
    fun isUrlHostSameAsEnvironment(): Boolean {
        val environment = environmentUrl
        val fullUrl = this.fullUrl
        if (environment.isNullOrEmpty() || fullUrl.isEmpty()) return false

        val environmentUri = Uri.parse(environment)
        if (!environmentUri.isHierarchical) return false

        val urlUri = Uri.parse(fullUrl)
        if (!urlUri.isHierarchical) return false

        if (urlUri.isRelative) return true

        return environmentUri.host == urlUri.host
    }

    /**
     * Equality and hashCode use only redirectURL, and the class check keeps a subclass unequal to
     * a base instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UrlModel

        if (redirectURL != other.redirectURL) return false

        return true
    }

    override fun hashCode(): Int {
        return redirectURL.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(redirectURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val ASSETS_PROTOCOL = "file:///android_asset"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UrlModel> {
            // Always rebuilds a base UrlModel, so a subclass comes back as a plain UrlModel.
            override fun createFromParcel(parcel: Parcel) = UrlModel(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<UrlModel>(size)
        }
    }
}
