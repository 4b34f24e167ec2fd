package com.zennetec.sdk.rest.models.sgv.cells;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Arrays;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * An image cell that carries inline bytes and/or a URL.
 */
@Parcel
public class ImageCell extends Cell {

    /**
     * A String of byte to getting the Image from API response.
     */
    @SerializedName("ImageByteBase64String")
    byte[] imageBase64;

    /**
     * The URL of the image.
     */
    @SerializedName("ImageURL")
    UrlModel imageUrl;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        if (!super.equals(obj)) return false;
        ImageCell imageCell = (ImageCell) obj;
        // The byte array is compared by content, because Objects.equals would compare array
        // references.
        return Objects.equals(imageUrl, imageCell.imageUrl) &&
                Arrays.equals(imageBase64, imageCell.imageBase64);
    }

    /**
     * Returns the URL of the image.
     *
     * @return The URL of the image.
     */
    public UrlModel getImageUrl() {
        return imageUrl;
    }

    @Override
    public CellType getType() {
        return CellType.IMAGE;
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(super.hashCode(), imageUrl);
        // The byte content is mixed into the hash so it agrees with equals.
        result = 31 * result + Arrays.hashCode(imageBase64);
        return result;
    }

    @Override
    public boolean isEmpty() {
        // Only the URL counts here: a cell with bytes but no full URL is still empty.
        return imageUrl == null || TextUtils.isEmpty(imageUrl.getFullUrl());
    }
}
