package com.zennetec.analytics.internal.layers.store;

import android.graphics.Rect;

import com.zennetec.analytics.PerformanceTraceImpl;
import com.zennetec.analytics.SNAnalyticsListener;
import com.zennetec.analytics.internal.layers.TrackingEvent;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PointerInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureEvent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.VisualizationItem2;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionDurationBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeDetector;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeState;
import com.zennetec.analytics.internal.layers.detection.screen_change.SessionState;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeStateBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.StringUtils2;
import com.zennetec.analytics.internal.utils.Orientation;
import com.zennetec.analytics.internal.utils.PayloadSanitizer;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.legacy.AnalyticsFacade;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

/**
 * Stores and manages all tracking data collected during a user session.
 * This class collects different types of events (screen views, actions, gestures, etc.),
 * manages display configurations, and provides access to the collected data.
 * Features include:
 * - Storage for various event types (screen, action, tracking, gesture, performance)
 * - Screen transition tracking and state management
 * - Display configuration and orientation tracking
 * - Event filtering and duplication prevention
 * - Network configuration enforcement for event limits
 */
public final class EventStore implements StoreSource {
    private com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo session;
    private SessionState lastScreen;
    File file;

    /**
     * Set of unique broadcasts to prevent duplication.
     */
    public Set<com.zennetec.analytics.internal.layers.detection.broadcasts.SessionDurationBroadcast> uniqueBroadcasts = new HashSet<>();
    
    /**
     * List of display state entries tracking orientation changes.
     */
    public List<com.zennetec.analytics.internal.layers.detection.display_config.DisplayStateEntry> displayConfigs = new CopyOnWriteArrayList<>();
    
    /**
     * List of custom tracking events.
     */
    public List<TrackingEvent> events = new CopyOnWriteArrayList<>();
    
    /**
     * List of display configuration snapshots.
     */
    public List<com.zennetec.analytics.internal.layers.detection.display_config.DisplayConfigSnapshot> displayChanges = new CopyOnWriteArrayList<>();
    
    /**
     * List of touch gesture events.
     */
    public List<PointerInfo> gestureEvents = new CopyOnWriteArrayList<>();
    
    /**
     * List of gesture broadcast events.
     */
    public List<TouchGestureEvent> gestureBroadcasts = new CopyOnWriteArrayList<>();
    
    /**
     * List of screen state change events.
     */
    public List<SessionState> screenEvents = new CopyOnWriteArrayList<>();
    
    /**
     * List of action broadcast events.
     */
    public List<ActionEvent> actionBroadcasts = new CopyOnWriteArrayList<>();
    
    /**
     * List of screen change state events.
     */
    public List<ScreenChangeState> screenChanges = new CopyOnWriteArrayList<>();
    
    /**
     * List of performance measurement events.
     */
    public List<PerformanceTraceImpl> performanceEvents = new CopyOnWriteArrayList<>();

    /**
     * Creates a new EventStore for a session.
     *
     * @param session The session information for this store
     */
    public EventStore(SessionInfo session) {
        this.session = session;
    }

    /**
     * Checks whether the screen change kind skips the listener lookup and
     * the replacement of a prior screen with the same timestamp.
     *
     * @param detector The screen change detector
     * @return true if this screen change kind is excluded
     */
    private boolean isIgnoredChange(ScreenChangeDetector detector) {
        return detector == ScreenChangeDetector.MANUAL || detector == ScreenChangeDetector.MANUAL_OVERRIDE;
    }

    /**
     * Detects screen using the analytics listener.
     *
     * @param listener The analytics listener for screen detection
     * @param tag The screen tag
     * @param c The screen change broadcast
     * @return The detected screen name
     */
    private static String detectScreen(SNAnalyticsListener listener, String tag, ScreenChangeBroadcast c) {
        return listener.onSNAnalyticsScreenDetected(tag, c.getActivityRef(), c.getFragmentRef());
    }

