/*
 * Builds a RichTextDocument from a markdown string by reacting to walkMarkdown callbacks. onEnter
 * opens styled or kind-carrying spans, onText appends text to the span being built, and onExit
 * prunes empty spans, folds single-child wrappers, starts paragraphs and climbs back to the parent
 * span. The callbacks share the paragraph list, a currentSpan cursor, a tag stack and the active
 * indent provider. Each onExit must follow a matching onEnter, because it pops the tag stack, and
 * removeLast throws on an empty list.
 */
package parser

import androidx.compose.ui.text.SpanStyle
import richtext.RichTextNode
import j40.c
import app.text.indent.BulletStyle
import app.text.indent.NoIndentStyle
import app.text.indent.NumberedStyle
import app.text.indent.StyleProvider
import model.RichSpan
import model.RichTextDocument
import model.SpanKind
import styles.boldStyle
import styles.heading1Style
import styles.heading2Style
import styles.heading3Style
import styles.heading4Style
import styles.heading5Style
import styles.heading6Style
import styles.italicStyle
import styles.strikethroughStyle

object MarkdownSpanBuilder {

    /**
     * Element types whose spans get a fixed style; any other type gives a null lookup and falls
     * back to an empty SpanStyle.
     */
    private val tagStyles: Map<j40.a_2, SpanStyle> = mapOf(
        c.m to boldStyle,
        c.l to italicStyle,
        o40.b.b to strikethroughStyle,
        c.z to heading1Style,
        c.A to heading2Style,
        c.B to heading3Style,
        c.C to heading4Style,
        c.D to heading5Style,
        c.E to heading6Style,
    )

    // Element types that open a block span instead of carrying their own content
    private val blockTypes = setOf(
        c.z,
        c.A,
        c.B,
        c.C,
        c.D,
        c.E,
        c.d,
        c.c,
        c.e,
    )

