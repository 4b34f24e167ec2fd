/*
 * Paragraph style with no indent and an empty prefix span. resolveStyle ignores the config and
 * returns the same default ParagraphStyle on every call.
 */
package app.text.indent

import androidx.compose.ui.text.ParagraphStyle
import app.text.paragraph.RichParagraph
import app.text.rich.RenderConfig
import app.text.rich.RichSpan

class NoIndentStyle : StyleProvider {

    private val paragraphStyle = ParagraphStyle()

    override val textStyle = RichSpan(
        paragraph = RichParagraph(type = this)
    )

    override fun resolveStyle(config: RenderConfig): ParagraphStyle {
        return paragraphStyle
    }

    override fun copy(): StyleProvider {
        // Returns a new instance rather than this one; the two still compare equal.
        return NoIndentStyle()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoIndentStyle) return false
        // Every NoIndentStyle equals every other, which matches the constant hash of 0.
        return true
    }

    override fun hashCode(): Int {
        return 0
    }
}
