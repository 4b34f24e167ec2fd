/*
 * Adds to the base activity a list of field changes, each a title and description pair read from
 * JSON.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class FieldChangesActivityModel extends ActivityModel {
    @SerializedName("FieldChanges")
    List<FieldChange> fieldChanges;

    /**
     * Returns the stored list itself, which is null when the JSON carried no such key.
     */
    public List<FieldChange> getFieldChanges() {
        return fieldChanges;
    }

    /**
     * The parcel reader calls this no-argument constructor to build an empty instance before
     * filling its fields.
     */
    public FieldChangesActivityModel() {
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), fieldChanges);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        if (!super.equals(obj)) {
            return false;
        }

        FieldChangesActivityModel that = (FieldChangesActivityModel) obj;
        return Objects.equals(fieldChanges, that.fieldChanges);
    }

    @Parcel
    public static class FieldChange {
        @SerializedName("Title")
        String title;

        @SerializedName("Description")
        String description;

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }
    }
}
