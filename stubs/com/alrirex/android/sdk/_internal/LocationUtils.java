// Stand-in for the indoor-positioning SDK's client internals (com.alrirex, no registry serves it): location helpers. A region-only location (sent once
// when a venue is entered, flagged in its extras) is suppressed from location listeners.
package com.alrirex.android.sdk._internal;

import android.os.Bundle;

import com.alrirex.android.sdk.IALocation;

public final class LocationUtils {
    public static final String REGION_ONLY_EXTRA = "com.alrirex.android.sdk.extra.internal.regionOnly";

    private LocationUtils() {
    }

    public static boolean isSuppressed(IALocation location) {
        Bundle extras = location.getExtras();
        return extras != null && extras.getBoolean(REGION_ONLY_EXTRA, false);
    }
}
