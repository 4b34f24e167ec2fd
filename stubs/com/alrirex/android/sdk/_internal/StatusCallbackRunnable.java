// Stand-in for the indoor-positioning SDK's client internals (com.alrirex, no registry serves it): delivers a status change to one location listener.
package com.alrirex.android.sdk._internal;

import android.os.Bundle;

import com.alrirex.android.sdk.IALocation;

final class StatusCallbackRunnable implements Runnable {
    private final ChartViewModel2.LocationListenerWrapper wrapper;
    private final int status;
    private final Bundle extras;

    StatusCallbackRunnable(ChartViewModel2.LocationListenerWrapper wrapper, int status, Bundle extras) {
        this.wrapper = wrapper;
        this.status = status;
        this.extras = extras;
    }

    @Override
    public void run() {
        wrapper.listener.onStatusChanged(IALocation.PROVIDER, status, extras);
    }
}
