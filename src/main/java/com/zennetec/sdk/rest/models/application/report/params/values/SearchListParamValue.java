/*
 * Holds the picked list items for a search list parameter and shows them by title. Both the public
 * constructor and clone copy the list they are given, so later changes to one list never reach the
 * other.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * The items picked in a search list parameter.
 */
@Parcel
public class SearchListParamValue extends ParamValue<ArrayList<ParamListItem>> {

    SearchListParamValue() {
    }

    public SearchListParamValue(ParamFieldModel field, List<ParamListItem> selections) {
        super(field);
        // A null selection stays null, which isEmpty reads as empty. Any other list is copied into
        // an ArrayList to match the field type and detach it from the caller's list.
        this.value = selections == null ? null : new ArrayList<>(selections);
    }

    private SearchListParamValue(SearchListParamValue paramValue) {
        super(paramValue);
        // Only the list is copied here; the ParamListItem objects are shared with the source
        // value.
        if (paramValue.value != null) {
            this.value = new ArrayList<>(paramValue.value);
        }
    }

    @Override
    public SearchListParamValue clone() {
        return new SearchListParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.SEARCH_LIST;
    }

    @Override
    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (value != null) {
            for (ParamListItem item : value) {
                // A separator goes before every item but the first, so titles "A", null and "C"
                // give "A, , C": a null title becomes empty text but keeps its place.
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(item.getTitle() == null ? "" : item.getTitle());
            }
        }
        return builder.toString();
    }
}
