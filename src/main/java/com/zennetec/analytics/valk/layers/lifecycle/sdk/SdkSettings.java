/*
 * Settings contract read by LifecycleController, whose DefaultSdkSettings builds the cache and
 * store lazily on first request.
 */
package com.zennetec.analytics.valk.layers.lifecycle.sdk;

import com.zennetec.analytics.internal.layers.store.DiskCache;
import com.zennetec.analytics.internal.utils.PreferenceStore;

/**
 * interface that allows access to sdk settings
 *
 */
public interface SdkSettings {
    PreferenceStore getCache();

    void setProvider(AuthProviderHolder provider);

    AuthProviderHolder getProvider();

    String getEnvironment();

    /**
     * In DefaultSdkSettings the argument only matters on the first call, which creates the store.
     */
    DiskCache getStore(String s);

    String getAppName();

    String getUserId();

    void setUserId(String userId);
}
