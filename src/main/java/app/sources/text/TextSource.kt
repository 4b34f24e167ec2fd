package app.sources.text

/**
 * Where text rendering reads its texts from.
 */
interface TextSource
