package com.zennetec.nowchat.helpers

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString

object AnnotatedStringHelper {
    /**
     * The same text with each paragraph style replaced by what [transform] makes of it; span
     * styles, string annotations (inline content) and links are kept as they are.
     */
    fun amend(
        annotatedString: AnnotatedString,
        transform: (AnnotatedString.Range<ParagraphStyle>) -> AnnotatedString.Range<ParagraphStyle>,
    ): AnnotatedString = buildAnnotatedString {
        append(annotatedString.text)
        annotatedString.spanStyles.forEach { addStyle(it.item, it.start, it.end) }
        annotatedString.paragraphStyles.map(transform).forEach { addStyle(it.item, it.start, it.end) }
        annotatedString.getStringAnnotations(0, annotatedString.length).forEach {
            addStringAnnotation(it.tag, it.item, it.start, it.end)
        }
        annotatedString.getLinkAnnotations(0, annotatedString.length).forEach { range ->
            when (val link = range.item) {
                is LinkAnnotation.Url -> addLink(link, range.start, range.end)
                is LinkAnnotation.Clickable -> addLink(link, range.start, range.end)
            }
        }
    }
}
