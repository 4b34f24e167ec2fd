/*
 * Binds a target field id to the list of Assignment entries applied to it. It is mapped from the
 * JSON keys FieldId and Assignments and carried in parcels by PolicyAction$$Parcelable.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class PolicyAction {
    @SerializedName("FieldId")
    String fieldId;

    @SerializedName("Assignments")
    List<Assignment> assignments;

    public PolicyAction(String fieldId, List<Assignment> assignments) {
        this.fieldId = fieldId;
        this.assignments = assignments;
    }

    public PolicyAction() {

    }

    /**
     * Compares the id and the list with null-safe Objects.equals. List equality goes element by
     * element in order, so the same assignments in another order are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PolicyAction that = (PolicyAction) o;
        return Objects.equals(fieldId, that.fieldId)
                && Objects.equals(assignments, that.assignments);
    }

    public List<Assignment> getAssignments() {
        return assignments;
    }

    public String getFieldId() {
        return fieldId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fieldId, assignments);
    }
}
