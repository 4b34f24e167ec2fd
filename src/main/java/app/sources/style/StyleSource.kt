package app.sources.style

/**
 * Where text rendering reads its styles from.
 */
interface StyleSource
