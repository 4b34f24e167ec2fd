package com.zennetec.analytics.valk.layers.api.broadcasts;

import com.zennetec.analytics.internal.layers.detection.display_config.DisplayConfigSnapshot;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.AuthProviderHolder;

public final class AuthBroadcast extends Event2 {
    AuthProviderHolder provider;

    /**
     * constructor that takes in a holder for an authentication provider interface.
     *
     * @param provider
     */
    public AuthBroadcast(AuthProviderHolder provider) {
        this.provider = provider;
    }

    /**
     * Gets the provider holder.
     *
     * @return The provider holder
     */
    public AuthProviderHolder getProvider() {
        return this.provider;
    }

    @Override
    public String toString() {
        return DisplayConfigSnapshot.decode("") + provider;
    }
}
