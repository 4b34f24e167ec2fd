package com.zennetec.analytics.internal.layers.lifecycle.sdk;

import com.zennetec.analytics.internal.layers.store.DiskCache;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.PreferenceStore;
import com.zennetec.analytics.internal.utils.concurrency.VolatileHolder;

import java.util.Map;
import java.util.Objects;

/**
 * Represents a private session and is managed internally by the SDK.
 * <p>
 * Contains the following components:
 * <ul>
 *   <li>identity that represents the app/device identifiers.</li>
 *   <li>A unique storage and session id.</li>
 *   <li>Store accessor for client session data.</li>
 * </ul>
 *
 * @see SdkManager
 */
@SuppressWarnings({"unused", "FieldCanBeLocal", "Field may be reduced to local variable"})
public final class SdkSession implements SdkSessionView {
    /**
     * The identity of the current session.
     */
    final SdkIdentity identity;

    /**
     * Map of metadata to be shared with the backend.
     */
    Map<String, Object> metadata = null;

    /** The current storage directory */
    private final DiskCache store;

    /** A unique session (or client id) for this session */
    private String sessionId;

    /** A store for managing core data for the current session */
    private final PreferenceStore storeAccessor;

    /**
     * Copies state from another session into a new one.
     * Used when the network config reports a different client id.
     *
     * @param copy the source session
     * @param clientId the new client/session ID
     */
    SdkSession(SdkSession copy, String clientId) {
        this.identity = copy.identity;
        this.store = copy.store;
        this.storeAccessor = copy.storeAccessor;
        this.sessionId = clientId;

        // Ensure the new session's storage is updated with the new id
        this.getStoreAccessor().setClientId(clientId);
        // share metadata from `copy` session
        metadata = copy.metadata;
    }

    public SdkSession(SdkIdentity identity) {
        this.identity = identity;
        this.store = new DiskCache(this.identity.appId);
        this.storeAccessor = new PreferenceStore(store);

        verifyStore();
        // get the storage-related attributes
        this.sessionId = getStoreAccessor().getClientId();

        // log the creation of this session
        AppLogger.logFormatted(1, VolatileHolder.unscramble(""), identity);
    }

    /** private methods */
    private void verifyStore() {
        DiskCache oldStore = new DiskCache("");
        DiskCache newStore = this.getStore();

        try {
            // transfer any files from the old store to the new store
            boolean migrated = DiskCache.moveFiles(oldStore, newStore);
            if(migrated) {
                AppLogger.logAtLevel(1, VolatileHolder.unscramble(""));
            }
        }catch (Exception e) {
            AppLogger.logAtLevel(1, JsonUtils.decodeString(""));
        }
    }

    /** public methods */
    @Override
    public PreferenceStore getStoreAccessor() {
        return storeAccessor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SdkSession)) return false;
        SdkSession that = (SdkSession) o;
        return Objects.equals(identity, that.identity) &&
                Objects.equals(sessionId, that.sessionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identity, sessionId);
    }

    @Override
    public Map<String, Object> getMetadata() { return this.metadata; }

    @Override
    public SdkIdentity getIdentity() {
        return this.identity;
    }

    @Override
    public DiskCache getStore() {
        return this.store;
    }

    @Override
    public String getSessionId() { return this.sessionId; }

    @Override
    public boolean isDefault() {
        return this.equals(SdkManager.defaultSession);
    }

    @Override
    public String toString() {
        return VolatileHolder.unscramble("") +
                identity +
                JsonUtils.decodeString("") +
                sessionId +
                '\'' +
                '}';
    }
}
