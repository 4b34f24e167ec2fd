// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the filter that hands location readings to region
// detection; lastLocation is the latest one handed on.
package com.alrirex.android.sdk._internal;

public abstract class LocationEventListener extends SensorFilterCallback {
    public volatile LocationData lastLocation;
}
