package com.zennetec.nowchat.utilities

import tv.a_2
import tv.g

/**
 * A markdown plugin that configures the [WebViewLinkResolver] as the link resolver.
 *
 * Usage: `Markwon.builder(context).usePlugin(WebViewMarkwonPlugin(WebViewLinkResolver(linkLauncher)))`
 *
 * @param webViewLinkResolver the injected resolver that will handle launching URLs found in markdown.
 */
internal class WebViewMarkwonPlugin(
    private val webViewLinkResolver: WebViewLinkResolver
) : a_2() {

    /**
     * Replaces the configuration's link resolver so markdown links go through WebViewLinkResolver.
     */
    override fun configureConfiguration(builder: g.b) {
        builder.i(webViewLinkResolver)
    }
}
