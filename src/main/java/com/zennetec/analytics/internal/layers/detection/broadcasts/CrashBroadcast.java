/*
 * Wraps one CrashInfo as a broadcast event. Subscribers read the public final crash field
 * directly, and toString puts the string from JsonUtils.decodeString before the CrashInfo's own
 * string form.
 */
package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.layers.detection.crash.CrashInfo;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

/**
 * Event describing a crash
 */

public final class CrashBroadcast extends Event2 {
    public final CrashInfo crash;

    public CrashBroadcast(CrashInfo crashInfo) {
        this.crash = crashInfo;
    }

    @Override
    public String toString() {
        return JsonUtils.decodeString("") + crash;
    }
}
