/*
 * Holds one SearchListValue per group and reads each group's itemIds directly. isEmpty finds the
 * first group with at least one id, and toString flattens all ids into one string. The type it
 * reports is SEARCH_LIST.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * A search list parameter holding one set of picked item ids per group.
 */
@Parcel
public class GroupedSearchListParamValue extends ParamValue<ArrayList<SearchListValue>> {

    GroupedSearchListParamValue() {
    }

    public GroupedSearchListParamValue(String id, ArrayList<SearchListValue> value) {
        super(id);
        this.value = value;
    }

    private GroupedSearchListParamValue(GroupedSearchListParamValue paramValue) {
        super(paramValue);
        // Copies the list only; the SearchListValue groups themselves are shared with the
        // original, so changing a group's itemIds shows in both.
        this.value = paramValue.value != null ? new ArrayList<SearchListValue>(paramValue.value) : null;
    }

    @Override
    public GroupedSearchListParamValue clone() {
        return new GroupedSearchListParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.SEARCH_LIST;
    }

    @Override
    public boolean isEmpty() {
        if (value != null) {
            for (SearchListValue group : value) {
                // Null groups and groups with a null or empty itemIds list are passed over.
                if (group != null && group.itemIds != null && !group.itemIds.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (value != null) {
            for (SearchListValue group : value) {
                // Ids from all groups are joined in group order, with no mark between groups. For
                // example, groups [a, b] and [c] give "a, b, c".
                if (group == null || group.itemIds == null) {
                    continue;
                }
                for (String itemId : group.itemIds) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(itemId);
                }
            }
        }
        return builder.toString();
    }
}
