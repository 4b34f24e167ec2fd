// Stand-in for the indoor-positioning SDK's location (com.alrirex): a fix with floor level and region, parcelable
// so it can cross the service connection.
package com.alrirex.android.sdk;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class IALocation implements Parcelable {
    public static final String PROVIDER = "alrirex";

    final double latitude;
    final double longitude;
    final int floorLevel;
    final double accuracy;
    final float bearing;
    final long time;
    final String provider;
    final IARegion region;
    final Bundle extras;

    IALocation(Builder b) {
        latitude = b.latitude;
        longitude = b.longitude;
        floorLevel = b.floorLevel;
        accuracy = b.accuracy;
        bearing = b.bearing;
        time = b.time;
        provider = b.provider;
        region = b.region;
        extras = b.extras;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public int getFloorLevel() { return floorLevel; }
    public double getAccuracy() { return accuracy; }
    public float getBearing() { return bearing; }
    public long getTime() { return time; }
    public IARegion getRegion() { return region; }
    public Bundle getExtras() { return extras; }

    /** The fix as a platform location; the provider is kept, so a ground-truth fix stays recognisable. */
    public Location toLocation() {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy((float) accuracy);
        location.setBearing(bearing);
        location.setTime(time);
        if (extras != null) {
            location.setExtras(extras);
        }
        return location;
    }

    public static IALocation from(Location location) {
        return new Builder().withLatitude(location.getLatitude()).withLongitude(location.getLongitude())
                .withAccuracy(location.getAccuracy()).withBearing(location.getBearing()).withTime(location.getTime())
                .withProvider(location.getProvider()).build();
    }

    @Override
    public String toString() {
        return "IALocation(" + latitude + ", " + longitude + ", floor " + floorLevel + ", accuracy " + accuracy + ")";
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(floorLevel);
        dest.writeDouble(accuracy);
        dest.writeFloat(bearing);
        dest.writeLong(time);
        dest.writeString(provider);
        dest.writeParcelable(region, flags);
        dest.writeBundle(extras);
    }

    public static final Creator<IALocation> CREATOR = new Creator<IALocation>() {
        @Override
        public IALocation createFromParcel(Parcel in) {
            return new Builder().withLatitude(in.readDouble()).withLongitude(in.readDouble()).withFloorLevel(in.readInt())
                    .withAccuracy(in.readDouble()).withBearing(in.readFloat()).withTime(in.readLong())
                    .withProvider(in.readString()).withRegion(in.readParcelable(IARegion.class.getClassLoader()))
                    .withExtras(in.readBundle(IALocation.class.getClassLoader())).build();
        }

        @Override
        public IALocation[] newArray(int size) { return new IALocation[size]; }
    };

    public static class Builder {
        double latitude;
        double longitude;
        int floorLevel;
        double accuracy;
        float bearing;
        long time = System.currentTimeMillis();
        String provider = PROVIDER;
        IARegion region;
        Bundle extras;

        public Builder withLatitude(double latitude) { this.latitude = latitude; return this; }
        public Builder withLongitude(double longitude) { this.longitude = longitude; return this; }
        public Builder withFloorLevel(int floorLevel) { this.floorLevel = floorLevel; return this; }
        public Builder withAccuracy(double accuracy) { this.accuracy = accuracy; return this; }
        public Builder withBearing(float bearing) { this.bearing = bearing; return this; }
        public Builder withTime(long time) { this.time = time; return this; }
        public Builder withProvider(String provider) { this.provider = provider; return this; }
        public Builder withRegion(IARegion region) { this.region = region; return this; }
        public Builder withExtras(Bundle extras) { this.extras = extras; return this; }

        public IALocation build() { return new IALocation(this); }
    }
}
