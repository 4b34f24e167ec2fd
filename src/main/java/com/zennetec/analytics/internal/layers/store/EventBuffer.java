/*
 * Holds process-wide analytics state behind a lazily created singleton: a foreground start time, a
 * last-activity time, the current page, bounds, a listener, crash info and a list of custom events
 * guarded by its own lock. addEvent stamps each event relative to the foreground time and refuses
 * it when the weighted record count would pass the configured limit. buildJson combines a store's
 * session data with this state and with global registries (identity entries, counters, log queue
 * figures) into one JSON object, which it may pass through a character shift. resetState clears
 * the display lists and counters, and with true also clears events and activity times; stopSession
 * always resets with true.
 */
package com.zennetec.analytics.internal.layers.store;

import android.graphics.Rect;

import com.zennetec.analytics.LocationData;
import com.zennetec.analytics.PerformanceTraceImpl;
import com.zennetec.analytics.internal.layers.TrackingEvent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.GlobalSearchViewModel;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PointerInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureEvent;
import com.zennetec.analytics.internal.layers.detection.crash.CrashInfo;
import com.zennetec.analytics.internal.layers.detection.display_config.DisplayConfigSnapshot;
import com.zennetec.analytics.internal.layers.detection.display_config.DisplayStateEntry;
import com.zennetec.analytics.internal.layers.detection.screen_change.SessionState;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.CounterRegistry;
import com.zennetec.analytics.internal.utils.IdentityStore;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.LogQueue;
import com.zennetec.analytics.internal.utils.Orientation;
import com.zennetec.analytics.internal.utils.PayloadSanitizer;
import com.zennetec.analytics.internal.utils.SetMultiMap;
import com.zennetec.analytics.internal.utils.StringUtils2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton buffer for user-defined events and display state.
 * Tracks foreground/active timestamps, custom event entries,
 * and serializes session data into JSON.
 */
public final class EventBuffer {

    private static final int MAX_EVENTS = 2000;
    private final List<DisplayStateEntry> touchEvents = new ArrayList<>();
    private LocationData listener;
    private long startTime;
    private long lastActivityTime;
    private String currentPage;
    private Rect bounds;
    private boolean enabled;
    /**
     * Clock time at which the foreground period began. A value of 0 means it is unset, and
     * getForegroundElapsed and elapsedSince then report -1.
     */
    private long foregroundTime;
    private CrashInfo crashInfo;
    /**
     * Volatile so that isReady sees writes made on other threads. resetState puts it back to
     * false.
     */
    private volatile boolean ready = false;
    /**
     * Guarded by synchronizing on the list itself, and every read or write in this class takes
     * that lock.
     */
    private final List<TrackingEvent> events = new ArrayList<>();
    private static EventBuffer instance;
    private final List<DisplayConfigSnapshot> gestures = new ArrayList<>();
    private Orientation state = Orientation.UNKNOWN;

    private EventBuffer() {
        this.enabled = false;
        this.crashInfo = null;
    }

    /**
     * Passes the pointer's raw timestamp through the session's toActiveTime, so the JSON carries
     * that converted time instead of the raw one.
     */
    private static JSONObject touchGestureJson(SessionInfo si, PointerInfo pnt) throws JSONException {
        return JsonUtils.gestureEventToJson(pnt, si.toActiveTime(pnt.getTimestamp()));
    }

    /**
     * buildJson uses this to drop gesture broadcasts whose type is NONE before they are
     * serialized.
     */
    private static boolean isActiveTouch(TouchGestureEvent tb) {
        return tb.gestureType != GlobalSearchViewModel.NONE;
    }

    /**
     * Clears the singleton instance, creating a fresh buffer on next access.
     */
    public static synchronized void clearInstance() {
        instance = null;
    }

    private void clearEvents() {
        synchronized (events) {
            events.clear();
        }
    }

    /**
     * Gives ascending timestamp order and is used to sort the screen events in buildJson.
     */
    private static int compareByTime(SessionState a, SessionState b) {
        return Long.compare(a.getTimestamp(), b.getTimestamp());
    }

    /**
     * Encodes as [left, top, width, height]; for example, Rect(10, 20, 110, 70) gives [10, 20,
     * 100, 50].
     */
    private JSONArray rectToJson(Rect r) {
        JSONArray json = new JSONArray();
        json.put(r.left);
        json.put(r.top);
        json.put(r.width());
        json.put(r.height());
        return json;
    }

