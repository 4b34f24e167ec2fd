/*
 * Filter form wrapping one search parameter, sent as {"SearchParameter": {"ParameterName": ...,
 * "Value": ...}}.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

public class SubmittedFilterForm {

    @SerializedName("SearchParameter")
    private SearchParameter searchParameter;

    /**
     * Leaves searchParameter null; the getters below read through it and need a search parameter
     * to be present.
     */
    public SubmittedFilterForm() {}

    public SubmittedFilterForm(SearchParameter searchParameter) {
        this.searchParameter = searchParameter;
    }

    String getSearchParamName() {
        return this.searchParameter.getSearchParamName();
    }

    public String getSearchQuery() {
        return this.searchParameter.getSearchQuery();
    }

    public static class SearchParameter {
        @SerializedName("ParameterName")
        String searchParamName;

        @SerializedName("Value")
        String searchQuery;

        /**
         * Lower-cases a non-null query, so "Foo" and "FOO" are sent identically; a null query
         * stays null.
         */
        SearchParameter(String searchParamName, String searchQuery) {
            this.searchParamName = searchParamName;
            this.searchQuery = searchQuery != null ? searchQuery.toLowerCase() : null;
        }

        String getSearchParamName() {
            return this.searchParamName;
        }

        String getSearchQuery() {
            return this.searchQuery;
        }
    }
}
