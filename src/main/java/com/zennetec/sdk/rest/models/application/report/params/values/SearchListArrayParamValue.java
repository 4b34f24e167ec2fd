/*
 * Holds a SearchListValue whose item ids are the picked entries, and reports the SEARCH_LIST type.
 * The same type is reported by the title-based SearchListParamValue.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import org.parceler.Parcel;

/**
 * A search list parameter whose value is the set of picked item ids.
 */
@Parcel
public class SearchListArrayParamValue extends ParamValue<SearchListValue> {

    SearchListArrayParamValue() {
    }

    public SearchListArrayParamValue(String id, SearchListValue value) {
        super(id);
        this.value = value;
    }

    private SearchListArrayParamValue(SearchListArrayParamValue paramValue) {
        super(paramValue);
    }

    @Override
    public SearchListArrayParamValue clone() {
        return new SearchListArrayParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.SEARCH_LIST;
    }

    @Override
    public boolean isEmpty() {
        // A null at any level counts as empty, so callers need no null checks of their own before
        // asking.
        return value == null || value.itemIds == null || value.itemIds.isEmpty();
    }

    @Override
    public String toString() {
        // Joins the ids in the collection's iteration order, so ids "a" and "b" give "a, b". A
        // missing value or id collection gives "" rather than "null".
        return value == null || value.itemIds == null ? "" : String.join(", ", value.itemIds);
    }
}
