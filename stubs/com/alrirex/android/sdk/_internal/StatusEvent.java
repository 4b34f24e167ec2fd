// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): a status change (kind, status code, extras).
package com.alrirex.android.sdk._internal;

import android.os.Bundle;

public class StatusEvent {
    public final int kind;
    public final int status;
    public final Bundle extras;

    public StatusEvent(int kind, int status, Bundle extras) {
        this.kind = kind;
        this.status = status;
        this.extras = extras;
    }
}
