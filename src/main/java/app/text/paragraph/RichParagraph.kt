package app.text.paragraph

import app.text.indent.StyleProvider

/**
 * A paragraph of rich text and the list style (bullet, number or none) it is laid out with.
 */
class RichParagraph(val type: StyleProvider)
