/*
 * Keeps search results per message id, each in a StateFlow that is created on first request and
 * then reused. Results that arrive before their message id is known are parked as a single pending
 * pair. savePendingSearchResults moves that pair into a flow and then empties the slot.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.models.StandardSearchResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@NowChatScope
class StandardSearchResultRepo {

    private val searchResults = mutableMapOf<String, MutableStateFlow<SearchResults>>()

    private var pendingSearchResults: List<StandardSearchResult>? = null
    private var pendingUtterance: String? = null

    fun clear() {
        pendingSearchResults = null
        pendingUtterance = null
        // Flows are reset to empty rather than removed, so collectors already holding a flow keep
        // receiving later results.
        searchResults.keys.forEach { messageId ->
            clear(messageId)
        }
    }

    fun clear(conversationId: String) {
        searchResults[conversationId]?.value = SearchResults(listOf(), "")
    }

    private fun getSearchResultsMutableStateFlow(messageId: String) =
        searchResults.getOrPut(messageId) { MutableStateFlow(SearchResults(listOf(), "")) }

    /**
     * Unlike the StateFlow getter, this does not create an entry, so an unknown id gives null.
     */
    fun getSearchResults(messageId: String) =
        searchResults[messageId]?.value

    fun getSearchResultsStateFlow(messageId: String): StateFlow<SearchResults> =
        getSearchResultsMutableStateFlow(messageId)

    fun hasPendingSearchResults() =
        pendingSearchResults != null

    fun putPendingSearchResults(results: List<StandardSearchResult>, utterance: String) {
        this.pendingSearchResults = results
        pendingUtterance = utterance
    }

    fun putSearchResults(messageId: String, results: List<StandardSearchResult>, utterance: String) {
        NowChatLog.d("Putting ${results.size} search results for message id $messageId into StandardSearchResultRepo")
        val searchResultViewModel = SearchResults(results, utterance)
        getSearchResultsMutableStateFlow(messageId).value = searchResultViewModel
    }

    fun savePendingSearchResults(messageId: String) {
        val searchResults = pendingSearchResults ?: return
        // A null pending utterance is stored as an empty string, and with no pending results the
        // call does nothing.
        val utterance = pendingUtterance ?: ""
        putSearchResults(messageId, searchResults, utterance)
        pendingSearchResults = null
        pendingUtterance = null
    }
}
