package app.search

/**
 * The header row above a group of suggested terms, showing the group's name.
 */
data class HeaderAutoCompleteItem(val title: String) : SearchSuggestionItem
