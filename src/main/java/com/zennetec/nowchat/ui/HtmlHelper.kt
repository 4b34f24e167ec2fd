package com.zennetec.nowchat.ui

import org.jsoup.Jsoup as a_2
import android.text.Html
import d50.m

class HtmlHelper {
    // Prefixes each item of an unordered list with a bullet character.
    private fun replaceUnorderedListTags(htmlString: String): String {
        val doc: m = a_2.a(htmlString)

        // Each list item gets a bullet prefix because compact HTML rendering drops list markers.
        doc.R0("ul").forEach { ul ->
            app.cache.R0("li").forEach { li ->
                li.j1("\u2022 ")
            }
        }

        return doc.U0()
    }

    fun fromHtml(html: String): CharSequence {
        // Compact mode keeps block elements on single line breaks.
        return Html.fromHtml(replaceUnorderedListTags(html), Html.FROM_HTML_MODE_COMPACT)
    }
}
