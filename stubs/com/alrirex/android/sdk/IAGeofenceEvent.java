// Stand-in for the indoor-positioning SDK's geofence event (com.alrirex): the geofences crossed; transition 1 = enter, 16 = exit.
package com.alrirex.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IAGeofenceEvent implements Parcelable {
    private final List<IAGeofence> geofences;
    private final int transition;

    public IAGeofenceEvent(List<IAGeofence> geofences, int transition) {
        this.geofences = geofences;
        this.transition = transition;
    }

    public List<IAGeofence> getTriggeringGeofences() { return geofences; }
    public int getGeofenceTransition() { return transition; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(geofences);
        dest.writeInt(transition);
    }

    public static final Creator<IAGeofenceEvent> CREATOR = new Creator<IAGeofenceEvent>() {
        @Override
        public IAGeofenceEvent createFromParcel(Parcel in) {
            ArrayList<IAGeofence> list = in.createTypedArrayList(IAGeofence.CREATOR);
            return new IAGeofenceEvent(list, in.readInt());
        }

        @Override
        public IAGeofenceEvent[] newArray(int size) { return new IAGeofenceEvent[size]; }
    };
}
