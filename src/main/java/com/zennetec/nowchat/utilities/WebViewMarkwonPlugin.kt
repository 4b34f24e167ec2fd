package com.zennetec.nowchat.utilities

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration

/**
 * A markdown plugin that configures the [WebViewLinkResolver] as the link resolver.
 *
 * Usage: `Markwon.builder(context).usePlugin(WebViewMarkwonPlugin(WebViewLinkResolver(linkLauncher)))`
 *
 * @param webViewLinkResolver the injected resolver that will handle launching URLs found in markdown.
 */
class WebViewMarkwonPlugin(
    private val webViewLinkResolver: WebViewLinkResolver
) : AbstractMarkwonPlugin() {

    /**
     * Replaces the configuration's link resolver so markdown links go through WebViewLinkResolver.
     */
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        builder.linkResolver(webViewLinkResolver)
    }
}
