/*
 * Keeps per-message pagination settings in a map keyed by message id, and offers a static search
 * that ranks options by where the input matches their display value. Settings are only stored,
 * read and removed here; callers supply them.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.views.PaginationConfiguration
import java.util.Locale

@NowChatScope
internal class OptionSelectViewRepository {
    private val configurations = mutableMapOf<String, PaginationConfiguration>()

    companion object {
        @Suppress("MaxLineLength")
        fun getSearchResults(options: List<Option<*>>, userInput: String): List<Option<*>> {
            val results: MutableList<Option<*>> = mutableListOf()
            val startWithSearch = mutableListOf<Option<*>>()
            val startWithSearchIgnoreStartingSpace = mutableListOf<Option<*>>()
            val containsWithSearch = mutableListOf<Option<*>>()
            val sortedOptions = options.sortedBy { it.displayValue.lowercase(Locale.getDefault()) }

            sortedOptions.forEach { option ->
                when {
                    option.displayValue.startsWith(
                        userInput, ignoreCase = true
                    ) -> startWithSearch.add(option)
                    option.displayValue.contains(
                        " $userInput", ignoreCase = true
                    ) -> startWithSearchIgnoreStartingSpace.add(option)
                    // Like the two checks above, this one ignores case.
                    option.displayValue.contains(userInput, ignoreCase = true) -> containsWithSearch.add(option)
                }
            }

            // Bucket order gives the ranking, and within each bucket the alphabetical sort is
            // kept.
            results.addAll(startWithSearch)
            results.addAll(startWithSearchIgnoreStartingSpace)
            results.addAll(containsWithSearch)
            return results
        }
    }

    /**
     * Returns null for a message with no stored configuration.
     */
    fun getConfiguration(messageId: String) = configurations[messageId]

    /**
     * Replaces any configuration stored earlier for the same message.
     */
    fun updateConfiguration(messageId: String, configuration: PaginationConfiguration) {
        configurations[messageId] = configuration
    }

    fun clearConfiguration(messageId: String) {
        configurations.remove(messageId)
    }
}
