package com.zennetec.nowchat.utilities

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.helpers.UrlUtils
import java.net.URLDecoder

/**
 * Provides functionalities for launching links.
 */
@NowChatScope
class LinkLauncher(val urlUtils: UrlUtils, val nowChat: NowChat) {
    /**
     * Attempts to parse the [urlString] and relay to [nowChatCallback.loadUri]
     *
     * @param[context] The context interacting with this functionality.
     * @param[urlString] A string representing the URL to relay as a uri.
     */
    fun launch(context: Context, urlString: String) {
        try {
            val uri = Uri.parse(urlString)
            // A relative link is rebuilt on the scheme and authority of the configured base URL
            // before launching.
            if (uri.isRelative) {
                val baseUri = Uri.parse(urlUtils.baseUrl.get())
                // The built URI percent-encodes the path, so it is decoded back to keep characters
                // already present in urlString.
                val decodedUrl = URLDecoder.decode(
                    Uri.Builder()
                        .scheme(baseUri.scheme)
                        .authority(baseUri.authority)
                        .path(urlString)
                        .build()
                        .toString(),
                    "UTF-8"
                )
                launch(context, Uri.parse(decodedUrl))
            } else {
                launch(context, uri)
            }
        } catch (e: RuntimeException) {
            NowChatLog.e(
                "LinkLauncher: Exception thrown while launching link - probably from parsing urlString: $urlString; Message: ${e.message}"
            )
        }
    }

    /**
     * Relays to [nowChatCallback.loadUri]
     *
     * @param[context] The context interacting with this functionality.
     * @param[url] A Uri to relay in order to be launched somewhere.
     */
    fun launch(context: Context, url: Uri) {
        // Absolute URIs are passed through absolutePathifyUri as well; a null result means there
        // is nothing to load.
        val path = urlUtils.absolutePathifyUri(url)

        if (path != null) {
            nowChat.nowChatCallback.loadUri(path, context)
        } else {
            NowChatLog.e("LinkLauncher: Null path, nothing to launch")
        }
    }

    companion object {
        /**
         * Provides the [LinkLauncher] to the UI as a CompositionLocal
         */
        val LocalLinkLauncherSupplier: ProvidableCompositionLocal<LinkLauncher> =
            compositionLocalOf { error("No LinkLauncher provided") }
    }
}