    public static EventBuffer getInstance() {
        // Double-checked locking with local variable read on fast path
        EventBuffer result = instance;
        if (result != null) {
            return result;
        }
        // The second null check inside the lock stops two threads that both missed the fast path
        // from each creating an instance.
        synchronized (EventBuffer.class) {
            if (instance == null) {
                instance = new EventBuffer();
            }
        }
        return instance;
    }

    /**
     * Adds a custom user-generated event with optional attributes and token.
     *
     * @param eventName the event name; must not be empty
     * @param attributes optional key-value attributes
     * @param token event token or categorization label
     */
    public void addEvent(String eventName, Map<String, Object> attributes, String token) {
        // An empty name is only logged, and the event list is left untouched.
        if (StringUtils2.isEmpty(eventName)) {
            AppLogger.logAtLevel(3,
                    SetMultiMap.decodeString(""));
            return;
        }

        // Attribute values, not keys, are joined for the log line; a null or empty map adds
        // nothing to it.
        String attrLog = attributes != null && !attributes.isEmpty()
                ? StringUtils2.joinIterable(attributes.values(), DisplayConfigSnapshot.decode(""))
                : "";
        AppLogger.logFormatted(1,
                SetMultiMap.decodeString(""),
                eventName, attrLog);

        // Before a foreground time is set this is -1, so the event gets timestamp 0 and its
        // duration is instead the time since the last activity.
        long timestamp = getForegroundElapsed();
        TrackingEvent event = new TrackingEvent(eventName, PayloadSanitizer.sanitizeMap(attributes, false, false));
        if (timestamp < 0) {
            event.setDuration(getActivityElapsed());
            timestamp = 0;
        }
        event.setTimestamp(timestamp);
        event.setToken(token);

        // Each event weighs one record per attribute in the sanitized map, or one when that map is
        // null, so an empty map weighs zero. For example, with a limit of 10 and 8 recorded, an
        // event with 3 attributes is refused because 8 + 3 > 10.
        int count = 1;
        if (event.getAttributes() != null) {
            count = event.getAttributes().size();
        }
        // A limit of zero or less turns the check off, and a refused event is only logged.
        if (NetworkConfig.getInstance().getMaxRecords() > 0 
                && (countEvents() + count) > NetworkConfig.getInstance().getMaxRecords()) {
            AppLogger.logFormatted(3,
                    DisplayConfigSnapshot.decode(""), event.getEventName());
        } else {
            synchronized (events) {
                events.add(event);
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setListener(LocationData listener) {
        this.listener = listener;
    }

    /**
     * Returns Clock.now() minus foregroundTime, or -1 while foregroundTime is 0.
     */
    public long getForegroundElapsed() {
        if (foregroundTime == 0) {
            return -1;
        }

        return Clock.now() - foregroundTime;
    }

    /**
     * Has no unset guard: once resetCounters has zeroed lastActivityTime, the result equals
     * Clock.now().
     */
    public long getActivityElapsed() {
        return Clock.now() - lastActivityTime;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Logs the stop of the application and resets all state.
     *
     * @throws JSONException if serialization fails
     * @throws IOException if storage operations fail
     */
    void stopSession() throws JSONException, IOException {
        // The finally block runs a full reset, clearing events and activity times too, even if
        // logging throws.
        try {
            AppLogger.logAtLevel(1,
                    SetMultiMap.decodeString(""));
        } finally {
            this.resetState(true);
        }
    }

    void setCrashInfo(CrashInfo crashInfo) {
        this.crashInfo = crashInfo;
    }

    /**
     * Stores a copy, so later changes to the caller's Rect don't alter the saved bounds.
     */
    void setBounds(Rect bounds) {
        this.bounds = new Rect(bounds);
    }

    Rect getBounds() {
        return bounds;
    }

    public LocationData getListener() {
        return this.listener;
    }


    public void setForegroundTime(long foregroundTime) {
        this.foregroundTime = foregroundTime;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Returns -1 when no foreground time is set or when stop comes before it. For example, start
     * 1000 with stop 1500 gives 500, and stop 900 gives -1.
     */
    public long elapsedSince(long stop) {
        long start = this.foregroundTime;
        if (start == 0 || stop < start) {
            return -1L;
        } else {
            return stop - start;
        }
    }

    /**
     * Sums the same weights addEvent checks against the limit: one per attribute, or one when the
     * attributes are null.
     */
    protected int countEvents() {
        int result = 0;
        synchronized (events) {
            for (TrackingEvent event : events) {
                if (event.getAttributes() == null) {
                    result += 1;
                } else {
                    result += event.getAttributes().size();
                }
            }
        }

        return result;
    }

    /**
     * The display lists, the ready flag, foregroundTime and the counter registry are always
     * cleared; clean additionally runs resetCounters.
     */
    public void resetState(boolean clean) {
        this.foregroundTime = 0L;
        this.ready = false;
        synchronized (touchEvents) {
            touchEvents.clear();
        }
        synchronized (gestures) {
            gestures.clear();
        }
        CounterRegistry.getInstance().clear();
        if (clean) {
            this.resetCounters();
        }
    }

    /**
     * Clears identity entries and events and zeroes the activity and start times. foregroundTime
     * is left for resetState to clear.
     */
    void resetCounters() {
        IdentityStore.getInstance().clear();
        clearEvents();
        lastActivityTime = 0L;
        startTime = 0L;
    }

    /**
     * Builds the JSON representation of the given session store.
     *
     * @param freeze selects the frozen form of the payload and its compression setting
     * @param storeSource the store holding the session data
     * @return the JSON string, possibly encoded
     *
     * @throws JSONException if there is a malformed JSON
     * @throws IOException if there is a storage error
     */
    public String buildJson(boolean freeze, EventStore storeSource) throws JSONException, IOException {
        SessionInfo si = storeSource.getSession();
        NetworkConfig config = si.getConfig();
        JSONArray screenStatesJson = new JSONArray();
        // Index 0 of displayConfigs and displayChanges is written separately as the initial state
        // and bounds, and only later entries go into these arrays, so both lists need at least one
        // entry.
        for (DisplayStateEntry entry : storeSource.displayConfigs.subList(1, storeSource.displayConfigs.size())) {
            screenStatesJson.put(entry.toJson());
        }
        JSONArray screenBoundsJson = new JSONArray();
        for (DisplayConfigSnapshot dsc : storeSource.displayChanges.subList(1, storeSource.displayChanges.size())) {
            screenBoundsJson.put(dsc.toJson());
        }
        JSONObject json = new JSONObject();
        json.put(DisplayConfigSnapshot.decode(""), storeSource.displayConfigs.get(0).state.ordinal());
        json.put(SetMultiMap.decodeString(""),
                rectToJson(storeSource.displayChanges.get(0).getBounds()));
        json.put(DisplayConfigSnapshot.decode(""), si.hasCrash());
        json.put(SetMultiMap.decodeString(""),
                storeSource.getSession().getActiveDuration());
        json.put(DisplayConfigSnapshot.decode(""), JsonUtils.toJsonArrayOfItems(storeSource.events));
        // Screen event timestamps later than the current foreground elapsed time are clamped to
        // it. With no foreground time set that value is -1, so every non-negative timestamp
        // becomes -1.
        for (SessionState se : storeSource.screenEvents) {
            if (se.getTimestamp() > getForegroundElapsed()) {
                se.setTimestamp(getForegroundElapsed());
            }
        }
        // After sorting, an earliest timestamp of 100 or less is snapped to 0; for example, 80
        // becomes 0 while 120 stays.
        if (!storeSource.screenEvents.isEmpty()) {
            Collections.sort(storeSource.screenEvents, (x, y) -> compareByTime(x, y));
            SessionState first = storeSource.screenEvents.get(0);
            if (first.getTimestamp() <= 100L) {
                first.setTimestamp(0L);
            }
        }
        json.put(SetMultiMap.decodeString(""), JsonUtils.toJsonArrayOfItems(storeSource.screenEvents));
        json.put(DisplayConfigSnapshot.decode(""), JsonUtils.toJsonArrayOfItems(storeSource.screenChanges));
        json.put(SetMultiMap.decodeString(""),
                JsonUtils.mapToJsonArray(CollectionUtils.filter(storeSource.gestureBroadcasts, b -> isActiveTouch(b)), JsonUtils::touchBroadcastToJson));
        json.put(DisplayConfigSnapshot.decode(""),
                JsonUtils.mapToJsonArray(storeSource.actionBroadcasts, JsonUtils::broadcastToJson));
        json.put(SetMultiMap.decodeString(""), screenStatesJson);
        json.put(DisplayConfigSnapshot.decode(""), screenBoundsJson);
        // Identity entries come from the global IdentityStore rather than from the store passed
        // in, and freeze is handed on to takeEntries.
        json.put(SetMultiMap.decodeString(""), JsonUtils.toJsonArrayOfItems(
                IdentityStore.getInstance().takeEntries(freeze).values()));
        json.put(DisplayConfigSnapshot.decode(""),
                JsonUtils.mapToJsonArray(storeSource.uniqueBroadcasts, JsonUtils::detectionToJson));
        // In log-only mode performance events are left out of the JSON and a log line is written
        // instead.
        if (NetworkConfig.getInstance().isLogOnly()) {
            AppLogger.logInfoFormatted(SetMultiMap.decodeString(""),
                    DisplayConfigSnapshot.decode(""));
        } else {
            json.put(SetMultiMap.decodeString(""),
                    JsonUtils.mapToJsonArray(storeSource.performanceEvents, PerformanceTraceImpl::toJson));
        }
        List<Session> payloads = si.getPayloads();
        JSONArray top = new JSONArray();
        for (Session payload : payloads) {
            top.put(payload.toJson());
        }
        json.put(DisplayConfigSnapshot.decode(""), top);
        // This boolean is added only to the non-frozen form.
        if (!freeze) {
            json.put(SetMultiMap.decodeString(""), true);
        }
        // The batch id, foregroundTime and lastActivityTime are written only while the log queue
        // reports a positive batch id.
        if (LogQueue.getInstance().getCurrentBatchId() > 0) {
            json.put(DisplayConfigSnapshot.decode(""), LogQueue.getInstance().getCurrentBatchId());
            json.put(SetMultiMap.decodeString(""), foregroundTime);
            json.put(DisplayConfigSnapshot.decode(""), lastActivityTime);
        }
        if (LogQueue.getInstance().getFailureCount() > 0) {
            json.put(SetMultiMap.decodeString(""), LogQueue.getInstance().getFailureCount());
        }
        if (!StringUtils2.isEmpty(si.getUserId())) {
            json.put("", si.getUserId());
        }
        if (listener != null) {
            json.put(DisplayConfigSnapshot.decode(""), listener.toJson());
        }
        if (!StringUtils2.isEmpty(this.currentPage)) {
            json.put(SetMultiMap.decodeString(""), this.currentPage);
        }
        // Gesture events, crash info and counters are each written only when the session config or
        // its crash state allows.
        if (config.isTouchTracking()) {
            json.put(DisplayConfigSnapshot.decode(""),
                    JsonUtils.mapToJsonArray(storeSource.gestureEvents, x -> touchGestureJson(si, x)));
        }
        if (si.hasCrash()) {
            json.put(SetMultiMap.decodeString(""), si.getCrashInfo().toJson());
        }
        if (config.isCounterEnabled()) {
            json.put(DisplayConfigSnapshot.decode(""),
                    CounterRegistry.toJson(CounterRegistry.getInstance().takeCounters(freeze)));
        }
        // A missing foreground time (-1) is reported as a duration of 1 rather than a negative
        // value.
        long duration = getForegroundElapsed();
        if (duration < 0) {
            duration = 1;
        }
        json.put(SetMultiMap.decodeString(""), duration);

        String jsonAsString = json.toString();
        AppLogger.logFormatted(freeze ? 1 : 0,
                DisplayConfigSnapshot.decode(""), jsonAsString);
        // Frozen output follows the storage flag and other output follows the upload flag. When
        // the flag applies, the string is returned through StringUtils2.shiftChars with -1.
        if ((!freeze && NetworkConfig.getInstance().isCompressUpload())
                || (freeze && NetworkConfig.getInstance().isCompressStorage())) {
            return StringUtils2.shiftChars(jsonAsString, -1);
        } else {
            return jsonAsString;
        }
    }

    public long getForegroundTime() {
        return foregroundTime;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The file comes from the session lifecycle's store, keyed by session id and config id, and
     * includePartial is inverted before it reaches saveEntry.
     */
    public File getSessionFile(StoreSource storeSource, String sessionId, boolean includePartial)
            throws IOException {
        SessionInfo si = storeSource.getSession();
        return si.getLifecycle().getStore().saveEntry(sessionId, si.getConfigId(),
                !includePartial);
    }

    /**
     * The value stored here feeds getActivityElapsed, the duration of events added before a
     * foreground time exists, and the batch fields in buildJson.
     */
    public void markLastActivity() {
        this.lastActivityTime = Clock.now();
    }

    public String getCurrentPage() {
        return this.currentPage;
    }

    public CrashInfo getCrashInfo() {
        return this.crashInfo;
    }
}
