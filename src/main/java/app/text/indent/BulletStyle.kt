/*
 * Describes a bulleted paragraph: every line is indented by the same width, and a bullet span is
 * placed in front of the text. The ParagraphStyle is cached and rebuilt only when resolveStyle
 * gets a different indent width from the RenderConfig. Equality and hashing depend only on the
 * indent.
 */
package app.text.indent

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.sp
import app.text.paragraph.RichParagraph
import app.text.rich.RenderConfig
import app.text.rich.RichSpan

class BulletStyle(
    initialIndent: Int = 38,
) : StyleProvider {

    private var indent: Int = initialIndent

    /**
     * Built during construction from the indent above, so it must be declared after that field.
     */
    private var paragraphStyle = buildParagraphStyle()

    override fun resolveStyle(config: RenderConfig): ParagraphStyle {
        val newIndent = config.indentWidth()
        // Rebuilds only when the width changes. For example, a config width of 40 against the
        // stored 38 rebuilds once, and later calls with 40 reuse the cached style.
        if (newIndent != indent) {
            this.indent = newIndent
            paragraphStyle = buildParagraphStyle()
        }
        return paragraphStyle
    }

    private fun buildParagraphStyle(): ParagraphStyle {
        return ParagraphStyle(
            textIndent = TextIndent(
                firstLine = indent.sp,
                restLine = indent.sp,
            )
        )
    }

    override fun copy(): StyleProvider {
        return BulletStyle(indent)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletStyle) return false

        // Two bullet styles with the same indent compare equal even when they are different
        // instances.
        return indent == other.indent
    }

    override fun hashCode(): Int {
        // Returns the indent itself, which keeps hashCode consistent with equals.
        return indent
    }

    /**
     * Created once at construction, with its RichParagraph pointing back to this instance.
     */
    override val textStyle: RichSpan =
        RichSpan(
            paragraph = RichParagraph(type = this),
            text = "\u2022 ",
        )
}
