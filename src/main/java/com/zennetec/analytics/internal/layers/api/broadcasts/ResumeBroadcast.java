/*
 * A field-less event whose toString override simply delegates to Event2.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class ResumeBroadcast extends Event2 {

    @Override
    public String toString() {
        return super.toString();
    }
}
