package app.globalsearch

import com.zennetec.sdk.rest.models.GlobalSearchSource

/**
 * Represents a query for global search suggestions.
 *
 * This class encapsulates the search term, source, and configuration identifier.
 *
 * @property globalSearchTerm The text to search for.
 * @property globalGlobalSearchSource The source of the search results to retrieve.
 * @property globalSearchConfigId The ID of the search configuration to use.
 */
class GlobalSearchSuggestionsQuery (
    val globalSearchTerm: String?,
    val globalGlobalSearchSource: GlobalSearchSource?,
    val globalSearchConfigId: String?
) {
    /**
     * Equality is by value over all three fields, with nulls comparing equal to nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalSearchSuggestionsQuery) return false

        if (globalSearchTerm != other.globalSearchTerm) return false
        if (globalGlobalSearchSource != other.globalGlobalSearchSource) return false
        if (globalSearchConfigId != other.globalSearchConfigId) return false

        return true
    }

    /**
     * Consistent with equals: each null field adds 0, and fields are folded with the multiplier
     * 31.
     */
    override fun hashCode(): Int {
        var result = globalSearchTerm?.hashCode() ?: 0
        result = 31 * result + (globalGlobalSearchSource?.hashCode() ?: 0)
        result = 31 * result + (globalSearchConfigId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "GlobalSearchSuggestionsQuery(globalSearchTerm=$globalSearchTerm, globalGlobalSearchSource=$globalGlobalSearchSource, globalSearchConfigId=$globalSearchConfigId)"
}
