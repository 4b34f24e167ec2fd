package jsonviewer

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

data class JsonColors(
    val text: Color,
    val key: Color,
    val string: Color,
    val number: Color,
    val boolean: Color,
    val nullValue: Color,
    val icon: Color,
    val highlight: Color,
)

fun defaultJsonColors(): JsonColors = JsonColors(
    text = Color(0xFF212121),
    key = Color(0xFF7B1FA2),
    string = Color(0xFF2E7D32),
    number = Color(0xFF1565C0),
    boolean = Color(0xFFEF6C00),
    nullValue = Color(0xFF757575),
    icon = Color(0xFF757575),
    highlight = Color(0x66FFEB3B),
)

private fun AnnotatedString.Builder.appendKey(key: String?, colors: JsonColors, highlight: Boolean) {
    if (key == null) return
    val style = if (highlight) SpanStyle(color = colors.key, background = colors.highlight) else SpanStyle(color = colors.key)
    withStyle(style) { append("\"$key\"") }
    withStyle(SpanStyle(color = colors.text)) { append(": ") }
}

/** `"key": value,` with the value coloured by its kind; the comma is left off the last sibling. */
fun primitiveText(
    key: String?,
    value: String,
    colors: JsonColors,
    isLast: Boolean,
    highlight: Boolean,
    kind: ValueKind,
    quoted: Boolean,
): AnnotatedString = buildAnnotatedString {
    appendKey(key, colors, false)
    val color = when (kind) {
        ValueKind.STRING -> colors.string
        ValueKind.NUMBER -> colors.number
        ValueKind.BOOLEAN -> colors.boolean
        ValueKind.NULL -> colors.nullValue
    }
    withStyle(SpanStyle(color = color)) { append(if (quoted) "\"$value\"" else value) }
    if (!isLast) withStyle(SpanStyle(color = colors.text)) { append(",") }
}

/**
 * `"key": {` for an open container; a collapsed one closes on the same line, followed by its
 * child count when showCounts is set. With highlight on, a key under which the search term was
 * found gets the highlight background.
 */
fun containerText(
    kind: ContainerKind,
    key: String?,
    childCount: Int,
    mode: CollapseMode,
    colors: JsonColors,
    isLast: Boolean,
    highlight: Boolean,
    showCounts: Boolean,
    matchesSearch: Boolean,
): AnnotatedString = buildAnnotatedString {
    appendKey(key, colors, highlight && matchesSearch)
    val (open, close) = if (kind == ContainerKind.OBJECT) "{" to "}" else "[" to "]"
    withStyle(SpanStyle(color = colors.text)) {
        if (mode == CollapseMode.COLLAPSED) {
            append("$open … $close")
            if (!isLast) append(",")
            if (showCounts) append(" // $childCount ${if (childCount == 1) "item" else "items"}")
        } else {
            append(open)
        }
    }
}
