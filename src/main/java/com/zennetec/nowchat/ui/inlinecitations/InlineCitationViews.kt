/*
 * Renders a chat answer, written in HTML or Markdown, as rich text with small numbered badges
 * standing in place of citation tokens. ResponseWithInlineCitation turns the message's citation
 * mappings into a list of CitationType entries. In an effect it hands them to createInline, which
 * parses the text through a shared RichTextState, marks each token as inline content and builds
 * the matching placeholder map. It then passes the result through replaceTextIndentPlaceholder
 * before storing it in state for ExpandableText. The list indent set on the RichTextState config
 * must match the placeholder indent value that replaceTextIndentPlaceholder looks for later.
 */
package com.zennetec.nowchat.ui.inlinecitations

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import app.ui.ComposableTextView

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.AnnotatedStringHelper
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.viewmodeltransformers.InlineCitationMapping
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedCitation
import com.zennetec.nowchat.utilities.compose.ExpandableText

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.model.rememberRichTextState

import com.zennetec.nowchat.ui.LocalNowChatTextStyle

/**
 * Matches a decimal number in square brackets wrapped in zero-width spaces, such as the tokens in
 * the preview text; the token is 4 characters longer than its digits.
 */
const val INLINE_CITATION_TOKEN_PATTERN = "\\u200b\\[\\d+]\\u200b"

/**
 * Sentinel list indent given to the rich text parser, so list paragraphs can be found afterwards
 * by a text indent of exactly 3.sp.
 */
const val RICH_TEXT_LIST_INDENT_PLACEHOLDER = 3

/**
 * Draws one citation badge as a full-width circle holding the given number; tapping it passes the
 * item back through onClick.
 */
@Composable
private fun InlineCitationItem(
    citationItem: CitationType,
    citationOrderIndex: Int,
    onClick: (CitationType) -> Unit
) {
    val bgColor = when (citationItem) {
        is CitationType.Citation -> color { highlightGray }
        is CitationType.Carousel -> color { highlightBlue }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor, shape = CircleShape)
            .clickable { onClick(citationItem) },
        contentAlignment = Alignment.Center
    ) {
        ComposableTextView(
            text = citationOrderIndex.toString(),
            textColor = colorInt { textPrimary },
            textAppearance = R.style.Caption1
        )
    }
}

/**
 * Shows a message with its citations as expandable text. The text and the inline content map start
 * empty and are filled once the parsing effect finishes. Expansion is tracked locally: it starts
 * from isContentExpanded, and later changes to that argument do not reset it.
 */
@Composable
fun ResponseWithInlineCitation(
    message: MessageWithCitation,
    isContentExpanded: Boolean = false,
    collapsedMaxLines: Int = 6,
    onContentExpandedChange: ((Boolean) -> Unit)? = null,
    onFeedbackClick: (() -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
    onCitationClick: (CitationType) -> Unit,
) {
    val annotatedString = remember { mutableStateOf(AnnotatedString("")) }
    val inlineContentMap = remember { mutableStateOf(mapOf<String, InlineTextContent>()) }
    val isExpanded = remember { mutableStateOf(isContentExpanded) }

    val richTextState = rememberRichTextState()
    val richTextStyle = LocalNowChatTextStyle.current.body.copy(
        lineHeight = 22.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Bottom,
            LineHeightStyle.Trim.None
        )
    )
    val linkColor = color { primary }
    val isPreviewMode = LocalInspectionMode.current

    // Runs once per RichTextState and gives the parser the sentinel indent that
    // replaceTextIndentPlaceholder later rewrites.
    LaunchedEffect(richTextState) {
        richTextState.config.listIndent = RICH_TEXT_LIST_INDENT_PLACEHOLDER
        richTextState.config.linkColor = linkColor
    }

    // Reparses whenever a message that is not equal to the previous one arrives; the
    // onCitationClick captured then is the one the badges use. In inspection mode the work runs on
    // Main, otherwise on Default.
    LaunchedEffect(message) {
        val (aggString, inlineContent) = createInline(
            richTextState,
            message.message,
            message.messageType,
            createInlineCitationList(message.citationsMappingList, message.citationIndex),
            onCitationClick,
            if (isPreviewMode) Dispatchers.Main else Dispatchers.Default,
        )

        val updatedString = replaceTextIndentPlaceholder(aggString)
        annotatedString.value = updatedString
        inlineContentMap.value = inlineContent
    }

    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
            .fillMaxWidth(),
    ) {
        val textColor = color { textSecondary }
        // The expand callback updates local state first and then reports the new value to the
        // caller.
        ExpandableText(
            richTextState = richTextState,
            text = annotatedString.value,
            expanded = isExpanded.value,
            modifier = Modifier.fillMaxWidth(),
            onExpandedChange = {
                isExpanded.value = it
                onContentExpandedChange?.invoke(isExpanded.value)
            },
            color = textColor,
            textAlign = TextAlign.Start,
            style = richTextStyle,
            inlineContent = inlineContentMap.value,
            collapsedMaxLines = collapsedMaxLines,
            onLongClick = onFeedbackClick,
            onClick = onLinkClick
        )
    }
}

