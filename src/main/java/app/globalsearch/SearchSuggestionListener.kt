/*
 * Callbacks that hand a chosen suggestion string to the implementer.
 */
package app.globalsearch

interface SearchSuggestionListener {
    fun onSuggestionSelected(searchSuggestion: String)

    fun onSuggestionFilled(searchSuggestion: String)
}
