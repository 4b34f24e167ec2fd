// Stand-in for the indoor-positioning SDK's coordinate with floor number (com.alrirex).
package com.alrirex.android.sdk.resources;

import android.os.Parcel;
import android.os.Parcelable;

public class IALatLngFloor implements Parcelable {
    public final double latitude;
    public final double longitude;
    public final int floor;

    public IALatLngFloor(double latitude, double longitude, int floor) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.floor = floor;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(floor);
    }

    public static final Creator<IALatLngFloor> CREATOR = new Creator<IALatLngFloor>() {
        @Override
        public IALatLngFloor createFromParcel(Parcel in) { return new IALatLngFloor(in.readDouble(), in.readDouble(), in.readInt()); }

        @Override
        public IALatLngFloor[] newArray(int size) { return new IALatLngFloor[size]; }
    };
}
