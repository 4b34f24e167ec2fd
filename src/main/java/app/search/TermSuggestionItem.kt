package app.search

/**
 * A search term offered as a suggestion, with where it came from.
 */
data class TermSuggestionItem(val term: String, val type: SuggestionType)
