/*
 * Wraps one SdkSessionView in an Event2 subclass marked for subscription, so listeners can read
 * the current SDK lifecycle through getLifecycle or as text.
 */
package com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts;

import com.zennetec.analytics.internal.utils.PreferenceStore;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;

/**
 * Broadcast carrying the current SDK lifecycle.
 */
@Subscribe
public final class LifecycleBroadcast extends Event2 {

    public static final Stickiness STICKINESS = Stickiness.SINGLE;

    private final com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView lifecycle;

    public LifecycleBroadcast(com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView lifecycle) {
        this.lifecycle = lifecycle;
    }

    public com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView getLifecycle() {
        return lifecycle;
    }

    @Override
    public String toString() {
        // The decoded prefix is inserted at position 0 and then the lifecycle's string form is
        // appended; a null lifecycle appends the text "null" as StringBuilder does.
        return new StringBuilder()
                .insert(0, PreferenceStore.decodeString(""))
                .append(lifecycle).toString();
    }

}
