/*
 * Represents one entry of an activity stream: an activity model with an id, an ordinal, a modified
 * flag and a type string. Gson fills the fields from the serialized keys, and the package-private
 * fields let the Parcelable wrapper read and set them directly. The getters only read.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ActivityStreamItem {


    @SerializedName("Activity")
    ActivityModel activityModel;

    @SerializedName("Id")
    String id;

    /**
     * Gson fills this from the "IsModified" key even though the field name differs.
     */
    @SerializedName("IsModified")
    boolean isModifiedOffline;

    @SerializedName("Ordinal")
    int ordinal;

    @SerializedName("Type")
    String Type;

    public ActivityModel getActivityModel() {
        return activityModel;
    }

    public String getId() {
        return id;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public String getType() {
        return Type;
    }

    public boolean isModifiedOffline() {
        return isModifiedOffline;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityStreamItem that = (ActivityStreamItem) o;
        // All five fields must match, so two items with the same id but different ordinals are
        // unequal.
        return ordinal == that.ordinal && isModifiedOffline == that.isModifiedOffline && Objects.equals(activityModel, that.activityModel) && Objects.equals(id, that.id) && Objects.equals(Type, that.Type);
    }

    @Override
    public int hashCode() {
        // The hash covers the same five fields that equals compares, so equal items always hash
        // alike.
        return Objects.hash(activityModel, id, Type, ordinal, isModifiedOffline);
    }

}
