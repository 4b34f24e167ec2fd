/*
 * Holds the child values of a grouped parameter. clone copies each child as well as the list, and
 * isEmpty and toString look only at children that hold a value.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * A group of parameter values filled in together, one per field of the group.
 */
@Parcel
public class GroupedParamValue extends ParamValue<ArrayList<ParamValue<?>>> {

    GroupedParamValue() {
    }

    public GroupedParamValue(ParamFieldModel field, ArrayList<ParamValue<?>> value) {
        super(field);
        this.value = value;
    }

    private GroupedParamValue(GroupedParamValue paramValue) {
        super(paramValue);
        // Each child is cloned, not only the list, so editing a child of the copy leaves the
        // original untouched; null children stay null and a null list stays null.
        if (paramValue.value != null) {
            this.value = new ArrayList<>();
            for (ParamValue<?> child : paramValue.value) {
                this.value.add(child == null ? null : child.clone());
            }
        }
    }

    @Override
    public GroupedParamValue clone() {
        return new GroupedParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.GROUPED;
    }

    /**
     * Empty when no child holds a value.
     */
    @Override
    public boolean isEmpty() {
        if (value != null) {
            for (ParamValue<?> child : value) {
                // One non-empty child is enough; a null list, an empty list, or only null or empty
                // children all count as empty.
                if (child != null && !child.isEmpty()) {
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
            for (ParamValue<?> child : value) {
                // Null and empty children are skipped before the separator check, so no stray
                // commas appear. For example, children "a", empty, "b" give "a, b".
                if (child == null || child.isEmpty()) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(child.toString());
            }
        }
        return builder.toString();
    }
}
