package com.zennetec.nowchat.utilities

import android.view.View
import io.noties.markwon.LinkResolverDef

/**
 * A markdown link resolver that launches links through the [LinkLauncher].
 *
 * @param linkLauncher for opening the link
 *
 * Typical usage:
 * ```
 *     Markwon.builder(textView.context)
 *         .usePlugin(WebViewMarkwonPlugin(WebViewLinkResolver(linkLauncher)))
 *         .build()
 *         .setMarkdown(textView, nowChatMessageText)
 * ```
 */
class WebViewLinkResolver(private val linkLauncher: LinkLauncher) : LinkResolverDef() {
    /**
     * Every link in the markdown is handed to the launcher with the view's context; no other
     * handling is applied here.
     */
    override fun resolve(view: View, link: String) {
        linkLauncher.launch(view.context, link)
    }
}
