/*
 * Model for a PDF media cell: Gson fills the media model from "Media", and private fields keep
 * local cache data such as a file path key, page count, page height and image paths.
 * hasAllRequiredData checks that this cache is complete and that the file exists on disk. Equality
 * uses instanceof, so subclasses can compare equal; it and hashCode look only at the base cell and
 * media.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.MediaModel;

import java.io.File;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class PdfMediaCell extends Cell {

    @SerializedName("Media")
    MediaModel media;

    /**
     * Cache state kept beside the media; none of it takes part in equality.
     */
    private int pagesCount;
    private String cachedFileKey;
    private String[] cachedFileImagePath;
    private int calculatedPageHeight;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof accepts subclasses, unlike the getClass check in the other cells.
        if (!(o instanceof PdfMediaCell)) return false;
        if (!super.equals(o)) return false;
        PdfMediaCell mediaCell = (PdfMediaCell) o;
        return Objects.equals(media, mediaCell.media);
    }

    public String[] getCachedFileImagePath() {
        return cachedFileImagePath;
    }

    public String getCachedFileKey() {
        return cachedFileKey;
    }

    public int getCalculatedPageHeight() {
        return calculatedPageHeight;
    }

    public MediaModel getMedia() {
        return media;
    }

    public int getPagesCount() {
        return pagesCount;
    }

    @Override
    public CellType getType() {
        return CellType.MEDIA_PDF;
    }

    /**
     * cachedFileKey is treated as a file path; the result is true only when it is non-empty, the
     * file exists, and both height and page count are above zero. This checks the file system on
     * every call.
     */
    public boolean hasAllRequiredData() {
        return !TextUtils.isEmpty(cachedFileKey)
                && new File(cachedFileKey).exists()
                && calculatedPageHeight > 0
                && pagesCount > 0;
    }

    /**
     * Hash uses the base cell and media, matching equals; cache state is not included.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), media);
    }

    @Override
    public boolean isEmpty() {
        // A PDF cell never counts as empty, even when media is null.
        return false;
    }

    public void setCachedFileImagePath(String[] cachedFileImagePath) {
        this.cachedFileImagePath = cachedFileImagePath;
    }

    public void setCachedFileKey(String cachedFileKey) {
        this.cachedFileKey = cachedFileKey;
    }

    public void setPagesCount(int pagesCount) {
        this.pagesCount = pagesCount;
    }
}
