/*
 * Holds the text of an activity-stream entry in value, filled from the "Value" key. Equality and
 * hashing add that text to the checks of the base activity.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A note, work note or additional comment in the activity stream.
 */
@Parcel
public class NoteActivityModel extends ActivityModel {
    @SerializedName("Value")
    String value;

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because classes must match exactly, a note never equals an instance of a subclass, even
        // one with the same value.
        if (o == null || getClass() != o.getClass() || !super.equals(o)) {
            return false;
        }
        return Objects.equals(value, ((NoteActivityModel) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), value);
    }
}
