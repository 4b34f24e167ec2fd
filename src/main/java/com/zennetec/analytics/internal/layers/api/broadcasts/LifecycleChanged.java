/*
 * An event that carries the SdkIdentity reference given at construction, returned by getLifecycle.
 * The field is not final, but the class has no setter. toString returns only a
 * CollectionUtils2.decodeString result and leaves out the carried value.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class LifecycleChanged extends Event2 {

    private com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity lifecycle;

    public LifecycleChanged(com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity lifecycle) {
        this.lifecycle = lifecycle;
    }

    public com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity getLifecycle() {
        return lifecycle;
    }

    @Override
    public String toString() {
        return CollectionUtils2.decodeString("");
    }
}
