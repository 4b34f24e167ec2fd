/*
 * Holds the display hints for a parameter field: placeholder text, a title and a height
 * multiplier. They are read from JSON by the Gson names below and parcelled field by field by
 * their wrapper, and equality and hashing cover all three values.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * Model for parameter field visual properties.
 */
@Parcel
public class Visualization {

    @SerializedName("Placeholder")
    String placeholder;
    @SerializedName("Title")
    String title;
    @SerializedName("HeightMultiplier")
    int heightMultiplier;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Visualization that = (Visualization) o;
        return heightMultiplier == that.heightMultiplier &&
                Objects.equals(placeholder, that.placeholder) &&
                Objects.equals(title, that.title);
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getTitle() {
        return title;
    }

    /**
     * False for both a null and an empty placeholder.
     */
    public boolean hasPlaceholder() {
        return !TextUtils.isEmpty(placeholder);
    }

    @Override
    public int hashCode() {
        return Objects.hash(placeholder, heightMultiplier, title);
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
