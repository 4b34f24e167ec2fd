package app.search

import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import javax.inject.Inject

/**
 * Turns an autocomplete response into list rows: for each named group a header, then its terms.
 */
class SuggestionMapper @Inject constructor() {

    /**
     * Null when the response carries no suggestions; groups without a name get no header, and
     * values without a term are skipped.
     */
    fun toItems(response: GlobalSearchAutoCompleteResponse): List<SearchSuggestionItem>? {
        val groups = response.suggestions ?: return null
        val enteredText = response.enteredText.orEmpty()
        val items = mutableListOf<SearchSuggestionItem>()
        for (group in groups) {
            val name = group.name
            if (!name.isNullOrBlank()) {
                items.add(HeaderAutoCompleteItem(name))
            }
            for (value in group.values.orEmpty()) {
                val term = value.term ?: continue
                items.add(TermAutoCompleteItem(TermSuggestionItem(term, toType(value.type)), enteredText))
            }
        }
        return items
    }

    private fun toType(type: String?): SuggestionType =
        SuggestionType.values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: SuggestionType.NONE
}
