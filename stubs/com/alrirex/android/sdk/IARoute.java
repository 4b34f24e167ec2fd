// Stand-in for the indoor-positioning SDK's route (com.alrirex): the route points, start to destination.
package com.alrirex.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrirex.android.sdk.resources.IALatLngFloor;

import java.util.ArrayList;
import java.util.List;

public class IARoute implements Parcelable {
    private final List<IALatLngFloor> points;

    public IARoute(List<IALatLngFloor> points) {
        this.points = points;
    }

    public List<IALatLngFloor> getPoints() { return points; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(points);
    }

    public static final Creator<IARoute> CREATOR = new Creator<IARoute>() {
        @Override
        public IARoute createFromParcel(Parcel in) {
            ArrayList<IALatLngFloor> list = in.createTypedArrayList(IALatLngFloor.CREATOR);
            return new IARoute(list);
        }

        @Override
        public IARoute[] newArray(int size) { return new IARoute[size]; }
    };
}
