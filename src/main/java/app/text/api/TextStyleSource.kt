/*
 * Groups the paragraph, text and style sources that rich-text code reads from behind one
 * interface.
 */
package app.text.api

import app.sources.paragraph.ParagraphSource
import app.sources.style.StyleSource
import app.sources.text.TextSource

interface TextStyleSource {

    val paragraphSource: ParagraphSource
    val textSource: TextSource
    val styleSource: StyleSource
}
