package com.zennetec.nowchat.ui.views

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

/**
 * Supplies options for search inputs, either by fetching them externally or by filtering them locally.
 */
interface FetchableOptionsHandler {
    /**
     * Fetches the options matching the search text; not implemented by default
     */
    @Throws(Exception::class)
    suspend fun fetchOptions(conversationId: String, limit: Int, offset: Int, searchText: String): Map<String, Any> {
        // Implementations that only filter locally keep this default, so callers must expect it to
        // throw.
        throw Exception("Not implemented")
    }

    /**
     * Filters the options by the search text
     */
    suspend fun filterOptions(searchText: String = "")

    /**
     * Hook run after the options have been drawn
     */
    fun onPostOptionsDrawn(layoutInflater: LayoutInflater, rootContainer: ViewGroup, coroutineScope: CoroutineScope, adapter: OptionSelectViewAdapter) {
        // No op;
    }
}
