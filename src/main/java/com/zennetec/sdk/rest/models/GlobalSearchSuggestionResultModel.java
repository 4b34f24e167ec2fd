/*
 * Wraps a search-suggestion response: the term that was searched and the list of entries found for
 * it.
 */
package com.zennetec.sdk.rest.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GlobalSearchSuggestionResultModel {
    @SerializedName(value = "entries")
    private List<GlobalSearchSuggestionModel> globalSearchSuggestionModelList;
    @SerializedName("searchTerm")
    private String query;

    public List<GlobalSearchSuggestionModel> getGlobalSearchSuggestionModelList() {
        // A missing list yields a fresh empty one, so entries added to it are not stored.
        return this.globalSearchSuggestionModelList == null
                ? new ArrayList<>()
                : this.globalSearchSuggestionModelList;
    }

    public String getQuery() {
        return this.query;
    }
}
