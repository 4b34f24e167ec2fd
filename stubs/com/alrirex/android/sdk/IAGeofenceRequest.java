// Stand-in for the indoor-positioning SDK's geofence request (com.alrirex): the geofences to watch.
package com.alrirex.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IAGeofenceRequest implements Parcelable {
    private final List<IAGeofence> geofences;

    public IAGeofenceRequest(List<IAGeofence> geofences) {
        this.geofences = geofences;
    }

    public List<IAGeofence> getGeofences() { return geofences; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(geofences);
    }

    public static final Creator<IAGeofenceRequest> CREATOR = new Creator<IAGeofenceRequest>() {
        @Override
        public IAGeofenceRequest createFromParcel(Parcel in) {
            ArrayList<IAGeofence> list = in.createTypedArrayList(IAGeofence.CREATOR);
            return new IAGeofenceRequest(list);
        }

        @Override
        public IAGeofenceRequest[] newArray(int size) { return new IAGeofenceRequest[size]; }
    };
}
