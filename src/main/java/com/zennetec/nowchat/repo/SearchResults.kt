package com.zennetec.nowchat.repo

import com.zennetec.nowchat.ui.models.StandardSearchResult

/**
 * The standard search results shown with one answer and the utterance they were found for.
 */
data class SearchResults(
    val searchResults: List<StandardSearchResult>,
    val utterance: String,
)
