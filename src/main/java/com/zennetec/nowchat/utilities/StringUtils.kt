package com.zennetec.nowchat.utilities

import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import e50.a_2
import e50.b

internal object StringUtils {

    private val htmlCleaner = a_2(b.e())

    fun String?.asHtml(): CharSequence? {
        @Suppress("deprecation")
        return this?.replace("\t", "")?.let {
            Html.fromHtml(it, FROM_HTML_MODE_COMPACT)
        }
    }

    /**
     * Returns only the text of the HTML with surrounding whitespace trimmed; null stays null.
     */
    fun String?.stripHtml(): String? {
        return this?.let {
            htmlCleaner.c(org.jsoup.Jsoup.a(it))
                .y1()
                .trim()
        }
    }

}
