/*
 * Turns plain or HTML text into Spannable text with clickable links, and builds themed HTML for
 * display. Both linkify paths first check hasLinkableContent and parse the text as HTML. They then
 * swap URLSpans for LinkSpanFactory spans in replaceUrlSpans, run Android's Linkify over a
 * Spannable, and move its ClickableSpans onto the result with copyClickableSpans.
 * buildThemeStyleHtml and renderThemedHtml separately put theme colors into a document's head.
 */
package com.zennetec.mobilesky.utils

import android.text.Html
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import android.webkit.URLUtil
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import activitystream.LinkSpanFactory
import app.util.ColorUtils2
import logging.AppLogger
import org.jsoup.Jsoup
import app.state.ThemeColors
import java.util.regex.Pattern

object TextLinkifier {

    @JvmStatic
    fun linkifyHtml(clickableSpanBuilder: LinkSpanFactory, text: String, htmlImageGetter: Html.ImageGetter): CharSequence {
        // HTML parsing collapses blocks of whitespace into a single whitespace,
        // so line breaks are turned into <br/> tags first
        val preformattedHtmlString = text
            .replace("\r\n", "<br/>", true)
            .replace("\r", "<br/>", true)
            .replace("\n", "<br/>", true)

        // Only this first parse gets the image getter, and this object is what the method returns.
        val spannable = HtmlCompat.fromHtml(preformattedHtmlString, HtmlCompat.FROM_HTML_MODE_LEGACY, htmlImageGetter, null)
        if (spannable !is Spannable) {
            AppLogger.debug("Unable to add links due to wrong spannable type %s", spannable::class.java)
            // Returns the original input, with its own line breaks and any tags left as raw text.
            return text
        }

        if (hasLinkableContent(text)) {
            replaceUrlSpans(clickableSpanBuilder, spannable)
            // A second parse of the same HTML receives the Linkify spans
            val modifiableSpanned = Html.fromHtml(preformattedHtmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val modifiableSpannableAdder = modifiableSpanned as? Spannable
                ?: run {
                    AppLogger.debug("Unable to add links due to wrong spannable type %s", modifiableSpanned::class.java)
                    return text
                }
            LinkifyCompat.addLinks(modifiableSpannableAdder, Patterns.EMAIL_ADDRESS, "mailto:")
            LinkifyCompat.addLinks(modifiableSpannableAdder, Patterns.PHONE, "tel:", boundaryFilter, Linkify.sPhoneNumberTransformFilter)
            LinkifyCompat.addLinks(modifiableSpannableAdder, Patterns.WEB_URL, null)
            // The links Linkify made are copied as they are, not passed through LinkSpanFactory,
            // at the offsets found in the second parse of the same string.
            return copyClickableSpans(spannable, modifiableSpannableAdder)
        } else {
            return spannable
        }
    }

    @JvmStatic
    fun linkifyText(clickableSpanBuilder: LinkSpanFactory, description: CharSequence): CharSequence {
        // Only text that passes hasLinkableContent is parsed as HTML. Example: "call 5551234"
        // fails the whole-string PHONE match because of its leading word and has no '@' or tag, so
        // it comes back unchanged.
        return if (!hasLinkableContent(description.toString())) {
            description
        } else {

            // Replace BBCode [code] and [/code] with HTML code tags.
            val withBBCodeTagsAsHtmlCodeTags = description.toString()
                .replace("[code]", "<code>", true)
                .replace("[/code]", "</code>", true)

            val spanned = Html.fromHtml(withBBCodeTagsAsHtmlCodeTags, Html.FROM_HTML_MODE_LEGACY)
            val spannable = spanned as? Spannable
                ?: run {
                    AppLogger.debug("Unable to add links due to wrong spannable type %s", spanned::class.java)
                    return description
                }

            // replaceUrlSpans edits its argument in place and returns it, so target and spannable
            // are the same object.
            val target = replaceUrlSpans(clickableSpanBuilder, replaceUrlSpans(clickableSpanBuilder, spannable))

            Linkify.addLinks(spannable, Linkify.ALL)

            copyClickableSpans(target, replaceUrlSpans(clickableSpanBuilder, spannable))
        }
    }

    /**
     * Accepts a phone match only when the character before it and the one at its end are a space
     * or newline, or lie outside the text. Example: "tel 5551234 ok" links, while in "id5551234"
     * the preceding 'd' rejects it.
     */
    private val boundaryFilter = Linkify.MatchFilter { s: CharSequence, start: Int, end: Int ->
        // Blank or newline on both sides of the (phone number) match?
        isWhitespaceAt(s, start - 1) && isWhitespaceAt(s, end)
    }

    private fun isWhitespaceAt(charSequence: CharSequence, index: Int): Boolean {
        return try {
            // Indexes -1 and length throw, and catching that makes the start and end of the text
            // count as boundaries.
            setOf(' ', '\n').contains(charSequence[index])
        } catch (e: Exception) {
            // If it's out of bounds, sure, call that a boundary.
            true
        }
    }

    @JvmStatic
    fun buildThemeStyleHtml(themeColors: ThemeColors, removeMargins: Boolean): String {
        val colorPrimary = ColorUtils2.toHexString(themeColors.primaryColor)
        val colorAccent = ColorUtils2.toHexString(themeColors.accentColor)
        // Move the alpha pair after the RGB part: "#AARRGGBB" becomes "RRGGBBAA".
        val colorContent = colorPrimary.substring(3) + colorPrimary.substring(1, 3)
        val colorLink = colorAccent.substring(3) + colorAccent.substring(1, 3)
        return """
        <html>
        <head>
        <style type="text/css">
        body {color: #$colorContent; ${if (removeMargins) "margin-left:0;" else ""} }
        a { color: #$colorLink; }
        </style>
        </head>
        <body></body>
        </html>
    """.trimIndent()
    }

    @JvmStatic
    fun containsHtmlTag(str: CharSequence): Boolean {
        val quoteRegExpr = "\"[^\"]*\"|'[^']*'"
        val otherRegExpr = "[^'\">]"
        // A tag is '<', then any run of quoted strings or of characters other than quotes and '>',
        // then '>', so quoted parts may hold '>'. Example: "a < b > c" also counts as a tag.
        val tagRegExpr = "<($quoteRegExpr|$otherRegExpr)*>"
        val pattern = Pattern.compile(tagRegExpr)
        if (str.isEmpty()) {
            return false
        }
        val matcher = pattern.matcher(str)
        return matcher.find()
    }

    /**
     * EMAIL_ADDRESS, WEB_URL and PHONE must match the whole string, while '@' and tags may appear
     * anywhere in it.
     */
    @JvmStatic
    fun hasLinkableContent(text: String): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(text).matches() ||
            (Patterns.WEB_URL.matcher(text).matches() && URLUtil.isValidUrl(text)) ||
            Patterns.PHONE.matcher(text).matches() ||
            text.contains("@") ||
            containsHtmlTag(text)

    /**
     * Each span object is attached to target as is, at the source's offsets and flags, so both
     * texts must hold the same characters there.
     */
    private fun copyClickableSpans(target: Spannable, source: Spannable): Spannable {
        for (span in source.getSpans(0, source.length, ClickableSpan::class.java)) {
            target.setSpan(span, source.getSpanStart(span), source.getSpanEnd(span), source.getSpanFlags(span))
        }
        return target
    }

    /**
     * Parses the HTML and replaces its head with the theme style block.
     */
    @JvmStatic
    fun renderThemedHtml(html: String?, themeColors: ThemeColors, removeMargins: Boolean): String? {
        // A null input is parsed as an empty document, and pretty printing is off so outerHtml
        // keeps the document's own whitespace.
        return Jsoup.parse(html ?: "").apply {
            outputSettings().prettyPrint(false)
            head().html(buildThemeStyleHtml(themeColors, removeMargins))
        }.outerHtml()
    }

    private fun replaceUrlSpans(clickableSpanBuilder: LinkSpanFactory, spannable: Spannable): Spannable {
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)

        if (urlSpans.isEmpty()) {
            spannable.setSpan(spannable, 0, spannable.length, 0)
        } else {
            for (urlSpan in urlSpans) {
                // Range and flags are read before removeSpan, because a removed span no longer
                // reports them.
                val start = spannable.getSpanStart(urlSpan)
                val end = spannable.getSpanEnd(urlSpan)
                val spanFlags = spannable.getSpanFlags(urlSpan)
                val newSpan = clickableSpanBuilder.createClickableSpan(urlSpan)
                spannable.removeSpan(urlSpan)
                spannable.setSpan(newSpan, start, end, spanFlags)
            }
        }

        return spannable
    }
}
