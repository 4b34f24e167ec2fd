/*
 * Records analytics calls from the host app and sets up the pipeline that processes them. Most
 * public recording methods hand a task to the worker handler. That task then updates the
 * user-properties store, the event buffer or the identity store, or posts a broadcast on the
 * shared event bus, and most failures go to ErrorReporter instead of the caller. initialize must
 * run first: it creates the handlers, registers the Networker receiver, builds the detectors and
 * the bus-subscribed managers, and adds the subscriptions that later fill userManager,
 * sdkComponent and trackingLevel. start then applies the endpoint, posts the app identity through
 * initSession and applies the remaining options.
 */
package com.zennetec.analytics.legacy;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.zennetec.analytics.ExternalLogger;
import com.zennetec.analytics.PerformanceTrace;
import com.zennetec.analytics.SNAnalyticsListener;
import com.zennetec.analytics.SNAnalyticsLogLevel;
import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.StartOptions;
import com.zennetec.analytics.internal.ComponentFactory;
import com.zennetec.analytics.internal.layers.api.broadcasts.AttributesChanged;
import com.zennetec.analytics.internal.layers.api.broadcasts.ContextBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.DisplayBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.FlagBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.LifecycleChanged;
import com.zennetec.analytics.internal.layers.api.broadcasts.MessageBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.PauseBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.ResumeBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.SimpleBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.TrackingLevelChanged;
import com.zennetec.analytics.internal.layers.detection.ForegroundDetector;
import com.zennetec.analytics.internal.layers.detection.action.ActionLayer;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ExcludedTouchListener;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchActionLayer;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchGestureLayer;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.ViewActionDetector;
import com.zennetec.analytics.internal.layers.detection.anr.AnrDetector;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.DetectionContext;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;
import com.zennetec.analytics.internal.layers.detection.base.TouchDispatcher;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BooleanBroadcast;
import com.zennetec.analytics.internal.layers.detection.crash.CrashDetector;
import com.zennetec.analytics.internal.layers.detection.display_config.DisplayConfigLayer;
import com.zennetec.analytics.internal.layers.detection.menu.MenuTextDetector;
import com.zennetec.analytics.internal.layers.detection.menu.SearchMenuDetector;
import com.zennetec.analytics.internal.layers.detection.performance.PerformanceEvent;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeDetector;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeDetector2;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleState;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkManager;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast2;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionLifecycleManager;
import com.zennetec.analytics.internal.layers.lifecycle.users.UserManager2;
import com.zennetec.analytics.internal.layers.lifecycle.users.UserProvider;
import com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts.UserBroadcast;
import com.zennetec.analytics.internal.layers.network.Networker;
import com.zennetec.analytics.internal.layers.network.UploadManager;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfigHandler;
import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings;
import com.zennetec.analytics.internal.layers.store.EventBuffer;
import com.zennetec.analytics.internal.layers.store.SessionStore;
import com.zennetec.analytics.internal.layers.store.SessionStoreManager;
import com.zennetec.analytics.internal.utils.PreferenceStore;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.StringUtils2;
import com.zennetec.analytics.internal.utils.IdentityStore;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.AppContextHolder;
import com.zennetec.analytics.internal.utils.PayloadSanitizer;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.SetMultiMap;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.PerformanceTraceImpl;
import com.zennetec.analytics.LocationData;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class AnalyticsFacade
{
    // ========================
    // Static Fields
    // ========================

    static final BroadcastBus eventBus = new BroadcastBus(CollectionUtils.decodeString(""));
    /**
     * Used as a format pattern: initSession replaces it with String.format(serverEndpoint, digest
     * of the app id), so any endpoint must be set before initSession runs, as start does.
     */
    public static String serverEndpoint = "";
    public static String domainName;
    public static String domainId;
    /**
     * Volatile because it is written on the worker thread by onSdkComponentReady and read from
     * caller threads by getSessionInfo; it stays null until a LifecycleBroadcast has been
     * delivered.
     */
    public static volatile SdkSessionView sdkComponent;
    /**
     * Two writers: setTrackingLevel on the caller's thread and the LifecycleBroadcast2
     * subscription on the worker; volatile so getTrackingLevel sees whichever wrote last.
     */
    private static volatile SNAnalyticsTrackingLevel trackingLevel;
    public static String logTag = "";
    public static int logLevel = Log.INFO;
    /**
     * Like backgroundHandler, workerHandler and storeHandler, this is created in initialize only
     * after the permission check, so it stays null when that check fails.
     */
    public static Handler uiHandler;
    public static Handler backgroundHandler;
    public static SNAnalyticsListener listener;
    private static Handler logHandler;
    /**
     * Every postToWorker task and the sticky subscriptions for users, SDK components and tracking
     * level run on this handler, so the apply helpers see userManager as last set on the same
     * thread.
     */
    private static Handler workerHandler;
    private static Handler storeHandler;
    private static Handler networkHandler;
    /**
     * Filled only by the sticky UserBroadcast subscription; before that event arrives it is null,
     * and the helpers that dereference it end in their catch blocks.
     */
    private static UserProvider userManager;
    /**
     * One Networker instance serves as a broadcast receiver and is shared by NetworkConfigHandler,
     * UploadManager and detachSdkListener.
     */
    private static Networker networker;


    // ========================
    // Constructor
    // ========================

    protected AnalyticsFacade() {
    }
    // ========================
    // Recording Methods
    // ========================

    /**
     * Clears a user property value.
     *
     * @param name Property name
     */
    public static void clearUserProperty(String name) {
        // Clearing goes through the single-property path with a null value, so the null is placed
        // in a one-entry map and passed to setProperties.
        setUserProperty(name, null);
    }

    /**
     * Records a numeric metric value.
     *
     * @param name Metric name
     * @param value Metric value
     */
    public static void recordMetric(String name, double value) {
        // Returns at once; the metric is written later on the worker thread through
        // recordMetricValue.
        postToWorker(() -> recordMetricValue(name, value));
    }

    /**
     * Tracks a user action event.
     *
     * @param action Action name
     */
    public static void trackAction(String action) {
        postToWorker(() -> trackActionEvent(action));
    }

    /**
     * Records a page view event.
     *
     * @param pageName Page name
     */
    public static void recordEvent(String pageName, String referrer, boolean isExternal) {
        // The three values are queued together and stored in IdentityStore on the worker, not on
        // the caller's thread.
        postToWorker(() -> recordPageEvent(pageName, referrer, isExternal));
    }

    /**
     * Tracks a screen view event.
     *
     * @param screenName Screen name
     */
    public static void trackScreen(String screenName) {
        postToWorker(() -> trackScreenChange(screenName));
    }

    /**
     * Sets the current page context.
     *
     * @param page Page identifier
     */
    public static void setStoreKey(String page) {
        // The page value ends up as EventBuffer's current page once the worker runs applyStoreKey.
        postToWorker(() -> applyStoreKey(page));
    }

    /**
     * Records location coordinates.
     *
     * @param latitude Latitude
     * @param longitude Longitude
     * @param accuracy Accuracy in meters
     * @param altitude Altitude
     */
    public static void recordFrameMetrics(double latitude, double longitude, float accuracy, float altitude) {
        // The four values are location data: applyFrameMetrics packs them into a LocationData
        // object on the worker.
        postToWorker(() -> applyFrameMetrics(latitude, longitude, accuracy, altitude));
    }

    /**
     * Sets multiple user properties at once.
     *
     * @param properties Map of key-value pairs
     */
    public static void setUserProperties(Map<String, Object> properties) {
        // The lambda captures the map reference, not a copy, so the caller's later changes to the
        // same map can be seen when the worker applies it.
        postToWorker(() -> applyUserProperties(properties));
    }

    /**
     * Sets a single user property.
     *
     * @param name Property name
     * @param value Property value
     */
    public static void setUserProperty(String name, Object value) {
        postToWorker(() -> applyUserProperty(name, value));
    }

    /**
     * Sets a user attribute.
     *
     * @param attrName Attribute name
     * @param attrValue Attribute value
     */
    public static void setUserAttribute(String attrName, String attrValue) {
        postToWorker(() -> applyUserAttribute(attrName, attrValue));
    }

    // ========================
    // Internal Implementation Methods
    // ========================

    private static void recordMetricValue(String name, double value) {
        try {
            // Numeric values use setNumber, unlike setUserProperty, which goes through
            // setProperties.
            userManager.getUserProperties().setNumber(name, value);
        } catch (Exception e) {
            ErrorReporter.logException(e,
                    CollectionUtils.decodeString(""));
        }
    }

    private static void trackActionEvent(String action) {
        try {
            // An empty action is only logged; a non-empty one becomes an ActionEvent tagged TRACK
            // so it is handled like detected actions.
            if (!StringUtils2.isEmpty(action)) {
                AppLogger.logFormatted(Log.VERBOSE,
                        CollectionUtils.decodeString(""), action);
                eventBus.post(new ActionEvent(ExcludedTouchListener.TRACK, action));
            } else {
                AppLogger.logAtLevel(Log.VERBOSE, SetMultiMap.decodeString(""));
            }
        } catch (Exception e) {
            ErrorReporter.logException(e,
                    CollectionUtils.decodeString(""));
        }
    }

    private static void recordPageEvent(String pageName, String referrer, boolean isExternal) {
        try {
            AppLogger.logAtLevel(Log.VERBOSE, SetMultiMap.decodeString(""));
            IdentityStore.getInstance().put(pageName, referrer, isExternal);
        } catch (Exception e) {
            ErrorReporter.logException(e, CollectionUtils.decodeString(""));
        }
    }

    private static void trackScreenChange(String screenName) {
        try {
            AppLogger.logFormatted(Log.VERBOSE, SetMultiMap.decodeString(""), screenName);

            // Manual screens are posted with the DEFAULT source, two null fields and false, so
            // subscribers see them as screen-change broadcasts like the detected ones.
            eventBus.post(new ScreenChangeBroadcast(ScreenChangeDetector.DEFAULT, screenName, null, null, false));
        } catch (Exception e) {
            ErrorReporter.logException(e,
                    CollectionUtils.decodeString(""));
        }
    }

    private static void applyStoreKey(String page) {
        try {
            AppLogger.logAtLevel(Log.VERBOSE, SetMultiMap.decodeString(""));
            EventBuffer.getInstance().setCurrentPage(page);
        } catch (Exception e) {
            ErrorReporter.logException(e, CollectionUtils.decodeString(""));
        }
    }

    private static void applyFrameMetrics(double latitude, double longitude, float accuracy, float altitude) {
        try {
            AppLogger.logAtLevel(Log.VERBOSE, CollectionUtils.decodeString(""));
            LocationData locationData = new LocationData(latitude, longitude, accuracy, altitude);
            // The location object is handed to EventBuffer through setListener.
            EventBuffer.getInstance().setListener(locationData);
        } catch (Exception e) {
            ErrorReporter.logException(e, SetMultiMap.decodeString(""));
        }
    }

    private static void applyUserProperties(Map properties) {
        try {
            userManager.getUserProperties().setProperties(properties);
        } catch (Exception e) {
            ErrorReporter.logException(e, CollectionUtils.decodeString(""));
        }
    }

    private static void applyUserProperty(String name, Object value) {
        try {
            // A single pair is wrapped in a fresh map so it uses the same setProperties path as
            // bulk updates; a null value from clearUserProperty is stored as a mapped null.
            HashMap<String, Object> props = new HashMap<>();
            props.put(name, value);
            userManager.getUserProperties().setProperties(props);
        } catch (Exception e) {
            ErrorReporter.logException(e, SetMultiMap.decodeString(""));
        }
    }

    private static void applyUserAttribute(String name, String value) {
        try {
            userManager.getUserProperties().setString(name, value);
        } catch (Exception e) {
            ErrorReporter.logException(e, SetMultiMap.decodeString(""));
        }
    }

    // ========================
    // Configuration Methods
    // ========================

    /**
     * Sets the server endpoint URL.
     *
     * @param endpoint Server endpoint URL
     */
    public static void setServerEndpoint(String endpoint) {

        // Unlike most methods here, this one throws to its caller; when called from start, start's
        // own catch handles the exception and initSession is then skipped.
        if (StringUtils2.isEmpty(endpoint)) {
            throw new IllegalArgumentException(SetMultiMap.decodeString(""));
        }
        // When the endpoint ends with the checked suffix, only its last character is removed, and
        // only once.
        if (endpoint.endsWith(CollectionUtils.decodeString(""))) {
            endpoint = StringUtils2.removeLastChar(endpoint);
        }

        serverEndpoint = endpoint;
    }

    /**
     * Sets the SDK logging level.
     *
     * @param level Log level
     */
    public static void setLogLevel(SNAnalyticsLogLevel level) {
        // The enum's numeric value is what AppLogger stores as its threshold.
        AppLogger.setLogLevel(level.getValue());
    }

    /**
     * Sets the tracking level for the SDK.
     *
     * @param level Tracking level
     */
    public static void setTrackingLevel(SNAnalyticsTrackingLevel level) {

        // A null level is ignored, so the previous tracking level stays in effect.
        if (level == null) return;
        try {
            // The field is updated before the broadcast so getTrackingLevel returns the new level
            // at once; a later LifecycleBroadcast2 can still overwrite it on the worker.
            trackingLevel = level;
            eventBus.post(new TrackingLevelChanged(level));
        } catch (Exception e) {
            ErrorReporter.logException(e, SetMultiMap.decodeString(""));
        }
    }

    /**
     * Sets the callback listener for analytics events.
     *
     * @param listener Listener implementation
     */
    public static void setListener(SNAnalyticsListener listener) {
        try {
            AppLogger.logAtLevel(Log.VERBOSE, CollectionUtils.decodeString(""));
            AnalyticsFacade.listener = listener;
        } catch (Exception e) {
            ErrorReporter.logException(e, SetMultiMap.decodeString(""));
        }
    }

    /**
     * Posts the capture flag; when {@code immediate} is set, only if a detection flag
     * is present and not already set.
     */
    public static void setCaptureEnabled(boolean immediate, boolean force) {

        AppLogger.logFormatted(Log.VERBOSE, SetMultiMap.decodeString(""), immediate, force);

        // With immediate set, the flag is posted only if a sticky BooleanBroadcast exists and its
        // flag is false; no sticky event or a true flag returns without posting. Without
        // immediate, FlagBroadcast(force) is always posted.
        if (immediate) {
            BooleanBroadcast broadcast = eventBus.getStickyEvent(BooleanBroadcast.class);
            if (broadcast == null || broadcast.getFlag()) return;
        }
        eventBus.post(new FlagBroadcast(force));
    }

    /**
     * Sets the user ID.
     *
     * @param userId User ID
     */
    public static void setUserId(String userId) {

        AppLogger.logFormatted(Log.VERBOSE, SetMultiMap.decodeString(""), userId);
        // Posted right away from the caller's thread, not through the worker; startSession uses a
        // null id here.
        eventBus.post(new MessageBroadcast(userId));
    }

    /**
     * Sets the debug mode.
     *
     * @param enabled Whether debug logging is enabled
     */
    public static void setDebugMode(boolean enabled) {

        // Enabling debug lowers the threshold to VERBOSE; disabling sets DEBUG, not the INFO
        // default held in logLevel.
        int level = enabled ? Log.VERBOSE : Log.DEBUG;
        try {
            AppLogger.setLogLevel(level);
        } catch (Exception e) {
            ErrorReporter.logException(e, CollectionUtils.decodeString(""));
        }
    }

    public static void sendPendingEvents()
    {
        // initSession posts the same SimpleBroadcast after the identity and display broadcasts.
        eventBus.post(new SimpleBroadcast());
    }

    /**
     * Sets the external logger instance.
     *
     * @param logger External logger implementation
     */
    public static void setExternalLogger(ExternalLogger logger) {
        AppLogger.setExternalLogger(logger);
    }


    // ========================
    // Query Methods
    // ========================
    /**
     * Gets the current tracking level.
     *
     * @return Current tracking level
     */
    public static SNAnalyticsTrackingLevel getTrackingLevel() {
        // Can be null until setTrackingLevel or the LifecycleBroadcast2 subscription has supplied
        // a level.
        return trackingLevel;
    }

    /**
     * Starts a new session.
     *
     * @return Always true
     */
    public static boolean startSession()
    {
        // The session close is queued on the worker, while setUserId(null) posts its broadcast
        // right away from the caller's thread, so the two are not ordered on one queue. The result
        // is always true.
        postToWorker(() -> detachSdkListener());
        AnalyticsFacade.setUserId(null);
        return true;
    }

    /**
     * Gets current session information.
     *
     * @return Current session
     */
    public static PreferenceStore getSessionInfo() {
        // Precondition: sdkComponent must already be set by the LifecycleBroadcast subscription,
        // because it is dereferenced with no null check.
        return sdkComponent.getStoreAccessor();
    }


    // ========================
    // Tracking Methods
    // ========================

    /**
     * Tracks a simple event.
     *
     * @param eventName Event name
     */
    public static void trackSimpleEvent(String eventName) {
        // Passes null dimensions, which also selects the other log message in trackEvent.
        trackEventWithAttributes(eventName, null);
    }

    /**
     * Tracks an event with custom dimensions.
     *
     * @param eventName Event name
     * @param dimensions Custom dimensions
     */
    public static void trackEventWithAttributes(String eventName, Map<String, Object> dimensions) {
        // A null timestamp is passed through unchanged to trackEvent.
        trackEvent(eventName, dimensions, null);
    }

    /**
     * Tracks an event with dimensions and custom timestamp.
     *
     * @param eventName Event name
     * @param dimensions Custom dimensions
     * @param timestamp Custom timestamp string
     */
    public static void trackEvent(String eventName, Map<String, Object> dimensions, String timestamp) {
        try {
            // The log message is chosen by whether dimensions were given.
            AppLogger.logAtLevel(Log.VERBOSE, dimensions == null ? SetMultiMap.decodeString("") : CollectionUtils.decodeString(""));

            // On the main thread, the event is wrapped in EventDispatchTask and posted back onto
            // the main handler, so it runs after the current main-thread work instead of inline.
            // On other threads the ContextBroadcast goes straight onto the bus.
            if (HandlerUtils.isMainThread()) {
                EventDispatchTask task = new EventDispatchTask(eventName, dimensions, timestamp);
                HandlerUtils.postOnMain(task);
            } else {
                eventBus.post(new ContextBroadcast(eventName, dimensions, timestamp));
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, SetMultiMap.decodeString(""));
        }
    }

    /**
     * Tracks timing that ended now.
     *
     * @param category Category name
     * @param item Item name
     * @param startTimeMs Elapsed time in milliseconds
     * @param dimensions Custom dimensions
     */
    public static void trackTimingSince(String category, String item, long startTimeMs, Map<String, String> dimensions) {
        // Category and item are both required; if either is empty, only a warning is logged and
        // nothing is posted.
        if (StringUtils2.isEmpty(category) || StringUtils2.isEmpty(item)) {
            AppLogger.logWarningFormatted("",
                    CollectionUtils.decodeString(""));
            return;
        }
        // The startTimeMs argument is used as an elapsed time, not a start: after clamping, the
        // start is now minus that duration. For example, a duration of 1500 at now = 10000 gives a
        // start of 8500 and a duration of 1500.
        long duration = PerformanceTraceImpl.clampDuration(startTimeMs);
        long startMs = System.currentTimeMillis() - duration;
        PerformanceTraceImpl event = new PerformanceTraceImpl(category, item, startMs, duration, dimensions);
        eventBus.post(new PerformanceEvent(event));
    }

    /**
     * Tracks timing with a start time and a duration.
     *
     * @param category Category name
     * @param item Item name
     * @param startTimeMs Start time in milliseconds
     * @param windowMultiplier Duration in milliseconds
     * @param dimensions Custom dimensions
     */
    public static void trackTimingWindow(String category, String item, long startTimeMs, long windowMultiplier, Map<String, String> dimensions) {
        if (StringUtils2.isEmpty(category) || StringUtils2.isEmpty(item)) {
            AppLogger.logWarningFormatted("",
                    CollectionUtils.decodeString(""));
            return;
        }
        // Here the argument named windowMultiplier is the duration; only it is clamped, and
        // startTimeMs is used as given.
        long duration = PerformanceTraceImpl.clampDuration(windowMultiplier);
        PerformanceTraceImpl event = new PerformanceTraceImpl(category, item, startTimeMs, duration, dimensions);
        eventBus.post(new PerformanceEvent(event));
    }

    /**
     * Tracks timing with absolute timestamps.
     *
     * @param category Category name
     * @param item Item name
     * @param startDate Start date
     * @param durationMs Duration in milliseconds
     * @param dimensions Custom dimensions
     */
    public static void trackTimingAt(String category, String item, Date startDate, long durationMs, Map<String, String> dimensions) {
        if (StringUtils2.isEmpty(category) || StringUtils2.isEmpty(item)) {
            AppLogger.logWarningFormatted("",
                    SetMultiMap.decodeString(""));
            return;
        }
        long clampedDuration = PerformanceTraceImpl.clampDuration(durationMs);
        // startDate is dereferenced with no check, so it must be non-null; its epoch milliseconds
        // become the trace start.
        long startMs = startDate.getTime();
        PerformanceTraceImpl event = new PerformanceTraceImpl(category, item, startMs, clampedDuration, dimensions);
        eventBus.post(new PerformanceEvent(event));
    }

    public static void trackLaunch() {

        try {
            AppLogger.logAtLevel(Log.VERBOSE, CollectionUtils.decodeString(""));
            // A launch is reported to subscribers as a ResumeBroadcast; endSession posts the
            // matching PauseBroadcast.
            eventBus.post(new ResumeBroadcast());
        } catch (Exception e) {
            ErrorReporter.logException(e, SetMultiMap.decodeString(""));
        }
    }

    // ========================
    // Performance Trace Methods
    // ========================

    /**
     * Creates a new performance trace.
     *
     * @param category Category name
     * @param item Item name
     * @return PerformanceTrace instance, or null if category or item is empty
     */
    public static PerformanceTrace createTrace(String category, String item) {
        // Callers must handle the null return when category or item is empty.
        if (StringUtils2.isEmpty(category) || StringUtils2.isEmpty(item)) {
            AppLogger.logWarningFormatted("",
                    CollectionUtils.decodeString(""));
            return null;
        }
        return new PerformanceTraceImpl(category, item);
    }

    // ========================
    // Network Methods
    // ========================

    public static void keepAlive()
    {
    }


    // ========================
    // WebView Integration
    // ========================
    /**
     * Attaches a WebView for JavaScript integration.
     *
     * @param webView WebView instance
     */
    public static void attachWebView(WebView webView) {
        // A null WebView is ignored without logging.
        if (webView == null) {
            return;
        }
        // The installer is posted to the main handler because WebView methods must be called on
        // the thread that created the view, normally the main thread.
        JavascriptInterfaceInstaller task = new JavascriptInterfaceInstaller(webView);
        HandlerUtils.postOnMain(task);
    }

    // ========================
    // Initialization (Internal)
    // ========================

    /**
     * Initializes the SDK with application context.
     *
     * @param context Application context
     */
    public static void initialize(Context context) {


        // The log handler is created and given to AppLogger first, so logging works during the
        // rest of setup.
        logHandler = HandlerUtils.createHandler(SetMultiMap.decodeString(""));
        AppLogger.setHandler(logHandler);
        // Created before the permission check but stored only afterwards, as networkHandler.
        Handler handler = HandlerUtils.createHandler(CollectionUtils.decodeString(""));
        // The app context, detection base, its wrapper and the CreationTracker are all set up
        // before the permission check, so they exist even when initialize returns early.
        AppContextHolder.setAppContext(context);
        DetectionContext context1 = ComponentFactory.newDetectionBase();
        AppContextHolder.setInstanceContextProvider(context1);
        DetectionWrapper context2 = ComponentFactory.wrapDetection(context1);
        CreationTracker tracker = new CreationTracker(context1);
        tracker.start();

        // Without the required permissions, setup stops here: no worker, UI, store or network
        // handlers, receiver, detectors, subscriptions or managers are created, so later
        // postToWorker calls pass a null handler.
        if (!PayloadSanitizer.hasRequiredPermissions()) {
            return;
        }
        uiHandler = HandlerUtils.createHandler(SetMultiMap.decodeString(""));
        backgroundHandler = HandlerUtils.createHandler(CollectionUtils.decodeString(""));

        workerHandler = HandlerUtils.createHandler(SetMultiMap.decodeString(""));
        storeHandler = HandlerUtils.createHandler(CollectionUtils.decodeString(""));
        networkHandler = handler;


        // The receiver's intent filter uses the Networker class name as its action. From API 33 an
        // export flag is required, and RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        networker = new Networker();
        // Android 13 (API 33) and higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            AppContextHolder.getApplication().registerReceiver(networker, new IntentFilter(networker.getClass().getName()), Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppContextHolder.getApplication().registerReceiver(networker, new IntentFilter(networker.getClass().getName()));
        }
        // Enabled at once, unlike the detection layers below, which follow the lifecycle state.
        ForegroundDetector foregroundDetector = new ForegroundDetector(eventBus, context1);
        foregroundDetector.enable();

        SearchMenuDetector module = new SearchMenuDetector(eventBus, context2);
        // These three detectors are each enabled through enableWhen with a NetworkSettings value
        // and the main handler, not unconditionally; crashDetector is also in the layer array
        // below, so foreground changes enable and disable it too.
        module.enableWhen( NetworkSettings.offlineMode, HandlerUtils.mainHandler);

        MenuTextDetector menuTextDetector = new MenuTextDetector(eventBus, context2, context1);
        menuTextDetector.enableWhen( NetworkSettings.encryptionEnabled, HandlerUtils.mainHandler);
        CrashDetector crashDetector = new CrashDetector(eventBus);
        crashDetector.enableWhen( NetworkSettings.dataSaver, HandlerUtils.mainHandler);

        // The lambda below captures this array, so the same layer instances are enabled and
        // disabled on each lifecycle change.
        BaseDetectionLayer[] detectionLayers = new BaseDetectionLayer[]{
                new TouchActionLayer(workerHandler, eventBus, context2, new TouchDispatcher(context2)),
                new ScreenChangeDetector2(workerHandler, eventBus, context1, context2),
                new TouchGestureLayer(eventBus),
                new AnrDetector(eventBus, workerHandler),
                new ActionLayer(context2, eventBus),
                crashDetector,
                new ViewActionDetector(eventBus, context2),
                new DisplayConfigLayer(eventBus, context1)
         };
            // Detection layers run only while the SDK is in the foreground state
            eventBus.newSubscriptionBuilder(LifecycleBroadcast2.class, lifecycleBroadcast -> {
                // Runs on the main handler; only the FOREGROUND state enables the layers, and
                // every other state disables all of them.
                LifecycleState owner = lifecycleBroadcast.getOwner();
                LifecycleState foreground = LifecycleState.FOREGROUND;
                if (owner == foreground) {
                    for (BaseDetectionLayer detectionLayer : detectionLayers) {
                        detectionLayer.enable();
                    }
                } else {
                    for (BaseDetectionLayer detectionLayer : detectionLayers) {
                        detectionLayer.disable();
                    }
                }
            }).withHandler(HandlerUtils.mainHandler).subscribe();
        // The three sticky subscriptions deliver on the worker handler, the same handler that runs
        // postToWorker tasks, so userManager, sdkComponent and trackingLevel are written on that
        // thread.
        eventBus.newSubscriptionBuilder(UserBroadcast.class, userBroadcast -> userManager = userBroadcast.getUser()).withStickyHandler( workerHandler, true).subscribe();
        eventBus.newSubscriptionBuilder(LifecycleBroadcast.class, bc -> onSdkComponentReady(bc)).withStickyHandler( workerHandler, true).subscribe();
        // A second LifecycleBroadcast2 subscriber, separate from the layer toggle, copies the
        // lifecycle's tracking level into the static field and can override setTrackingLevel.
        eventBus.newSubscriptionBuilder(LifecycleBroadcast2.class, sdkState -> trackingLevel = sdkState.getTrackingLevel()).withStickyHandler( workerHandler, true).subscribe();

        // The managers are built only after the subscriptions above exist, and their references
        // are not kept. Each is given the bus and its handlers; networkHandler and networker are
        // shared between NetworkConfigHandler and UploadManager.
        new SdkManager(eventBus, workerHandler);
        new SessionLifecycleManager(eventBus, workerHandler, ()->Clock.now());
        new NetworkConfigHandler(eventBus, networkHandler, networker);
        new SessionStoreManager(eventBus, workerHandler, new SessionStore(workerHandler, storeHandler));
        new UploadManager(eventBus, networkHandler, networker);
        new UserManager2(eventBus, workerHandler);

    }

    /**
     * Runs on the worker; the volatile field publishes the component to getSessionInfo on other
     * threads.
     */
    private static void onSdkComponentReady(LifecycleBroadcast broadcast) throws Exception {
        sdkComponent = broadcast.getLifecycle();
    }

    /**
     * The trace listener is set to the bus first, so traces completed after this point can reach
     * the bus.
     */
    public static void initSession(String appId, String deviceId) {
        PerformanceTraceImpl.setListener(eventBus);

        try {
            // The endpoint pattern is formatted with a digest of the app id; if hashing or
            // formatting throws, the error is logged and serverEndpoint keeps its previous value.
            String hashedAppId = StringUtils2.shortHexDigest(appId, 32);
            serverEndpoint = String.format(serverEndpoint, hashedAppId);
        } catch (Exception e) {
            ErrorReporter.logException(e, CollectionUtils.decodeString(""));
        }

        try {
            AppLogger.logFormatted(Log.VERBOSE, SetMultiMap.decodeString(""), logTag, "");

            // The identity is posted as LifecycleChanged before the DisplayBroadcast and
            // SimpleBroadcast that follow it.
            SdkIdentity sdkIdentity = new SdkIdentity(appId, deviceId);

            eventBus.post(new LifecycleChanged(sdkIdentity));

            // Notify components of initialization
            eventBus.post(new DisplayBroadcast());
            eventBus.post(new SimpleBroadcast());

        } catch (Exception e) {
            ErrorReporter.logException(e, CollectionUtils.decodeString(""));
        }
    }

    /**
     * The order matters: the endpoint is applied before initSession formats it, and the remaining
     * options are applied after the session is started. A null options object or an empty endpoint
     * ends in the catch.
     */
    public static void start(String appId, String appVersion, StartOptions options) {
        try {
            // Apply configurations immediately
            if (options.getAppseeEnvironment() != null) {
                setServerEndpoint(options.getAppseeEnvironment());
            }
            // Start the tracker
            AnalyticsFacade.initSession(appId, appVersion);

            // Configurations go onto the bus only after initSession has posted the identity.
            if (options.getConfigurations() != null) {
                eventBus.post(new AttributesChanged(options.getConfigurations()));
            }

            // Each option is applied only when non-null, so options that are absent leave the
            // earlier values unchanged.
            if (options.getTrackingConsent() != null) {
                AnalyticsFacade.setTrackingLevel(options.getTrackingConsent());
            }
            // Apply additional configurations
            if (options.getUserId() != null) {
                AnalyticsFacade.setUserId(options.getUserId());
            }

            // domainId and domainName are only stored in public static fields here.
            if (options.getDomainIdLineage() != null) {
                domainId = options.getDomainIdLineage();
            }
            if (options.getDomainName() != null) {
                domainName = options.getDomainName();
            }

             } catch (Exception e) {

            ErrorReporter.logException(e, CollectionUtils.decodeString(""));
        }
    }

    // ========================
    // Session Management
    // ========================
    /**
     * Ends the current session.
     */
    public static void endSession() {
        try {
            // Only a PauseBroadcast is posted; subscribers handle the rest.
            eventBus.post(new PauseBroadcast());
        } catch (Exception e) {
            ErrorReporter.logException(e, SetMultiMap.decodeString(""));
        }
    }

    /**
     * Runs on the worker via startSession.
     */
    private static void detachSdkListener() {
        try {
            LifecycleBroadcast currentBroadcast =
                    eventBus.getStickyEvent(LifecycleBroadcast.class);

            // The session is closed only when a sticky LifecycleBroadcast holds a lifecycle; a
            // null userManager here throws into the catch.
            if (currentBroadcast != null && currentBroadcast.getLifecycle() != null) {

                networker.closeSession(currentBroadcast.getLifecycle(), userManager.getUserId());
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, SetMultiMap.decodeString(""));
        } finally {
            // The finally block clears the stored user id even after a failed close, as long as
            // sdkComponent has been set.
            if (sdkComponent != null) {
                sdkComponent.getStoreAccessor().setUserId(null);
            }
        }
    }


    // ========================
    // Utility Methods
    // ========================
    public static String getStoredValue(String key, boolean create) {
        // Catches Throwable, not just Exception, and returns null after any failure; create is
        // passed through to getOrCreateId.
        try {
            return IdentityStore.getInstance().getOrCreateId(key, create);
        } catch (Throwable e) {
            ErrorReporter.logException(e, SetMultiMap.decodeString(""));
        }
        return null;
    }

    private static void postToWorker(Runnable task) {
        // All queued recording and user-property work goes through this one worker handler instead
        // of running on the caller's thread.
        HandlerUtils.postRunnable(workerHandler, task);
    }

}
