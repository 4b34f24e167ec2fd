package com.zennetec.analytics.internal.layers.store;

import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;

/**
 * Interface for managing store sources across different sessions.
 *
 * @param <T> The type of store source this manager handles
 */
public interface StoreManager<T extends StoreSource> {
    
    /**
     * Registers the session store manager.
     *
     * @param manager The session store manager to register
     */
    void registerListener(SessionStoreManager manager);

    /**
     * Creates a new store source for the given session.
     *
     * @param session The session to create the source for
     * @return The newly created store source
     * @throws Exception If the store source cannot be created
     */
    T create(SessionInfo session) throws Exception;

    /**
     * Runs a task for the given store source.
     *
     * @param store The store source to associate with the task
     * @param r The runnable containing the task to execute
     */
    void runAsync(T store, Runnable r);

    /**
     * Disposes of a store source.
     *
     * @param store The store source to dispose
     */
    void dispose(T store);

    /**
     * Handles broadcast events relevant to store sources.
     *
     * @param e The broadcast event
     * @param store The associated store source
     */
    void onBroadcast(SessionBroadcast e, T store);
}
