// Stand-in for the indoor-positioning SDK's location request (com.alrirex): priority 1 low power, 2 high accuracy,
// 3 cart mode; interval and displacement limits (negative = no limit).
package com.alrirex.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class IALocationRequest implements Parcelable {
    public static final int PRIORITY_LOW_POWER = 1;
    public static final int PRIORITY_HIGH_ACCURACY = 2;
    public static final int PRIORITY_CART_MODE = 3;

    private int priority = PRIORITY_HIGH_ACCURACY;
    private long fastestInterval = 1000L;
    private float smallestDisplacement;

    public static IALocationRequest create() { return new IALocationRequest(); }

    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public long getFastestInterval() { return fastestInterval; }
    public void setFastestInterval(long fastestInterval) { this.fastestInterval = fastestInterval; }
    public float getSmallestDisplacement() { return smallestDisplacement; }
    public void setSmallestDisplacement(float smallestDisplacement) { this.smallestDisplacement = smallestDisplacement; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(priority);
        dest.writeLong(fastestInterval);
        dest.writeFloat(smallestDisplacement);
    }

    public static final Creator<IALocationRequest> CREATOR = new Creator<IALocationRequest>() {
        @Override
        public IALocationRequest createFromParcel(Parcel in) {
            IALocationRequest r = new IALocationRequest();
            r.priority = in.readInt();
            r.fastestInterval = in.readLong();
            r.smallestDisplacement = in.readFloat();
            return r;
        }

        @Override
        public IALocationRequest[] newArray(int size) { return new IALocationRequest[size]; }
    };
}
