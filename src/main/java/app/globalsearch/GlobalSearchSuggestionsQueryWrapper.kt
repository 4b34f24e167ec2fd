package app.globalsearch

/**
 * Wraps a value updated and sent within GlobalSearchFragment's ViewModel where monitoring
 * is needed to prevent outdated subscribers from saving.
 */
data class GlobalSearchSuggestionsQueryWrapper(val globalSearchSuggestionsQuery: GlobalSearchSuggestionsQuery, val requestCount: Int)
