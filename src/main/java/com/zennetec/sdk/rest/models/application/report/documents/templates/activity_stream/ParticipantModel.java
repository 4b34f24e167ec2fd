/*
 * Holds one activity-stream participant as JSON provides it, with an image URL, initials and a
 * title under Gson key names, and takes part in parceling through its Parceler annotation.
 * Equality and the hash both use all three fields, so two participants parsed separately compare
 * equal whenever those fields are equal by Objects.equals.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class ParticipantModel {

    @SerializedName("ImageURL")
    UrlModel imageUrl;

    @SerializedName("Initials")
    String initials;

    @SerializedName("Title")
    String title;

    public UrlModel getImageUrl() {
        return imageUrl;
    }

    public String getInitials() {
        return initials;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParticipantModel that = (ParticipantModel) o;
        return Objects.equals(this.imageUrl, that.imageUrl)
                && Objects.equals(this.initials, that.initials)
                && Objects.equals(this.title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(imageUrl, initials, title);
    }
}