/**
 * Preview of one badge whose shown number comes from citationOrderIndex rather than displayNumber.
 */
@Preview(showBackground = true)
@Composable
private fun CitationItemPreview() {
    InlineCitationItem(
        citationItem = CitationType.Citation(
            displayNumber = 1,
            destinationLink = "http://citation.example"
        ),
        citationOrderIndex = 2,
        onClick = {}
    )
}

/**
 * Previews an HTML answer and a Markdown answer with nested lists. Neither has citation mappings,
 * so every token maps to a zero-size placeholder.
 */
@Preview(showBackground = true)
@Composable
private fun CitationSheetPreview() {
    Column {
        ResponseWithInlineCitation(
            message = MessageWithCitation(
                message = "<h3>What is Spam?</h3><p>Spam refers to unsolicited commercial email (UCE) or unsolicited bulk email (UBE) on the Internet. \u200b[1]\u200b It can include phishing scams, foreign bank scams, pyramid schemes, and ads for pornographic websites, among others. \u200b[1]\u200b</p><p>To reduce the amount of spam you receive, consider the following:</p><ul><li>Don't reply to spam. \u200b[1]\u200b</li><li>Be cautious when releasing your email address and know how it will be used. \u200b[1]\u200b</li><li>Be proactive in adjusting your web browser's security settings. \u200b[1]\u200b</li></ul><p>If you receive unsolicited spam of a sexual nature, IT can reassure concerned parties that spammers do not wait to be asked; they are in the business of aggressive marketing. \u200b[1]\u200b</p><p>Relevant Catalog Item:</p><ul><li>Now Assist Show Notification \u200b[2]\u200b</li></ul><p>This catalog item will display all actionable notifications that are pending to be seen, which could potentially include notifications related to spam management. \u200b[3]\u200b</p>",
                messageType = TextType.HTML,
                carouselItems = emptyList(),
                citationIndex = emptyList(),
                citationsMappingList = emptyList()
            ),
            isContentExpanded = true,
            onCitationClick = {}
        )

        Spacer(modifier = Modifier.padding(20.dp))

        ResponseWithInlineCitation(
            message = MessageWithCitation(
                message = "This is the first line.\nThis is the second line that should be wrapping. This is the second line that should be wrapping.\n1. List 1\n2. List 2\n   * Nested list 1\n    * Nested list 2\n3. List 3\n4. List 4",
                messageType = TextType.MARKDOWN,
                carouselItems = emptyList(),
                citationIndex = emptyList(),
                citationsMappingList = emptyList()
            ),
            isContentExpanded = true,
            onCitationClick = {}
        )
    }
}

/**
 * Builds one entry per mapping, in order, so a token numbered n looks up position n − 1. A
 * "citation" mapping with index 0 becomes displayNumber 1 and takes its link from citations[0]. It
 * gets an empty link when no citations are given, and other mapping types become null to keep the
 * positions aligned.
 */
private fun createInlineCitationList(
    citationsList: List<InlineCitationMapping>,
    citations: List<SynthesizedCitation>? = null,
): List<CitationType?> {
    return citationsList.map {
        if (it.type == "citation") {
            CitationType.Citation(
                displayNumber = (it.index ?: 0) + 1,
                destinationLink = citations?.get(it.index ?: 0)?.href ?: ""
            )
        } else {
            null
        }
    }
}

