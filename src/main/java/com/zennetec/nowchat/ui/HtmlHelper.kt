/*
 * Turns an HTML string into styled text. Jsoup first adds a bullet to each list item inside an
 * unordered list, then Android parses the result in compact mode.
 */
package com.zennetec.nowchat.ui

import org.jsoup.Jsoup
import android.text.Html
import org.jsoup.nodes.Document

class HtmlHelper {
    // Prefixes each item of an unordered list with a bullet character.
    private fun replaceUnorderedListTags(htmlString: String): String {
        val doc: Document = Jsoup.parse(htmlString)

        doc.select("ul").forEach { ul ->
            ul.select("li").forEach { li ->
                li.prependText("\u2022 ")
            }
        }

        return doc.html()
    }

    fun fromHtml(html: String): CharSequence {
        return Html.fromHtml(replaceUnorderedListTags(html), Html.FROM_HTML_MODE_COMPACT)
    }
}
