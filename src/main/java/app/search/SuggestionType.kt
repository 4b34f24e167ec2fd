package app.search

/**
 * Where a suggested search term comes from.
 */
enum class SuggestionType {
    NONE,
    USER_HISTORY
}
