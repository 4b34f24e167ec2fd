package com.zennetec.analytics.valk.layers.lifecycle.sdk;

import com.zennetec.analytics.internal.layers.store.DiskCache;
import com.zennetec.analytics.internal.utils.FileUtils;
import com.zennetec.analytics.internal.utils.PreferenceStore;

public final class DefaultSdkSettings implements SdkSettings {
    private String appName;
    private String environment;
    private String userId;
    private DiskCache store;

    private AuthProviderHolder provider;
    private PreferenceStore cache;


    private DefaultSdkSettings()
    {
    }

    /**
     * instantiates a new DefaultSdkSettings with given params
     */
    public DefaultSdkSettings(String appName, String e8nvironment)
    {
        this.appName = appName;
        this.environment = e8nvironment;
    }

    /**
     * @return the cache, created on first use from the app name and environment
     */
    @Override
    public synchronized PreferenceStore getCache() {
        if (cache == null) {
            cache = new PreferenceStore(new DiskCache(String.format(
                     FileUtils.decodeString(""), getAppName(), getEnvironment())));
        }
        return cache;
    }

    @Override
    public void setProvider(AuthProviderHolder provider) {
        this.provider = provider;
    }

    @Override
    public AuthProviderHolder getProvider() {
        return this.provider;
    }

    @Override
    public String getEnvironment() {
        return environment;
    }

    /**
     * @param location location passed to the store when it is first created; ignored afterwards.
     * @return the store
     */
    @Override
    public synchronized DiskCache getStore(String location) {
        if (store == null)
            store = new DiskCache(location);
        return store;
    }


    @Override
    public String getAppName() {
        return appName;
    }


    @Override
    public String getUserId() {
        return userId;
    }


    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
