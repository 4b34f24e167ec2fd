/*
 * Builds an indented dump of a span tree. Each nesting level adds one hyphen to the prefix, and
 * each line shows the span's index and child count.
 */
package app.richtext

import androidx.compose.ui.util.fastForEachIndexed
import kb.a_2

/**
 * 递归输出 span 树，用于调试富文本内容
 */
fun describeSpan(stringBuilder: StringBuilder, index: Int, richSpan: a_2, startText: String) {
    stringBuilder.appendLine("${startText}Text $index `$richSpan`: ${richSpan.a().size} children")
    // Recursion ends at spans whose child list is empty, and children are printed in list order.
    richSpan.a().fastForEachIndexed { idx, span ->
        describeSpan(stringBuilder, idx, span, "$startText-")
    }
}
