/*
 * Holds the selected items of a list parameter. The first item gives the default id, and the
 * titles are joined for display. A clone gets its own list but shares the item objects.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * The items selected in a list parameter.
 */
@Parcel
public class ListParamValue extends ParamValue<ArrayList<ParamListItem>> {

    ListParamValue() {
    }

    public ListParamValue(ParamFieldModel field, ArrayList<ParamListItem> value) {
        super(field);
        this.value = value;
    }

    public ListParamValue(String id, ArrayList<ParamListItem> value) {
        super(id);
        this.value = value;
    }

    private ListParamValue(ListParamValue paramValue) {
        super(paramValue);
        // Copies the list but shares the items, so the copy can add or drop selections without
        // changing the original's list.
        if (paramValue.value != null) {
            this.value = new ArrayList<>(paramValue.value);
        }
    }

    /**
     * The id of the first selected item, or null when nothing is selected.
     */
    public String getDefaultValueId() {
        // isEmpty guards value.get(0), so a null or empty list returns null instead of throwing.
        return isEmpty() ? null : value.get(0).getParamId();
    }

    @Override
    public ListParamValue clone() {
        return new ListParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.LIST;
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
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                // A null title adds an empty segment, so items titled "A", null, "B" give "A, ,
                // B".
                builder.append(item.getTitle() == null ? "" : item.getTitle());
            }
        }
        return builder.toString();
    }
}
