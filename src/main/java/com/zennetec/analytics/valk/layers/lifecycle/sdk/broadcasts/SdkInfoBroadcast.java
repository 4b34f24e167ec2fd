/*
 * Wraps an AuthProviderHolder in a bus event. getInfo is package-private, so only classes in this
 * broadcasts package can read the holder back.
 */
package com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.AuthProviderHolder;

public final class SdkInfoBroadcast extends Event2 {
    private AuthProviderHolder info;

    public SdkInfoBroadcast(AuthProviderHolder info) {
        this.info = info;
    }

    AuthProviderHolder getInfo() {
        return info;
    }
}
