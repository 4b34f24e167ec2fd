/*
 * Adds the group-by list, event data and series read from JSON to the base chart metadata, and
 * carries them across a Parcel after the base fields. The Parcel constructor and writeToParcel
 * must handle the three fields in the same order. equals and hashCode extend the base versions
 * with the same three fields.
 */
package com.zennetec.sdk.rest.models.visualization;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Metadata of a chart (non single score) result: besides the base fields, the group-by
 * references, the event data and the series of the result.
 */
public class VisualizationDataMetadata extends BaseVisualizationDataMetadata {

    /**
     * Starts as an empty list, but a JSON or Parcel value can still leave it null, which
     * getGroupBy covers.
     */
    @SerializedName("groupBy")
    private List<DataGroupBy> groupBy = new ArrayList<>();

    @SerializedName("eventData")
    private EventData eventData;

    @SerializedName("series")
    private List<Series> series;

    public VisualizationDataMetadata() {
        super();
    }

    protected VisualizationDataMetadata(Parcel parcel) {
        // Reads the base fields first, so the cursor sits at groupBy, the same position where
        // writeToParcel writes it.
        super(parcel);
        groupBy = parcel.createTypedArrayList(DataGroupBy.CREATOR);
        eventData = parcel.readParcelable(EventData.class.getClassLoader());
        series = parcel.createTypedArrayList(Series.CREATOR);
    }

    /**
     * Never null: a response without group-by references gives an empty list.
     */
    public List<DataGroupBy> getGroupBy() {
        return groupBy != null ? groupBy : new ArrayList<>();
    }

    public EventData getEventData() {
        return eventData;
    }

    public List<Series> getSeries() {
        return series;
    }

    /**
     * Base fields first, then groupBy, eventData and series, the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(groupBy);
        dest.writeParcelable(eventData, flags);
        dest.writeTypedList(series);
    }

    @Override
    public boolean equals(Object other) {
        if (!super.equals(other)) return false;
        // The cast is reached only after super.equals has returned true for other.
        VisualizationDataMetadata that = (VisualizationDataMetadata) other;
        return java.util.Objects.equals(groupBy, that.groupBy)
                && java.util.Objects.equals(eventData, that.eventData)
                && java.util.Objects.equals(series, that.series);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, together with the base hash, so equal
        // objects hash alike.
        return java.util.Objects.hash(super.hashCode(), groupBy, eventData, series);
    }

    /**
     * Rebuilds an instance through the protected Parcel constructor, reversing writeToParcel.
     */
    public static final Parcelable.Creator<VisualizationDataMetadata> CREATOR =
            new Parcelable.Creator<VisualizationDataMetadata>() {
                @Override
                public VisualizationDataMetadata createFromParcel(Parcel source) {
                    return new VisualizationDataMetadata(source);
                }

                @Override
                public VisualizationDataMetadata[] newArray(int size) {
                    return new VisualizationDataMetadata[size];
                }
            };
}
