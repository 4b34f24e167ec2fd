/*
 * Numbered-list paragraph with a hanging indent: the first line is pulled left by startTextWidth
 * so the "n. " prefix sits in the margin, and later lines start at the full indent. The paragraph
 * style is cached, and rebuilt when the config's indent width or spanStyle changes. The prefix
 * span is rebuilt whenever number or spanStyle is set. copy yields the next item in the list.
 */
package app.text.indent

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.text.paragraph.RichParagraph
import app.text.rich.RenderConfig
import app.text.rich.RichSpan

class NumberedStyle(
    number: Int,
    initialIndent: Int = 38,
    startTextSpanStyle: SpanStyle = SpanStyle(),
    val startTextWidth: TextUnit = 0.sp,
) : StyleProvider {

    var number: Int = number
        set(value) {
            field = value
            // Only the prefix text depends on the number, so the paragraph style is left as it is.
            textStyle = buildTextStyle()
        }

    private var indent: Int = initialIndent

    var spanStyle: SpanStyle = startTextSpanStyle
        set(value) {
            field = value
            paragraphStyle = buildParagraphStyle()
            textStyle = buildTextStyle()
        }

    private var paragraphStyle = buildParagraphStyle()

    override fun resolveStyle(config: RenderConfig): ParagraphStyle {
        val newIndent = config.indentWidth()
        if (newIndent != indent) {
            this.indent = newIndent
            paragraphStyle = buildParagraphStyle()
        }
        return paragraphStyle
    }

    private fun buildParagraphStyle(): ParagraphStyle {
        return ParagraphStyle(
            textIndent = TextIndent(
                firstLine = (indent - startTextWidth.value).sp,
                restLine = indent.sp,
            )
        )
    }

    override fun copy(): StyleProvider {
        // Increments the number, so copying item 3 gives item 4 with the same indent, span style
        // and width.
        return NumberedStyle(number + 1, indent, spanStyle, startTextWidth)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NumberedStyle) return false

        // Number and spanStyle are ignored, so items of one list with the same indent compare
        // equal.
        return indent == other.indent
    }

    override fun hashCode(): Int {
        return indent
    }

    /**
     * Declared last, so number and spanStyle are already set when buildTextStyle runs during
     * construction.
     */
    override var textStyle: RichSpan =  buildTextStyle()

    private fun buildTextStyle(): RichSpan {
        return RichSpan(
            paragraph = RichParagraph(type = this),
            text = "$number. ",
            spanStyle = spanStyle,
        )
    }
}
