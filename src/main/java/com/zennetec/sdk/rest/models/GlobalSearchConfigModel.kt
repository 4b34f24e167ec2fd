package com.zennetec.sdk.rest.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This represents Global Search configuration
 *
 * @property id      This contains the Id for global search
 * @property placeholder The placeholder text to show in the global search input field.
 * @property serverSearchType The search type configured on the server.
 */
@Parcelize
data class GlobalSearchConfigModel(
    @SerializedName("Id")
    var id: String?,
    @SerializedName("Placeholder")
    var placeholder: String?,
    @SerializedName("SearchSources")
    private val globalSearchSources: List<GlobalSearchSource>?,
    @SerializedName("IsSuggestionEnabled")
    private val isSuggestionEnabled: Boolean?,
    @SerializedName("SearchContextConfigId")
    var searchContextConfigId: String?,
    @SerializedName("SearchContextApplicationId")
    var searchContextApplicationId: String?,
    @SerializedName("IsVisionApiEnabled")
    private val isVisionApiEnabled: Boolean?,
    @SerializedName("SearchType")
    var serverSearchType: String?,
): Parcelable {

    /**
     * Returns list of GlobalSearchSource model or an empty list.
     */
    fun getGlobalSearchSources(): List<GlobalSearchSource> {
        // The raw list stays private so callers never see null; a missing "SearchSources" becomes
        // an empty list.
        return globalSearchSources.orEmpty()
    }

    /**
     * Returns boolean flag to show/hide suggestion.
     */
    fun isSuggestionEnabled(): Boolean {
        // A missing "IsSuggestionEnabled" means suggestions are off.
        return isSuggestionEnabled ?: false
    }

    /**
     * Returns the Vision API enablement flag, or false when it is not set.
     */
    fun isVisionApiEnabled(): Boolean {
        // A missing "IsVisionApiEnabled" is treated as disabled.
        return isVisionApiEnabled ?: false
    }
}
