package com.zennetec.nowchat.utilities

import android.widget.TextView
import tv.e_2
import tv.s

/**
 * A utility for displaying markdown.
 *
 * @property[webViewMarkwonPlugin] The plug-in for leveraging webviews for markdown.
 */
internal class MarkdownUtils(private val webViewMarkwonPlugin: WebViewMarkwonPlugin) {
    /**
     * Builds a markdown renderer with [webViewMarkwonPlugin] and renders
     * [markdown] into the specified [textView].
     *
     * @param[textView] The [TextView] to which to append the supplied [markdown].
     * @param[markdown] The actual markdown to render into the [textView].
     */
    fun showMarkdown(textView: TextView, markdown: String) {
        // A new renderer is built on every call, so the plugin is applied each time markdown is
        // shown.
        e_2
            .a(textView.context)
            .a(s.a())
            .a(webViewMarkwonPlugin)
            .build()
            .b(textView, markdown)
    }
}
