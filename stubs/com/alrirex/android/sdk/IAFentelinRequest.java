// Stand-in for the indoor-positioning SDK's wayfinding request (com.alrirex): the destination point and floor.
package com.alrirex.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class IAFentelinRequest implements Parcelable {
    private final double latitude;
    private final double longitude;
    private final int floor;

    IAFentelinRequest(double latitude, double longitude, int floor) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.floor = floor;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public int getFloor() { return floor; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(floor);
    }

    public static final Creator<IAFentelinRequest> CREATOR = new Creator<IAFentelinRequest>() {
        @Override
        public IAFentelinRequest createFromParcel(Parcel in) { return new IAFentelinRequest(in.readDouble(), in.readDouble(), in.readInt()); }

        @Override
        public IAFentelinRequest[] newArray(int size) { return new IAFentelinRequest[size]; }
    };

    public static class Builder {
        private double latitude;
        private double longitude;
        private int floor;

        public Builder withLatitude(double latitude) { this.latitude = latitude; return this; }
        public Builder withLongitude(double longitude) { this.longitude = longitude; return this; }
        public Builder withFloor(int floor) { this.floor = floor; return this; }

        public IAFentelinRequest build() { return new IAFentelinRequest(latitude, longitude, floor); }
    }
}
