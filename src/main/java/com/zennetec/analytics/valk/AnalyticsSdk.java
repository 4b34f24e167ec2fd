/*
 * Static entry point that wires the SDK together and turns public API calls into messages on one
 * shared BroadcastBus. init builds the named handlers, gives the app context to AppContextHolder,
 * enables foreground detection, loads default configs and constructs the lifecycle, session,
 * config, recording, upload and sync components with the bus and handlers. start then copies the
 * StartOptions values into static fields and posts attribute, tracking-level, user, auth, display
 * and lifecycle broadcasts. Tracking, reset and flush calls each post their own broadcast.
 * Instance, session and domain values stay in static fields that are read through getters.
 */
package com.zennetec.analytics.valk;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.zennetec.analytics.PerformanceTraceImpl;
import com.zennetec.analytics.SNAnalyticsLogLevel;
import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.StartOptions;
import com.zennetec.analytics.internal.ComponentFactory;
import com.zennetec.analytics.internal.layers.api.broadcasts.AttributesChanged;
import com.zennetec.analytics.internal.layers.api.broadcasts.DisplayBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.MessageBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.PauseBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.ResumeBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.TrackingLevelChanged;
import com.zennetec.analytics.internal.layers.detection.ForegroundDetector;
import com.zennetec.analytics.internal.layers.detection.base.DetectionContext;
import com.zennetec.analytics.internal.layers.detection.performance.PerformanceEvent;
import com.zennetec.analytics.internal.utils.AppContextHolder;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.StringUtils2;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.valk.layers.LayerState;
import com.zennetec.analytics.valk.layers.api.broadcasts.AuthBroadcast;
import com.zennetec.analytics.valk.layers.api.broadcasts.EventBroadcast;
import com.zennetec.analytics.valk.layers.api.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.valk.layers.api.broadcasts.ScreenBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.AuthProviderHolder;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.LifecycleController;
import com.zennetec.analytics.valk.layers.lifecycle.session.SessionLifecycleManager;
import com.zennetec.analytics.valk.layers.lifecycle.users.SessionSyncLayer;
import com.zennetec.analytics.valk.layers.network.UploadManager;
import com.zennetec.analytics.valk.layers.network.configs.ConfigManager;
import com.zennetec.analytics.valk.layers.store.LayerEventRecorder;
import com.zennetec.analytics.valk.layers.store.LayerStoreImpl;
import com.zennetec.analytics.valk.layers.store.strategy.SessionStoreStrategy;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsSdk {

    public static final String EMPTY = "";
    /**
     * Shared bus that every public call posts to; SendEventTask also posts to it, and start
     * registers it as the global performance-trace listener.
     */
    final static BroadcastBus logger;
    private static String domainName;
    /**
     * Each of these handlers stays null until init assigns it from HandlerUtils.createHandler.
     */
    private static Handler callbackHandler;
    private static Handler eventHandler;
    private static Handler storeHandler;
    public static Handler timerHandler;
    public static Handler uiHandler;
    private static Handler workerHandler;

    private static String jSessionId;
    private static String domainId;
    public static String instanceUrl;
    private static String instanceId;
    private static String host;
    private static String instanceName;
    private static String appSysId;

    /**
     * One map for the whole process: loadDefaults fills it in init and again in reset, and
     * getConfigs returns this same instance rather than a copy.
     */
    private static final Map<String, String> configs = new HashMap<>();

    static {
        logger = new BroadcastBus(CollectionUtils2.decodeString(""));
    }

    /**
     * Rejects an empty host with IllegalArgumentException, then drops a leading 7- or 8-character
     * prefix when the host starts with one of two prefixes, so only the remainder is stored.
     */
    private static void setHost(String host) {
        if (StringUtils2.isEmpty(host)) throw new IllegalArgumentException(BroadcastBus.decodeString(""));
        if (host.startsWith(CollectionUtils2.decodeString(""))) {
            host = host.substring(7);
        } else if (host.startsWith(BroadcastBus.decodeString(""))) {
            host = host.substring(8);
        }
        AnalyticsSdk.host = host;
    }

    /**
     * Each option is applied only when it is non-null, in the order shown. If a setter rejects an
     * empty value, it throws, the catch logs the exception, and every later step is skipped,
     * including the auth, display and lifecycle broadcasts. The instance name feeds both setHost
     * and setInstanceName.
     */
    public static void start(StartOptions startOptions) {

        // This call sits outside the try, so an exception here reaches the caller instead of being
        // logged.
        PerformanceTraceImpl.setGlobalListener(logger);

        try {
            if (startOptions.getAuthService() != null) {
                AuthSupport.authTokenProvider = startOptions.getAuthService();
            }
            if (startOptions.getAppseeEnvironment() != null) {
                setInstanceUrl(startOptions.getAppseeEnvironment());
            }
            if (startOptions.getInstanceName() != null) {
                setHost(startOptions.getInstanceName());
            }
            if (startOptions.getApplicationSysId() != null) {
                setAppSysId(startOptions.getApplicationSysId());
            }
            if (startOptions.getInstanceName() != null) {
                setInstanceName(startOptions.getInstanceName());
            }
            if (startOptions.getInstanceId() != null) {
                setInstanceId(startOptions.getInstanceId());
            }
            if (startOptions.getSessionCookie() != null) {
                setJSessionId(startOptions.getSessionCookie());
            }
            if (startOptions.getConfigurations() != null) {
                // Configurations are not stored in this class; they travel only inside an
                // AttributesChanged broadcast.
                logger.post(new AttributesChanged(startOptions.getConfigurations()));
            }
            if (startOptions.getTrackingConsent() != null) {
                setTrackingLevel(startOptions.getTrackingConsent());
            }
            if (startOptions.getUserId() != null) {
                setUserId(startOptions.getUserId());
            }
            if (startOptions.getDomainIdLineage() != null) {
                setDomainId(startOptions.getDomainIdLineage());
            }
            if (startOptions.getDomainName() != null) {
                setDomainName(startOptions.getDomainName());
            }
            AppLogger.logFormatted(Log.VERBOSE, BroadcastBus.decodeString(""), getAppVersion(), EMPTY);
            // The holder wraps whatever provider is current, which is the one from an earlier
            // start if these options carried none.
            AuthProviderHolder h = new AuthProviderHolder(AuthSupport.authTokenProvider);
            logger.post(new AuthBroadcast(h));
            logger.post(new DisplayBroadcast());
            logger.post(new LifecycleBroadcast());
        } catch (Exception e) {
            ErrorReporter.logException(e, CollectionUtils2.decodeString(""));
        }
    }

    /**
     * Must run before trackScreenAsync, because workerHandler is only assigned here. The handlers
     * are created before the components that receive them. LayerEventRecorder gets a
     * SessionStoreStrategy that shares workerHandler with storeHandler, and each time-dependent
     * component receives System::currentTimeMillis as its clock.
     */
    public static void init(Context context) {
        eventHandler = HandlerUtils.createHandler(CollectionUtils2.decodeString(""));
        // AppLogger is pointed at eventHandler as soon as that handler exists, before the
        // remaining handlers are created.
        AppLogger.setHandler(eventHandler);

        callbackHandler = HandlerUtils.createHandler(BroadcastBus.decodeString(""));

        AppContextHolder.setAppContext(context);

        uiHandler = HandlerUtils.createHandler(CollectionUtils2.decodeString(""));
        timerHandler = HandlerUtils.createHandler(BroadcastBus.decodeString(""));
        workerHandler = HandlerUtils.createHandler(CollectionUtils2.decodeString(""));
        storeHandler = HandlerUtils.createHandler(BroadcastBus.decodeString(""));
        DetectionContext detectionContext = ComponentFactory.newDetectionBase();
        ForegroundDetector foregroundDetector = new ForegroundDetector(logger, detectionContext);
        foregroundDetector.enable();

        // Defaults go into the shared configs map before any of the components below are
        // constructed.
        ConfigManager.loadDefaults(configs);

        new LifecycleController(logger, workerHandler);
        new SessionLifecycleManager(logger, workerHandler, System::currentTimeMillis);

        new ConfigManager(logger, callbackHandler);

        new LayerEventRecorder(logger, workerHandler, new SessionStoreStrategy(workerHandler, storeHandler, System::currentTimeMillis, logger), System::currentTimeMillis);
        new UploadManager(logger, callbackHandler);

        new SessionSyncLayer(logger, workerHandler);
    }

    public static void setDomainId(String domainId) {
        AnalyticsSdk.domainId = domainId;
    }

    public static Map<String, String> getConfigs() {
        return configs;
    }

    /**
     * On the main thread the broadcast is wrapped in a SendEventTask and handed to
     * HandlerUtils.postOnMain rather than posted at once; on other threads it goes straight to the
     * bus. Any exception is logged and swallowed, so callers never see a failure.
     */
    public static void sendEvent(String name, Map<String, Object> attributes, String category) {
        try {
            AppLogger.logAtLevel(Log.VERBOSE, attributes == null ? BroadcastBus.decodeString("") : CollectionUtils2.decodeString(""));
            if (HandlerUtils.isMainThread()) {
                HandlerUtils.postOnMain(new SendEventTask(name, attributes, category));
            } else {
                logger.post(new EventBroadcast(name, attributes, category));
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, BroadcastBus.decodeString(""));
        }

    }

    public static String getHost() {
        return host;
    }

    public static String getDomainName() {
        return domainName;
    }

    public static void setDomainName(String domainName) {
        AnalyticsSdk.domainName = domainName;
    }

    /**
     * Clears LayerStoreImpl.latest, restores the default configs in place and then posts a
     * PauseBroadcast; if one step throws, the exception is logged and the later steps are skipped.
     */
    public static void reset() {
        try {
            LayerStoreImpl.latest = null;
            ConfigManager.loadDefaults(configs);
            logger.post(new PauseBroadcast());
        } catch (Exception e) {
            ErrorReporter.logException(e, BroadcastBus.decodeString(""));
        }
    }

    public static void setLogLevel(SNAnalyticsLogLevel logLevel) {
        AppLogger.setLogLevel(logLevel.getValue());
    }

    /**
     * A null level returns without posting anything.
     */
    public static void setTrackingLevel(SNAnalyticsTrackingLevel level) {
        if (level == null) return;
        try {
            logger.post(new TrackingLevelChanged(level));
        } catch (Exception e) {
            ErrorReporter.logException(e, BroadcastBus.decodeString(""));
        }
    }

    /**
     * A missing category or name logs a warning and drops the trace. The end time is now, and the
     * start is worked out backwards from it: with a clamped duration of 250 ms and a current time
     * of 10000, startTimestamp is 9750.
     */
    public static void trackPerformance(String category, String name, long duration, Map<String, String> attributes) {
        if (StringUtils2.isEmpty(category) || StringUtils2.isEmpty(name)) {
            AppLogger.logWarningFormatted(EMPTY, BroadcastBus.decodeString(""));
            return;
        }
        duration = PerformanceTraceImpl.clampDuration(duration);
        long endTimestamp = System.currentTimeMillis();
        long startTimestamp = endTimestamp - duration;
        PerformanceTraceImpl trace = new PerformanceTraceImpl(category, name, startTimestamp, duration, attributes);
        logger.post(new PerformanceEvent(trace));
    }

    /**
     * Hands the logging and the screen broadcast to workerHandler through
     * HandlerUtils.postRunnable instead of doing them on the caller's thread.
     */
    public static void trackScreenAsync(String screenName) {
        postToWorker(() -> trackScreen(screenName));
    }

    private static void trackScreen(String screenName) {
        try {
            AppLogger.logFormatted(Log.VERBOSE, CollectionUtils2.decodeString(""), screenName);
            logger.post(new ScreenBroadcast(LayerState.SCREEN, screenName, null, null, false));
        } catch (Exception e) {
            ErrorReporter.logException(e, BroadcastBus.decodeString(""));
        }
    }

    private static String getAppVersion() {
        return EMPTY;
    }

    /**
     * Both track overloads end in sendEvent with a null category; this one-argument form also
     * passes null attributes.
     */
    public static void track(String event) {
        track(event, null);
    }

    public static void track(String event, Map<String, Object> props) {
        sendEvent(event, props, null);
    }

    /**
     * Posts a ResumeBroadcast; any error is logged and never thrown.
     */
    public static void flush() {
        try {
            AppLogger.logAtLevel(Log.VERBOSE, BroadcastBus.decodeString(""));
            logger.post(new ResumeBroadcast());
        } catch (Exception e) {
            ErrorReporter.logException(e, CollectionUtils2.decodeString(""));
        }
    }

    private static void postToWorker(Runnable o) {
        HandlerUtils.postRunnable(workerHandler, o);
    }

    /**
     * Rejects an empty URL, then removes the last character when the URL ends with a particular
     * suffix, and stores the result.
     */
    private static void setInstanceUrl(String instanceUrl) {
        if (StringUtils2.isEmpty(instanceUrl)) throw new IllegalArgumentException(BroadcastBus.decodeString(""));
        if (instanceUrl.endsWith(CollectionUtils2.decodeString(""))) {
            instanceUrl = StringUtils2.removeLastChar(instanceUrl);
        }
        AnalyticsSdk.instanceUrl = instanceUrl;
    }

    /**
     * Like the other private setters, this one throws IllegalArgumentException for an empty value,
     * and start catches it.
     */
    private static void setInstanceName(String instanceName) {
        if (StringUtils2.isEmpty(instanceName)) throw new IllegalArgumentException(CollectionUtils2.decodeString(""));
        AnalyticsSdk.instanceName = instanceName;
    }

    public static String getInstanceName() {
        return instanceName;
    }

    private static void setInstanceId(String instanceId) {
        if (StringUtils2.isEmpty(instanceId)) throw new IllegalArgumentException(BroadcastBus.decodeString(""));
        AnalyticsSdk.instanceId = instanceId;
    }

    public static String getInstanceId() {
        return instanceId;
    }

    private static void setAppSysId(String sysId) {
        if (StringUtils2.isEmpty(sysId)) throw new IllegalArgumentException(CollectionUtils2.decodeString(""));
        AnalyticsSdk.appSysId = sysId;
    }

    public static String getAppSysId() {
        return appSysId;
    }

    private static void setJSessionId(String jSessionId) {
        if (StringUtils2.isEmpty(jSessionId)) throw new IllegalArgumentException(CollectionUtils2.decodeString(""));
        AnalyticsSdk.jSessionId = jSessionId;
    }

    public static String getJSessionId() {
        return jSessionId;
    }

    /**
     * The id is not kept in a field; it is logged and passed on as a MessageBroadcast. start only
     * calls this with a non-null id.
     */
    private static void setUserId(String userId) {
        AppLogger.logFormatted(Log.VERBOSE, CollectionUtils2.decodeString(""), userId);
        logger.post(new MessageBroadcast(userId));
    }

    public static String getDomainId() {
        return domainId;
    }
}
