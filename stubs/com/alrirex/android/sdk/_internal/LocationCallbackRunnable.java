// Stand-in for the indoor-positioning SDK's client internals (com.alrirex, no registry serves it): delivers a location to one listener.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk.IALocation;

final class LocationCallbackRunnable implements Runnable {
    private final ChartViewModel2.LocationListenerWrapper wrapper;
    private final IALocation location;

    LocationCallbackRunnable(ChartViewModel2.LocationListenerWrapper wrapper, IALocation location) {
        this.wrapper = wrapper;
        this.location = location;
    }

    @Override
    public void run() {
        wrapper.listener.onLocationChanged(location);
    }
}
