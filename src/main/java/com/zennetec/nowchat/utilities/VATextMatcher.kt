package com.zennetec.nowchat.utilities

import android.util.Patterns
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Finds the links of one kind in a text; group 1 of each match is the link text.
 */
sealed class VATextMatcher(pattern: Pattern, text: CharSequence) {
    val matcher: Matcher = pattern.matcher(text)

    class Email(text: CharSequence) : VATextMatcher(EMAIL, text)

    class Web(text: CharSequence) : VATextMatcher(WEB, text)

    private companion object {
        val EMAIL: Pattern = Pattern.compile("(" + Patterns.EMAIL_ADDRESS.pattern() + ")")
        val WEB: Pattern = Pattern.compile("(" + Patterns.WEB_URL.pattern() + ")")
    }
}