    /**
     * Adds a display configuration change event.
     *
     * @param time The timestamp of the change
     * @param state The new orientation state
     */
    void addDisplayConfig(long time, Orientation state) {
        time = getSession().toActiveTime(time);
        AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), state.toString());
        if (displayConfigs.size() == 1) {
            com.zennetec.analytics.internal.layers.detection.display_config.DisplayStateEntry prev = displayConfigs.get(0);
            if (prev.getState() == Orientation.UNDEFINED && Orientation.UNDEFINED != state) {
                displayConfigs.clear();
            }
            if (prev.getState() == state) return;
        }
        displayConfigs.add(new com.zennetec.analytics.internal.layers.detection.display_config.DisplayStateEntry(time < 0 ? 0L : time, state));
    }

    /**
     * Adds a performance event.
     *
     * @param e The performance event to add
     */
    public void addPerformance(com.zennetec.analytics.internal.layers.detection.performance.PerformanceEvent e) {
        NetworkConfig config = NetworkConfig.getInstance();
        if (config.isPerformanceDisabled()) {
            AppLogger.logInfoFormatted(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return;
        }
        performanceEvents.add(e.payload);
    }

    /**
     * Adds a gesture broadcast event.
     *
     * @param broadcast The gesture broadcast to add
     */
    public void addGestureBroadcast(TouchGestureEvent broadcast) {
        AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), broadcast.getGestureType());
        gestureBroadcasts.add(broadcast);
    }

    /**
     * Adds a display change event.
     *
     * @param time The timestamp of the change
     * @param state The new display configuration
     */
    void addDisplayChange(long time, Rect state) {
        time = getSession().toActiveTime(time);
        AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), state.toString());
        displayChanges.add(new com.zennetec.analytics.internal.layers.detection.display_config.DisplayConfigSnapshot(state, time < 0 ? 0L : time));
    }

    /**
     * Adds touch gesture events.
     *
     * @param event The touch gesture event
     */
    public void addGestureEvents(VisualizationItem2 event) {
        AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), event.getMotionEvent().getActionMasked());
        for (PointerInfo value : event) {
            gestureEvents.add(value);
        }
    }

    /**
     * Adds a tracking event.
     *
     * @param timestamp The timestamp of the event
     * @param eventName The name of the event
     * @param attributes Event attributes
     * @param type The event type
     */
    public void addEvent(long timestamp, String eventName, Map<String, Object> attributes, String type) {
        if (StringUtils2.isEmpty(eventName)) {
            AppLogger.logAtLevel(3, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return;
        }

        String atr = (attributes == null || attributes.isEmpty()) ? "" :
                StringUtils2.joinIterable(attributes.values(), com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), eventName, atr);

        long activeTime = getSession().toActiveTime(timestamp);
        TrackingEvent event = new TrackingEvent(eventName, PayloadSanitizer.sanitizeMap(attributes, false, false));
        if (activeTime < 0) {
            event.setDuration(getSession().toRelativeTime(timestamp));
            activeTime = 0L;
        }
        event.setTimestamp(activeTime);
        event.setToken(type);
        int eventSize = event.getAttributes() == null ? 1 : event.getAttributes().size();
        NetworkConfig config = NetworkConfig.getInstance();
        if (config.getMaxRecords() > 0 && countEvents() + eventSize > config.getMaxRecords()) {
            AppLogger.logFormatted(3, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), event.getEventName());
            return;
        }
        events.add(event);
    }

    /**
     * Adds an action broadcast event.
     *
     * @param event The action broadcast event
     */
    public void addActionBroadcast(ActionEvent event) {
        AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), event.getType(), event.getTag(), event.getTimestamp());
        actionBroadcasts.add(event);
    }

    /**
     * Handles screen change broadcast events.
     *
     * @param b The screen change broadcast
     */
    public void onScreenChange(ScreenChangeBroadcast b) {
        try {
            String tag = b.getTag();
            boolean legacyScreen = b.isActive2();
            ScreenChangeDetector kind = b.getDetector();
            if (legacyScreen && !isIgnoredChange(kind)) {
                try {
                    SNAnalyticsListener listener = AnalyticsFacade.listener;
                    String detected;
                    if (listener == null) {
                        detected = tag;
                    } else {
                        String original = tag;
                        detected = HandlerUtils.callAndWait(AnalyticsFacade.uiHandler, () -> detectScreen(listener, original, b));
                    }
                    if (StringUtils2.isEmpty(detected)) {
                        AppLogger.logAtLevel(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
                        return;
                    }
                    AppLogger.logErrorFormatted("", com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("") + detected);
                    if (!detected.equals(tag)) {
                        legacyScreen = false;
                    }
                    tag = detected;
                } catch (Throwable e) {
                    ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
                }
            }

            SessionState prevState = lastScreen;
            if (prevState != null && StringUtils2.equalsIgnoreCaseTrimmed(prevState.getName(), tag)) {
                AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), tag);
                return;
            }

            SessionState state = new SessionState(
                    /*name=*/tag,
                    /*time=*/b.getTimestamp(),
                    /*isLegacy=*/legacyScreen,
                    /*kind=*/kind
            );

            if (lastScreen == null) {
                lastScreen = state;
            } else if (state.getTimestamp() > lastScreen.getTimestamp()) {
                lastScreen = state;
            }

            if (state.getTimestamp() < 0) {
                state.setTimestamp(0L);
                if (!legacyScreen) state.setDuration(b.getElapsedTime());
            }

            /*
             * A prior screen with the same non-zero timestamp is replaced,
             * unless its kind is excluded.
             */
            if (prevState != null && prevState.getTimestamp() == state.getTimestamp()
                    && prevState.getTimestamp() != 0
                    && !isIgnoredChange(prevState.getKind())) {
                AppLogger.logAtLevel(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
                screenEvents.remove(prevState);
            }

            AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), tag, kind.toString(), state.getTimestamp());
            screenEvents.add(state);
            try {
                NetworkConfig.getInstance().applyOverride(tag);
            } catch (JSONException e) {
                ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            }
            if (b instanceof ScreenChangeStateBroadcast)
                screenChanges.add(((ScreenChangeStateBroadcast) b).getState());
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    /**
     * Counts the events, each weighted by its number of attributes (one if it has none).
     *
     * @return The total event count
     */
    protected int countEvents() {
        int count = 0;
        for (TrackingEvent event : events) {
            if (event.getAttributes() == null)
                count += 1;
            else
                count += event.getAttributes().size();
        }
        return count;
    }

    /**
     * Gets the file associated with this store.
     *
     * @return The storage file
     */
    @Override
    public File getFile() {
        return file;
    }

    /**
     * Adds a detection broadcast event.
     *
     * @param broadcast The detection broadcast
     */
    public void addDetectionBroadcast(com.zennetec.analytics.internal.layers.detection.broadcasts.ModeBroadcast broadcast) {
        AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), broadcast.getType(), broadcast.getTag(),
                broadcast.getTimestamp());
        actionBroadcasts.add(broadcast);
    }

    /**
     * Tracks a session duration broadcast, ensuring uniqueness.
     *
     * @param b The session duration broadcast
     */
    public void trackBroadcast(SessionDurationBroadcast b) {
        AppLogger.logAtLevel(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        if (!uniqueBroadcasts.add(b)) {
            uniqueBroadcasts.remove(b);
            uniqueBroadcasts.add(b);
        }
    }

    /**
     * Gets the session associated with this store.
     *
     * @return The session information
     */
    @Override
    public SessionInfo getSession() {
        return session;
    }

    /**
     * Gets the list of tracking events.
     *
     * @return The list of tracking events
     */
    @Override
    public List<TrackingEvent> getEvents() {
        return events;
    }
}
