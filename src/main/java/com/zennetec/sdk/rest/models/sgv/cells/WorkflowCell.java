/*
 * Models a workflow cell that Gson fills from the JSON keys "Value" and "Workflow". The Parceler
 * annotation lets its wrapper copy the value and the step list into a Parcel. Each WorkflowModel
 * step holds a label, icon, order and status. The cell counts as empty unless it has both
 * non-empty text and at least one step. getWorkflowModels never returns null.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class WorkflowCell extends Cell implements TextValueCell {

    @SerializedName("Value")
    protected String value;
    @SerializedName("Workflow")
    protected List<WorkflowModel> workflowModels;
    @Override
    public String getText(@SuppressWarnings("unused") Context context) {
        return value != null ? value : "";
    }

    @Override
    public boolean isEmpty() {
        // A cell with text but a null or empty step list is empty, and so is one with steps but no
        // text.
        return TextUtils.isEmpty(value) || workflowModels == null || workflowModels.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        WorkflowCell that = (WorkflowCell) o;
        // List.equals compares the steps one by one in order using WorkflowModel.equals, so the
        // same steps in a different order make the cells unequal.
        return Objects.equals(value, that.value) &&
                Objects.equals(workflowModels, that.workflowModels);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), value, workflowModels);
    }

    @Override
    public CellType getType() {
        return CellType.WORKFLOW;
    }

    public String getValue() {
        return value;
    }

    public List<WorkflowModel> getWorkflowModels() {
        // Collections.emptyList is immutable, so adding to it throws
        // UnsupportedOperationException. A non-null field is returned directly, so changes made
        // through it alter the cell.
        if (workflowModels == null) {
            return Collections.emptyList();
        }
        return workflowModels;
    }

    @Parcel
    public static class WorkflowModel {

        @SerializedName("Label")
        protected String label;

        @SerializedName("Icon")
        protected String icon;

        @SerializedName("Order")
        protected int order;

        @SerializedName("Status")
        protected String status;

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public int getOrder() {
            return order;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            WorkflowModel that = (WorkflowModel) o;
            // All four fields take part. order is boxed by Objects.equals and compared by value,
            // and hashCode hashes the same four fields.
            return  Objects.equals(this.label, that.label) &&
                    Objects.equals(this.icon, that.icon) &&
                    Objects.equals(this.order, that.order) &&
                    Objects.equals(this.status, that.status);

        }

        @Override
        public int hashCode() {
            return Objects.hash(label, icon, order, status);
        }
    }


}
