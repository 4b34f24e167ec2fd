package com.zennetec.nowchat.utilities

import android.widget.TextView
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin

/**
 * A utility for displaying markdown.
 *
 * @property[webViewMarkwonPlugin] The plug-in for leveraging webviews for markdown.
 */
class MarkdownUtils(private val webViewMarkwonPlugin: WebViewMarkwonPlugin) {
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
        Markwon
            .builder(textView.context)
            .usePlugin(SoftBreakAddsNewLinePlugin.create())
            .usePlugin(webViewMarkwonPlugin)
            .build()
            .setMarkdown(textView, markdown)
    }
}
