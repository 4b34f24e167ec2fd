// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: hands a location reading on to region detection.
package com.alrirex.android.sdk._internal;

final class RegionLocationTask implements Runnable {
    private final LocationEventListener owner;
    private final LocationData location;

    RegionLocationTask(LocationEventListener owner, LocationData location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public void run() {
        owner.lastLocation = location;
    }
}
