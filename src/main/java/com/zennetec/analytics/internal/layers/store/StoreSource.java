package com.zennetec.analytics.internal.layers.store;

import com.zennetec.analytics.internal.layers.TrackingEvent;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;

import java.io.File;
import java.util.List;

/**
 * Interface for data sources that store session-related information.
 * Provides access to the underlying file and session.
 */
public interface StoreSource {
    
    /**
     * Gets the file associated with this data source.
     *
     * @return The file where the data is stored
     */
    File getFile();
    
    /**
     * Gets the tracked session for this data source.
     *
     * @return The session information
     */
    SessionInfo getSession();
    
    /**
     * Gets the list of events stored in this data source.
     *
     * @return List of tracking events
     */
    List<TrackingEvent> getEvents();
}
