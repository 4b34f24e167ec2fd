// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): which engine features are on.
package com.alrirex.android.sdk._internal;

public class CalendarViewModel {
    public boolean beaconEnabled;
    public boolean regionEnabled = true;
    public boolean arEnabled;
    public boolean orientationEnabled = true;
}
