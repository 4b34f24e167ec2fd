package app.mobile

import app.core2.ServerVersion

/**
 * [HeaderSanitizer.sanitizeHeader] makes a string usable as a header value: a string containing non-ASCII
 * characters becomes empty and commas and semicolons are replaced by dashes. For Xanaduor later servers every
 * character is written as a unicode escape instead.
 */
class HeaderSanitizer() {
    /**
     * When null, sanitizeHeader takes the ASCII path, because the safe call yields null rather
     * than true.
     */
    var settings: ServerVersion? = null

    private fun sanitize(input: String): String {
        val pass1 = nonAsciiPattern.containsMatchIn(input)
        // One non-ASCII character empties the whole value; it is not stripped character by
        // character.
        return if (pass1) "" else escapeDelimiters(input)
    }

    private fun escapeDelimiters(input: String) = input.replace(',', replacement).replace(';', replacement)

    // Used for Xanadu header escaping on servers.
    private fun escapeUnicode(input: String) =
        input.toCharArray().fold(StringBuilder()) { builder, char ->
            builder.append(String.format("\\u%04x", char.code))
        }.toString()

    private val nonAsciiPattern = Regex("[^\\x00-\\x7F]")
    private val replacement = '-'

    fun sanitizeHeader(input: String): String {
        return if (settings?.isXanaduOrLater() == true) escapeUnicode(input) else sanitize(input)
    }
}
