package app.globalsearch

/**
 * A submitted search: the entered text, the spelling correction used for it (if any) and the
 * search configuration id it was run with.
 */
data class GlobalSearchQuery(
    val text: String,
    val correction: String?,
    val term: String?,
)
