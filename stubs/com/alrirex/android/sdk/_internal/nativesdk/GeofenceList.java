// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a list of geofences.
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.ArrayList;
import java.util.List;

public class GeofenceList {
    private final List<Geofence> items = new ArrayList<>();

    public int size() { return items.size(); }

    public Geofence get(int i) { return items.get(i); }

    public void add(Geofence item) { items.add(item); }
}
