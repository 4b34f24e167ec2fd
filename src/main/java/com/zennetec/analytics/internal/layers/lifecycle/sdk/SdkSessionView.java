/*
 * Getter contract that SdkSession implements: identity, session id, metadata, disk store, store
 * accessor, and whether it equals the default session.
 */
package com.zennetec.analytics.internal.layers.lifecycle.sdk;

import com.zennetec.analytics.internal.layers.store.DiskCache;
import com.zennetec.analytics.internal.utils.PreferenceStore;

import java.util.Map;

public interface SdkSessionView {
    PreferenceStore getStoreAccessor();

    Map<String, Object> getMetadata();

    SdkIdentity getIdentity();

    DiskCache getStore();

    String getSessionId();

    boolean isDefault();
}
