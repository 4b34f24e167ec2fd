/*
 * Converts HTML strings for display: asHtml renders formatted text and stripHtml keeps plain text
 * only. Both pass null through.
 */
package com.zennetec.nowchat.utilities

import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import org.jsoup.safety.Cleaner
import org.jsoup.safety.Safelist

internal object StringUtils {

    /**
     * An empty safelist, so cleaning keeps no tags or attributes, only text.
     */
    private val htmlCleaner = Cleaner(Safelist.none())

    fun asHtml(html: String?): CharSequence? {
        @Suppress("deprecation")
        return html?.replace("\t", "")?.let {
            Html.fromHtml(it, FROM_HTML_MODE_COMPACT)
        }
    }

    fun stripHtml(html: String?): String? {
        return html?.let {
            // Cleaning keeps only body text, and trim drops the surrounding whitespace.
            htmlCleaner.clean(org.jsoup.Jsoup.parse(it))
                .text()
                .trim()
        }
    }

}
