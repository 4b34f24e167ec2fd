/*
 * Draws rich text that can collapse to a set number of lines, with a tappable show-more or
 * show-less label, and reports taps on link spans as URLs. ExpandableText measures the text
 * against the width reported by an empty Box and cuts a prefix when collapsed. It splits the
 * result into paragraph blocks and draws each one with ClickableText, which turns a tap position
 * into a character offset using its latest layout. ExpandableText maps that offset back into the
 * whole text and asks the RichTextState for a link span there. The expanded flag belongs to the
 * caller, and LogCompositions logs every composition of ClickableText.
 */
package com.zennetec.nowchat.utilities.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.utilities.dpRoundToPx

import com.mohamedrejeb.richeditor.model.RichSpanStyle
import com.mohamedrejeb.richeditor.model.RichTextState
import com.zennetec.nowchat.ui.LocalNowChatTextStyle

import kotlin.math.min

@Composable
fun ExpandableText(
    richTextState: RichTextState,
    text: AnnotatedString,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    onExpandedChange: ((Boolean) -> Unit)? = null,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    inlineContent: Map<String, InlineTextContent> = mapOf<String, InlineTextContent>(),
    collapsedMaxLines: Int,
    onLongClick: (() -> Unit)? = null,
    onClick: ((String) -> Unit)? = null,
) {
    // The screen width in pixels is the starting width, used until the Box below reports its real
    // width after layout.
    val screenWidthPx = dpRoundToPx(Dp(LocalConfiguration.current.screenWidthDp.toFloat()))
    var containerWidth by remember {
        mutableIntStateOf(screenWidthPx)
    }
    // Empty box used only to measure the available width
    Box(modifier = modifier.onGloballyPositioned { containerWidth = it.size.width })
    val textMeasurer = rememberTextMeasurer()
    // Finds the end index of the last line that stays visible when collapsed. For example, with
    // collapsedMaxLines 3 and 5 measured lines this reads line index 2, and visibleEnd true leaves
    // out that line's trailing whitespace. With only 2 lines it reads index 1, but that value is
    // then unused because no cut is made.
    val collapsedTextEndIndex = remember(containerWidth, text, style, collapsedMaxLines) {
        textMeasurer.measure(
            text = text,
            style = style,
            constraints = Constraints(maxWidth = containerWidth)
        ).let { result ->
            result.getLineEnd(min(collapsedMaxLines, result.lineCount) - 1, true)
        }
    }
    // The total line count is measured at the same width with the same keys, so it is recomputed
    // together with the cut index.
    val lineCount = remember(containerWidth, text, style, collapsedMaxLines) {
        textMeasurer.measure(
            text = text,
            style = style,
            constraints = Constraints(maxWidth = containerWidth)
        ).lineCount
    }
    // There are three cases. If collapsed and longer than the limit, it uses a prefix with the
    // show-more label. If expanded, it uses the full text with show-less. If collapsed and short
    // enough, it uses the full text with no label.
    val (collapsedText, expandActionId) =
        if (!expanded && lineCount > collapsedMaxLines)
            text.subSequence(
                0,
                min(collapsedTextEndIndex, text.length)
            ) to R.string.show_more
        else
            text to (if (expanded) R.string.show_less else null)
    // Each paragraph style range becomes its own block. The ranges come from collapsedText, so a
    // paragraph cut short by truncation ends at the cut.
    val paragraphs = collapsedText.paragraphStyles.map {
        collapsedText.subSequence(it.start, it.end)
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Blocks are separated by an 8 dp gap, with no gap before the first one.
        paragraphs.forEachIndexed { index, string ->
            if (index != 0) { Spacer(modifier = Modifier.height(8.dp)) }
            // A tap offset is counted from the start of its paragraph, so the paragraph's start is
            // added back. Because collapsedText starts at index 0 of text, the sum indexes the
            // full text. For example, a paragraph starting at 40 with a tap at 5 looks up 45.
            // Spans that are not links are ignored.
            ClickableText(
                text = string,
                modifier = modifier,
                color = color,
                textAlign = textAlign,
                style = style,
                inlineContent = inlineContent,
                onClick = {
                    val textOffset = collapsedText.paragraphStyles[index].start + it
                    (richTextState.getRichSpanStyle(TextRange(textOffset, textOffset)) as? RichSpanStyle.Link)?.let {
                        onClick?.invoke(it.url)
                    }
                },
                onLongClick = onLongClick
            )
        }
        // The label only reports the flipped flag. This composable keeps no expanded state, so
        // without onExpandedChange tapping the label changes nothing.
        expandActionId?.let {
            Spacer(modifier = Modifier.height(8.dp))
            val textStyle = LocalNowChatTextStyle.current.body.copy(color = color { primary })
            Text(
                text = stringResource(expandActionId),
                modifier = Modifier.clickable { onExpandedChange?.invoke(!expanded) },
                style = textStyle
            )
        }
    }
}

/**
 * Shows the collapsed view of multi-line markdown with nested lists, cut to 3 lines, with no
 * expand handler.
 */
@Preview
@Composable
fun ExpandableTextPreview() {
    val f = RichTextState().apply {
        setMarkdown(
            """
                This is the first line.
                This is the second line that should be wrapping. This is the second line that should be wrapping.
                1. List 1
                2. List 2
                   * Nested list 1
                    * Nested list 2
                3. List 3
                4. List 4
            """.trimIndent()
        )
    }
    ExpandableText(
        richTextState = f,
        text = f.annotatedString,
        expanded = false,
        modifier = Modifier.fillMaxWidth(),
        collapsedMaxLines = 3,
    )
}

@Composable
fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onClick: (offset: Int) -> Unit,
    onLongClick: (() -> Unit)? = null,
) {
    LogCompositions("ClickableText")

    // Holds the most recent layout. Taps that arrive before the first layout are dropped.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // The detector is keyed on text so it restarts when the text changes. A tap position becomes a
    // character offset through the stored layout.
    val pressIndicator = Modifier.pointerInput(text) {
        detectTapGestures(
            onLongPress = { onLongClick?.invoke() },
            onTap = { offset -> layoutResult.value?.let { onClick(it.getOffsetForPosition(offset)) } }
        )
    }
    // An explicit color wins, then the style's color, then the ambient content color. For example,
    // an unspecified color with a red style gives red.
    val textColor = when {
        color != Color.Unspecified -> color
        style.color != Color.Unspecified -> style.color
        else -> LocalContentColor.current
    }
    BasicText(
        text = text,
        modifier = modifier.then(pressIndicator),
        style = style.merge(color = textColor, textAlign = textAlign ?: TextAlign.Unspecified),
        onTextLayout = { layoutResult.value = it; onTextLayout(it) },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent
    )
}

/**
 * Because the function is inline, currentRecomposeScope in the log line is the caller's scope and
 * the remembered counter sits in the caller's composition.
 */
@Composable
inline fun LogCompositions(msg: String) {
    val recompositionCounter = remember { RecompositionCounter(0) }
    NowChatLog.d("$msg ${recompositionCounter.value} $currentRecomposeScope")
    // The counter is incremented after logging, so the first composition logs 0. It survives
    // recompositions through remember.
    recompositionCounter.value++
}
