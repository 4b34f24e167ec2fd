package com.zennetec.nowchat.ui.search

/**
 * What one row of the search results shows: an optional caption, the title, the summary and an
 * image url or icon name for its leading icon.
 */
data class SearchResult(
    val identifier: String? = null,
    val title: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val image: String? = null,
)
