/*
 * Holds a titled list of activity stream items, filled by Gson from the "Title" and "Items" keys
 * and marked for Parceler. Its fields are package-private so the wrapper can set them directly.
 * Two groups are equal when their titles and item lists are equal.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ActivityStreamGroup {

    public List<ActivityStreamItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    @SerializedName("Title")
    String title;

    @SerializedName("Items")
    List<ActivityStreamItem> items;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityStreamGroup that = (ActivityStreamGroup) o;
        // List equality compares the items pairwise in order through ActivityStreamItem.equals, so
        // the same items in a different order are unequal.
        return Objects.equals(title, that.title) && Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, items);
    }

}
