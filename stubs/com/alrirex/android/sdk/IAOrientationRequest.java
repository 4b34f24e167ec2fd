// Stand-in for the indoor-positioning SDK's orientation request (com.alrirex): how many degrees the heading and the
// orientation must change before the listener hears of it.
package com.alrirex.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class IAOrientationRequest implements Parcelable {
    private final double headingSensitivity;
    private final double orientationSensitivity;

    public IAOrientationRequest(double headingSensitivity, double orientationSensitivity) {
        this.headingSensitivity = headingSensitivity;
        this.orientationSensitivity = orientationSensitivity;
    }

    public double getHeadingSensitivity() { return headingSensitivity; }
    public double getOrientationSensitivity() { return orientationSensitivity; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(headingSensitivity);
        dest.writeDouble(orientationSensitivity);
    }

    public static final Creator<IAOrientationRequest> CREATOR = new Creator<IAOrientationRequest>() {
        @Override
        public IAOrientationRequest createFromParcel(Parcel in) { return new IAOrientationRequest(in.readDouble(), in.readDouble()); }

        @Override
        public IAOrientationRequest[] newArray(int size) { return new IAOrientationRequest[size]; }
    };
}
