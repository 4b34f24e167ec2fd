/*
 * Holds one paragraph of rich text: RichSpan children, a ParagraphStyle, and a StyleProvider whose
 * text sits before the children. findNodeAt and searchNodes walk by a running character offset,
 * adding one separator character before any paragraph after the first plus the provider's text
 * length, then pass the offset to each child, which returns the offset after itself. Both write
 * the provider's paragraph and text range, and both add an empty span when there are no children.
 * Searching therefore changes state, and each paragraph needs the offset left by the one before
 * it.
 */
package richtext

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastFirstOrNull
import androidx.compose.ui.util.fastFold
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.util.fastMap
import app.richtext.SpanDebugPrinter
import app.text.indent.NoIndentStyle
import app.text.indent.StyleProvider
import lx.u_2
import span.RichSpan

class RichTextNode(
    private val key: Int = 0,
    val children: MutableList<RichSpan> = mutableListOf(),
    var paragraphStyle: ParagraphStyle = defaultParagraphStyle,
    var type: StyleProvider = NoIndentStyle(),
) {

    /**
     * Returns the first child with text, re-anchoring its range at offset when one is given, or
     * the first non-empty descendant. Failing both, it keeps only the span u_2.p0 returns from
     * children, clears that span's own children and returns it, leaving at most one child.
     */
    fun findOrAddLeaf(offset: Int = -1): RichSpan? {
        return children.fastFirstOrNull { child ->
            if (child.text.length > 0) {
                if (offset != -1) {
                    child.textRange = TextRange(offset, offset + child.text.length)
                }
                true
            } else {
                // This return leaves findOrAddLeaf itself, since fastFirstOrNull is inline.
                child.findFirstNonEmptyChild(offset)?.let { return it }
                false
            }
        } ?: run {
            val lastNode = u_2.p0(children)
            children.clear()
            lastNode?.let {
                it.children.clear()
                if (offset != -1) it.textRange = TextRange(offset, offset + it.text.length)
                children.add(it)
            }
            lastNode
        }
    }

    fun findNodeAt(
        paragraphIndex: Int,
        textIndex: Int,
        offset: Int = 0,
        ignoreCustomFiltering: Boolean = false
    ): Pair<Int, RichSpan?> {
        var offset = offset
        // Example: paragraph index 1 at offset 10 with a provider text of length 2 places its
        // children from 13.
        if (paragraphIndex > 0) {
            offset += 1
        }
        type.textStyle.paragraph = this
        type.textStyle.textRange = TextRange(offset, offset + StyleProvider.asText(type).length)
        offset += StyleProvider.asText(type).length
        if (children.isEmpty()) {
            val initial = RichSpan(
                paragraph = this,
                textRange = TextRange(offset),
            )
            children.add(initial)
        }
        return when {
            // return immediately on later offsets
            offset > textIndex -> {
                // Children starting past textIndex mean the target lies in the separator or
                // provider text, so the first leaf stands in for it.
                offset to findOrAddLeaf(offset)
            }
            else -> {
                children.fastForEach { child ->
                    val result = child.findNodeAt(textIndex, offset, ignoreCustomFiltering)
                    // The first child that finds a span ends the search. Otherwise result.first is
                    // the offset past that child.
                    if (result.second != null) return result
                    offset = result.first
                }
                // A miss returns the offset past this paragraph so the caller can continue with
                // the next one.
                offset to null
            }
        }
    }

    fun searchNodes(paragraphIndex: Int, searchTextRange: Long, offset: Int): Pair<Int, MutableList<RichSpan>> {
        var offset = offset
        if (paragraphIndex > 0) {
            offset += 1
        }
        type.textStyle.paragraph = this
        type.textStyle.textRange = TextRange(offset, offset + StyleProvider.asText(type).length)
        offset += StyleProvider.asText(type).length
        if (children.isEmpty()) {
            val initial = RichSpan(
                paragraph = this,
                textRange = TextRange(offset),
            )
            children.add(initial)
        }
        val initialList: MutableList<RichSpan> = mutableListOf()
        // Matches from all children are gathered in order while the offset advances past each one.
        return children.fastFold(initialList) { acc, item ->
            val result = item.searchNodes(searchTextRange, offset)
            offset = result.first
            acc.addAll(result.second)
            acc
        }.let {
            Pair(offset, it)
        }
    }

    fun isAllRich(ignoreStartRichSpan: Boolean = true): Boolean {
        // Blank children make the paragraph count as all rich. The provider text also counts only
        // when ignoreStartRichSpan is false, and an empty child list passes.
        if (!ignoreStartRichSpan && !type.textStyle.isBlank()) return false
        if (children.isEmpty()) return true
        return children.fastMap { it.isBlank() }
            .fastAll { it }
    }

    override fun toString(): String {
        return buildString {
            append(" - Start Text: ${type.textStyle}")
            appendLine()
            children.fastForEachIndexed { i, child ->
                SpanDebugPrinter.describeSpan(this, i, child, " -")
            }
        }
    }

    companion object {
        /**
         * One ParagraphStyle instance is shared by every node built without its own.
         */
        val defaultParagraphStyle = ParagraphStyle()
    }
}
