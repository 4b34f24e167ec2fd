/*
 * Session broadcast carrying one PerformanceTraceImpl, assigned once in the constructor and
 * exposed as the final payload field.
 */
package com.zennetec.analytics.internal.layers.detection.performance;

import com.zennetec.analytics.PerformanceTraceImpl;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;

public final class PerformanceEvent extends SessionBroadcast {
    public final PerformanceTraceImpl payload;
    public PerformanceEvent(final PerformanceTraceImpl payload)
    {
        this.payload = payload;
    }
}
