// Stand-in for the indoor-positioning SDK's region (com.alrirex): type 1 = floor plan, 2 = venue.
package com.alrirex.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrirex.android.sdk.resources.IAFloorPlan;
import com.alrirex.android.sdk.resources.IAVenue;

public class IARegion implements Parcelable {
    public static final int TYPE_FLOOR_PLAN = 1;
    public static final int TYPE_VENUE = 2;

    private final int type;
    private final long timestamp;
    private final String id;
    private final String name;
    private final IAVenue venue;
    private final IAFloorPlan floorPlan;

    public IARegion(int type, long timestamp, String id, String name, IAVenue venue, IAFloorPlan floorPlan) {
        this.type = type;
        this.timestamp = timestamp;
        this.id = id;
        this.name = name;
        this.venue = venue;
        this.floorPlan = floorPlan;
    }

    public int getType() { return type; }
    public long getTimestamp() { return timestamp; }
    public String getId() { return id; }
    public String getName() { return name; }
    public IAVenue getVenue() { return venue; }
    public IAFloorPlan getFloorPlan() { return floorPlan; }

    /** Only the region's identity crosses the connection; venue and floor-plan details stay with the service. */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(timestamp);
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<IARegion> CREATOR = new Creator<IARegion>() {
        @Override
        public IARegion createFromParcel(Parcel in) { return new IARegion(in.readInt(), in.readLong(), in.readString(), in.readString(), null, null); }

        @Override
        public IARegion[] newArray(int size) { return new IARegion[size]; }
    };
}
