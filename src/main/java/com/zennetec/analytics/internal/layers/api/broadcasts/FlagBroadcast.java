/*
 * An event that carries one boolean, fixed at construction. The no-argument constructor sets it to
 * false.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class FlagBroadcast extends Event2 {

    private final boolean flag;

    public FlagBroadcast() {
        this.flag = false;
    }

    public FlagBroadcast(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
