/*
 * Describes either a slice of a text, by start and end index, or the whole text.
 */
package app.refine

sealed class TextSelection {
    abstract val fullText : String
    data class Partial(override val fullText: String, val startIndex: Int, val endIndex: Int) : TextSelection()
    data class All(override val fullText: String) : TextSelection()
}
