package app.text.rich

import androidx.compose.ui.text.SpanStyle
import app.text.paragraph.RichParagraph

/**
 * A run of text in a rich-text paragraph with the span style it is drawn in.
 */
class RichSpan(
    val paragraph: RichParagraph,
    val text: String = "",
    val spanStyle: SpanStyle = SpanStyle(),
) {

    fun plainText(): String = text
}
