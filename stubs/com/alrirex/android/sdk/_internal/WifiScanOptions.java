// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): option keys for the Wi-Fi scan sensor.
package com.alrirex.android.sdk._internal;

public final class WifiScanOptions {
    public static final String EXTRA_ENABLED = "com.alrirex.android.sdk.wifi.enabled";
    public static final String EXTRA_LIMIT = "com.alrirex.android.sdk.wifi.limit";

    private WifiScanOptions() {
    }
}
