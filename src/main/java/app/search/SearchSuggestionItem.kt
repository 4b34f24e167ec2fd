package app.search

/**
 * One row of the global search suggestion list: a group header or a suggested term.
 */
interface SearchSuggestionItem
