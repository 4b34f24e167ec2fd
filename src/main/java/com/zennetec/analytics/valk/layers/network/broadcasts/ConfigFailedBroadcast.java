/*
 * An event with no fields of its own; ConfigManager posts it when a config fetch sequence ends,
 * whether the last attempt succeeded or retries ran out.
 */
package com.zennetec.analytics.valk.layers.network.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.concurrency.VolatileHolder;

public final class ConfigFailedBroadcast extends Event2 {

    @Override
    public String toString() {
        return VolatileHolder.unscramble("");
    }
}