    fun parse(input: String): RichTextDocument {
        val tagStack = mutableListOf<k40.a_2>()
        // Starts with one empty paragraph so the first span always has a paragraph to attach to.
        val paragraphs = mutableListOf<RichTextNode>(RichTextNode())
        // Span that new text and child spans attach to; null means they go straight onto the last
        // paragraph.
        var currentSpan: RichSpan? = null
        // Stays a NoIndentStyle until a list-type block replaces it, and is reset when that list
        // exits.
        var currentNoIndentStyle: StyleProvider = NoIndentStyle()

        walkMarkdown(
            markdown = input,
            onEnter = { node ->
                tagStack.add(node)

                val style = tagStyles[node.type]

                if (node.type in blockTypes) {
                    val currentParagraph = paragraphs.last()
                    // Only the first list entered since the last reset picks the provider, so an
                    // inner list keeps the outer list's style.
                    if (currentNoIndentStyle is NoIndentStyle) {
                        currentNoIndentStyle = getNoIndentStyleFromBlockToken(node)
                    }

                    if (node.type == c.e) {
                        // Each item of this type asks the current provider for the next item type
                        // and stamps it on the current paragraph.
                        currentParagraph.type = currentNoIndentStyle.nextItemType()
                    }

                    val blockSpan = RichSpan(
                        paragraph = currentParagraph,
                    ).apply {
                        spanStyle = style ?: SpanStyle()
                    }
                    // A block type with no entry in tagStyles ends up with a default SpanStyle;
                    // such a span is dropped and currentSpan cleared, so its content attaches
                    // directly to the paragraph.
                    if (blockSpan.spanStyle != SpanStyle()) {
                        currentSpan = blockSpan
                        currentParagraph.children.add(blockSpan)
                    } else {
                        currentSpan = null
                    }
                } else if (node.type != j40.d.q) {
                    val text = getTextFromNoInlineChildrenToken(node, input)
                    if (paragraphs.isEmpty()) {
                        paragraphs.add(RichTextNode())
                    }
                    val currentParagraph = paragraphs.last()
                    val newSpan = RichSpan(
                        paragraph = currentParagraph,
                    ).apply {
                        spanStyle = style ?: SpanStyle()
                        // kind holds a SpanKind (link, code or default), not text; the visible
                        // text arrives later through onText.
                        kind = text
                    }

                    // If currentSpan is a parent, set the new span's parent to it, and also add it to its children
                    // Otherwise, add it to the paragraph's children
                    if (currentSpan != null) {
                        // The new span becomes current in both branches, so text and nested
                        // elements fall inside it until its onExit moves back to its parent.
                        newSpan.parent = currentSpan
                        currentSpan?.children?.add(newSpan)
                        currentSpan = newSpan
                    } else {
                        currentParagraph.children.add(newSpan)
                        currentSpan = newSpan
                    }
                }
            },
            onExit = { node ->
                tagStack.removeLast()

                if (currentSpan?.isEmpty() == true) {
                    if (currentSpan?.parent != null) {
                        currentSpan?.parent?.children?.remove(currentSpan)
                    } else {
                        currentSpan?.paragraph?.children?.remove(currentSpan)
                    }
                }

                // Remove empty span wrapper that just contains one span
                if (currentSpan?.text?.isEmpty() == true && currentSpan?.children?.size == 1) {
                    val firstChild = currentSpan?.children?.firstOrNull()
                    if (firstChild != null) {
                        currentSpan?.text = firstChild.text
                        // SpanStyle.merge lets the child's set properties win over the wrapper's,
                        // so a bold wrapper around an italic child becomes one bold italic span.
                        currentSpan?.spanStyle = currentSpan?.spanStyle?.merge(firstChild.spanStyle) ?: firstChild.spanStyle
                        currentSpan?.kind = firstChild.kind
                        currentSpan?.children?.clear()
                        currentSpan?.children?.addAll(firstChild.children)
                    }
                }

                // Start a new paragraph, unless the last two paragraphs are both empty already
                if (node.type == j40.d.q) {
                    val lastParagraph = paragraphs.lastOrNull()
                    val prevParagraph = paragraphs.getOrNull(paragraphs.size - 2)

                    // Example: at the start paragraphs holds one empty node and there is no
                    // previous one, so the check passes and a second node is added; with two
                    // trailing empty nodes nothing is added.
                    if (lastParagraph?.isEmpty() != true || prevParagraph?.isEmpty() != true) {
                        paragraphs.add(RichTextNode())
                    }
                    currentSpan = null
                }

                // When exiting an ordered or unordered list, reset to no indent style
                if (node.type == c.d || node.type == c.c) {
                    currentNoIndentStyle = NoIndentStyle()
                }

                currentSpan = currentSpan?.parent
            },
            onText = { text: String ->
                if (text.isEmpty()) {
                    // Empty text is skipped so no blank span is created.
                    return@walkMarkdown
                }

                val paragraph: RichTextNode
                if (paragraphs.isEmpty()) {
                    paragraphs.add(RichTextNode())
                }
                paragraph = paragraphs.last()

                val span = currentSpan ?: RichSpan(paragraph = paragraph)

                if (span.children.isEmpty()) {
                    span.text = span.text + text
                } else {
                    val newSpan = RichSpan(
                        paragraph = paragraph,
                        parent = span,
                    ).apply {
                        this.text = text
                    }
                    span.children.add(newSpan)
                }
                if (currentSpan == null) {
                    currentSpan = span
                    paragraph.children.add(span)
                }
            },
            onInlineToken = { _ -> },
        )

        // Trailing empty paragraphs are kept in the result.
        return RichTextDocument(
            nodes = paragraphs,
        )
    }

    private fun getNoIndentStyleFromBlockToken(token: k40.a_2): StyleProvider {
        return when (token.type) {
            c.c -> BulletStyle()
            c.d -> NumberedStyle(0)
            else -> NoIndentStyle()
        }
    }

    private fun getTextFromNoInlineChildrenToken(node: k40.a_2, markdown: String): SpanKind {
        return when (node.type) {
            c.s -> {
                // The link kind carries the string k40.d.b returns for whatever k40.d.a finds for
                // node and c.p, or an empty string when either step gives null.
                val linkText = k40.d.a(node, c.p)
                val text = linkText?.let { k40.d.b(it, markdown) }
                SpanKind.Link(text?.toString().orEmpty())
            }

            c.i -> {
                SpanKind.Code()
            }

            else -> {
                SpanKind.Default
            }
        }
    }
}
