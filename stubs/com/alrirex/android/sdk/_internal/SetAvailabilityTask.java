// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: reports whether positioning is available: limited without Wi-Fi or under 15% battery.
package com.alrirex.android.sdk._internal;

final class SetAvailabilityTask implements Runnable {
    private final SdkEngine engine;
    private final boolean wifi;
    private final int batteryLevel;

    SetAvailabilityTask(SdkEngine engine, boolean wifi, int batteryLevel) {
        this.engine = engine;
        this.wifi = wifi;
        this.batteryLevel = batteryLevel;
    }

    @Override
    public void run() {
        engine.listener.onStatus(new StatusEvent(1, wifi && batteryLevel >= 15 ? 2 : 10, null));
    }
}
