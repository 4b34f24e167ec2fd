/*
 * Model for a media cell: Gson fills the media model from the "Media" key, and the cell also
 * carries a play count and an observable fulfilment flag. Equality and hashing use the base cell
 * fields plus media only. rewriteHtml lets an offline rewriter replace the media HTML using a
 * localized message and a bundled asset path.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.MediaModel;

import java.util.Objects;

import app.core2.StringIds;

import offline.HtmlOfflineRewriter;

import org.parceler.Parcel;

@Parcel
public class MediaCell extends Cell implements ConditionCell {

    @SerializedName("Media")
    MediaModel media;
    int playCount;
    /**
     * transient, so Gson skips it and the parcel wrapper does not write it; every new instance,
     * including one rebuilt from a parcel, starts at false.
     */
    private transient MutableLiveData<Boolean> isFulfilledLiveData = new MutableLiveData<>(false);

    /**
     * Asset path handed to the offline HTML rewriter.
     */
    private final String offlineCloud = "file:///android_asset/offline_cloud.svg";

    public MediaCell(){
        super();
    }

    /**
     * playCount and the fulfilment flag do not take part, so two cells differing only in those are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        MediaCell mediaCell = (MediaCell) o;
        return Objects.equals(media, mediaCell.media);
    }

    @Override
    public LiveData<Boolean> getIsFulfilledLiveData() {
        return isFulfilledLiveData;
    }

    public MediaModel getMedia() {
        return media;
    }

    public int getPlayCount(){
        return playCount;
    }

    @Override
    public CellType getType() {
        return CellType.MEDIA;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), media);
    }

    /**
     * Empty when there is no media or the media reports itself empty.
     */
    @Override
    public boolean isEmpty() {
        return media == null || media.isEmpty();
    }

    /**
     * Requires media to be non-null, since getHtml is called on it; blank or null HTML is left
     * unchanged.
     */
    public void rewriteHtml(HtmlOfflineRewriter rewriter, String completePage, Resources resources) {
        if (!TextUtils.isEmpty(media.getHtml())) {
            media.setHtml(rewriter.rewriteHtml(media.getHtml(), completePage, resources.getString(StringIds.offlineMediaMessage), offlineCloud));
        }
    }

    @Override
    public void setFulfilled(boolean isFulfilled) {
        // LiveData.setValue must be called on the main thread.
        isFulfilledLiveData.setValue(isFulfilled);
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }
}
