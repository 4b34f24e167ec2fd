// Stand-in for the indoor-positioning SDK's geofence (com.alrirex): an id on a floor with the server's JSON payload.
package com.alrirex.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class IAGeofence implements Parcelable {
    private final String id;
    private final String name;
    private final int floor;
    private final String payload;

    public IAGeofence(String id, String name, int floor, String payload) {
        this.id = id;
        this.name = name;
        this.floor = floor;
        this.payload = payload;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public int getFloor() { return floor; }
    public String getPayload() { return payload; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(floor);
        dest.writeString(payload);
    }

    public static final Creator<IAGeofence> CREATOR = new Creator<IAGeofence>() {
        @Override
        public IAGeofence createFromParcel(Parcel in) { return new IAGeofence(in.readString(), in.readString(), in.readInt(), in.readString()); }

        @Override
        public IAGeofence[] newArray(int size) { return new IAGeofence[size]; }
    };
}