private fun createInlineContentMap(
    matchResults: List<MatchResult>,
    citations: List<CitationType?>,
    onCitationClick: (CitationType) -> Unit,
): Map<String, InlineTextContent> {
    val inlineContentMap = mutableMapOf<String, InlineTextContent>()

    matchResults.forEach {
        // Strip the surrounding zero-width spaces and brackets to get the citation number
        val textNumber = it.value.substring(2, it.value.length - 2)
        val index = textNumber.toInt()
        // Token [1] reads entry 0; a null entry or a number past the end both fall back to the
        // empty placeholder.
        val citationItem = citations.getOrNull(index - 1)
        // A zero-size placeholder makes the token take no space and draw nothing.
        val inlineContent = if (citationItem == null) {
            InlineTextContent(
                placeholder = Placeholder(
                    width = 0.em,
                    height = 0.em,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom
                ),
                children = {}
            )
        } else {
            // A 20sp square aligned to the line bottom, showing the citation's own display number.
            InlineTextContent(
                placeholder = Placeholder(
                    width = 20.sp,
                    height = 20.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom,
                ),
                children = {
                    InlineCitationItem(
                        citationItem,
                        citationItem.displayNumber,
                        onCitationClick
                    )
                }
            )
        }
        // The key is rebuilt from the parsed Int, so it matches the "[n]" annotation that
        // createInline writes. Repeated tokens with the same number share one entry.
        inlineContentMap["[$index]"] = inlineContent
    }

    return inlineContentMap
}

/**
 * Parses the text and marks each citation token so Compose draws the mapped inline content in its
 * place.
 */
private suspend fun createInline(
    richTextState: RichTextState,
    response: String,
    textType: TextType,
    citations: List<CitationType?>,
    onCitationClick: (CitationType) -> Unit,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
): Pair<AnnotatedString, Map<String, InlineTextContent>> {
    return withContext(dispatcher) {
        // If parsing throws, the error is logged and the raw response is shown as plain text, so
        // tokens are still found.
        val aggString: AnnotatedString = try {
            if (textType == TextType.HTML) {
                richTextState.setHtml(response)
            } else {
                richTextState.setMarkdown(response)
            }
            richTextState.annotatedString
        } catch (e: Exception) {
            NowChatLog.e("Unable to parse input text", e)
            AnnotatedString(response)
        }

        // A builder copied from the parsed text; the text itself is never changed, so match ranges
        // found on its snapshot stay valid for the annotations.
        val citationAggString = AnnotatedString.Builder(aggString)

        val citationExprPattern = Regex(INLINE_CITATION_TOKEN_PATTERN)
        val matches = citationExprPattern.findAll(citationAggString.toAnnotatedString()).toList()

        val inlineContentMap = createInlineContentMap(matches, citations, onCitationClick)

        return@withContext if (matches.isEmpty()) {
            citationAggString.toAnnotatedString() to emptyMap()
        } else {
            matches.forEach {
                // Drop the zero-width spaces, then the brackets, leaving the citation number
                var linkId = it.value
                linkId = linkId.substring(1, linkId.count() - 1)
                linkId = linkId.substring(1, linkId.count() - 1)
                // This is the tag that Compose text uses for inline content. The annotated range
                // is replaced by the placeholder whose map key equals the annotation. The end is
                // last + 1 because IntRange is inclusive while annotation ends are exclusive.
                citationAggString.addStringAnnotation(
                    tag = "androidx.compose.foundation.text.inlineContent",
                    annotation = "[${linkId.toInt()}]",
                    start = it.range.first,
                    end = it.range.last + 1
                )
            }
            citationAggString.toAnnotatedString() to inlineContentMap
        }
    }
}

// Replaces the placeholder list indent with real indents, narrower for bullet lists
private fun replaceTextIndentPlaceholder(annotatedString: AnnotatedString): AnnotatedString {
    // The amend lambda receives each styled range and returns it either rewritten or unchanged.
    return AnnotatedStringHelper.amend(annotatedString) { range ->
        val textIndent = range.item.textIndent
        // Only ranges whose first and rest indents both equal the 3.sp sentinel are list
        // paragraphs from the parser.
        if (textIndent?.firstLine == RICH_TEXT_LIST_INDENT_PLACEHOLDER.sp && textIndent.restLine == RICH_TEXT_LIST_INDENT_PLACEHOLDER.sp) {
            val rangeText = annotatedString.subSequence(range.start, range.end).toString()
            // A range containing a bullet character gets 12sp first and 24sp rest; any other list,
            // such as a numbered one, gets 12sp and 32sp.
            val (indentFirstLine, indentRestLine) = if (rangeText.contains(
                    "\u2022"
                )
            ) {
                12 to 24
            } else {
                12 to 32
            }

            return@amend range.copy(
                item = range.item.copy(
                    textIndent = TextIndent(
                        firstLine = indentFirstLine.sp,
                        restLine = indentRestLine.sp
                    )
                )
            )
        }
        return@amend range
    }
}
