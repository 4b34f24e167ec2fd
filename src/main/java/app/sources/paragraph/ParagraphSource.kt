package app.sources.paragraph

/**
 * Where text rendering reads its paragraphs from.
 */
interface ParagraphSource
