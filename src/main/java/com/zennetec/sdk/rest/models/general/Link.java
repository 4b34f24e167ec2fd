/*
 * Holds a JSON-mapped link with a URL, an icon and a title, compared by value over all three
 * fields. Its fields are package-private so the Parcel wrapper can assign them directly.
 */
package com.zennetec.sdk.rest.models.general;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Link {
    @SerializedName("URL")
    UrlModel url;

    @SerializedName("IconResource")
    IconResource iconResource;

    @SerializedName("Title")
    String title;

    public UrlModel getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because this compares classes with getClass, an instance of a subclass never equals a
        // plain Link.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Link other = (Link) obj;
        return Objects.equals(title, other.title) &&
                Objects.equals(iconResource, other.iconResource) &&
                Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, iconResource, url);
    }
}
