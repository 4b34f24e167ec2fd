package app.search

/**
 * A suggested term row, with the text the user had entered when it was suggested (the part the row
 * highlights).
 */
data class TermAutoCompleteItem(
    private val suggestion: TermSuggestionItem,
    private val enteredText: String,
) : SearchSuggestionItem {

    fun getTerm(): String = suggestion.term

    fun getType(): SuggestionType = suggestion.type

    fun getEnteredText(): String = enteredText
}
