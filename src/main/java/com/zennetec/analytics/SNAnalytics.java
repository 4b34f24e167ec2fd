package com.zennetec.analytics;

import android.content.Context;
import android.webkit.WebView;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.StringUtils2;
import com.zennetec.analytics.legacy.AnalyticsFacade;
import com.zennetec.analytics.valk.AnalyticsSdk;

import java.util.Map;

/**
 * This class is a facade that passes its method calls to the [AnalyticsFacade] for the legacy pipeline
 * and to the [AnalyticsSdk] for the Valkyrie pipeline, depending on the "Send To" start option.
 */
public final class SNAnalytics {


    private static String sendTo = "Legacy";
    private static Boolean legacyEnabled = true;


    /**
     * Dispatch SNAnalytics Control
     *
     * @param domain: the domain to connect SNAnalytics to
     * @param options: the analytics feature configuration options
     */
    private static void dispatchSNAnalyticsControl(String domain, String key, StartOptions options) {
        switch (sendTo){
            case "Valk":
                AnalyticsSdk.start(options);
                break;
            case "Both":
                if(legacyEnabled)
                    AnalyticsFacade.start(domain, key, options);
                AnalyticsSdk.start(options);
                break;
            case "Legacy":
                if(legacyEnabled)
                    AnalyticsFacade.start(domain, key, options);
                break;
            default:
                if(legacyEnabled)
                    AnalyticsFacade.start(domain, key, options);
                break;
        }

    }

    /**
     * Log levels for the Android logcat
     */
    public static int getLogLevel() {
        return AnalyticsFacade.logLevel;
    }

    public static String getSendTo() { return sendTo; }

    private static void setSendTo(StartOptions options) {
        if (options.getSendTo() != null) {
            if (options.getSendTo().trim().equalsIgnoreCase("Valk")) {
               sendTo = "Valk";
            }
            else if (options.getSendTo().trim().equalsIgnoreCase("Both")) {
               sendTo = "Both";
            }
            else if (options.getSendTo().trim().equalsIgnoreCase("Legacy")) {
               sendTo = "Legacy";
            }
            else {
                sendTo = "Legacy";
            }
        }
        else {
            sendTo = "Legacy";
        }
    }

    /**
     * Method that tells Analytics to send usage to the analytics server (legacy), will have no effect on Valkyrie pipeline.
     *
     */
    public static void upload() {
        if(legacyEnabled)
             AnalyticsFacade.keepAlive();
    }

    /**
     * Start the legacy SNAnalytics service with a connection domain
     *
     * @param domain: the domain to connect SNAnalytics to
     * @param key: the application key
     */
    public static void start(String domain, String key) {
        if(legacyEnabled)
            AnalyticsFacade.initSession(domain, key);

    }

    /**
     * Start the SNAnalytics service with a connection domain, using the pipeline chosen by the "Send To" option
     *
     * @param domain: the domain to connect SNAnalytics to
     * @param key: the application key
     * @param options: the analytics feature configuration options
     */
    public static void start(String domain, String key, StartOptions options) {
        setSendTo(options);
        dispatchSNAnalyticsControl(domain, key, options);
    }

    /**
     * Log levels for the Android logcat
     *
     * @see SNAnalyticsLogLevel
     */
    public static void setLogLevel(SNAnalyticsLogLevel snLogLevel) {
        if(legacyEnabled) {
            AnalyticsFacade.setLogLevel(snLogLevel);
        }

        AnalyticsSdk.setLogLevel(snLogLevel);
    }

    /**
     * Sets the numeric log level of the legacy pipeline.
     */
    public static void setLogLevel(int logLevel) {
        if(legacyEnabled)
            AnalyticsFacade.logLevel = logLevel;
    }

    /**
     * Sets the legacyEnabled variable in SNANALYTICS class to the value passed in. If set, legacyPipeline will run.
     */
    public static void setlegacyPipelineEnabled(boolean enable) {
        legacyEnabled = enable;
    }

    /**
     * Sets the tracking consent level.
     *
     * @see SNAnalyticsTrackingLevel
     */

    public static void setTrackingConsent(SNAnalyticsTrackingLevel trackingLevel) {
        switch (sendTo){
            case "Valk":
                AnalyticsSdk.setTrackingLevel(trackingLevel);
                break;
            case "Both":
                AnalyticsSdk.setTrackingLevel(trackingLevel);
                if(legacyEnabled)
                    AnalyticsFacade.setTrackingLevel(trackingLevel);
                break;
            case "Legacy":
                if(legacyEnabled)
                    AnalyticsFacade.setTrackingLevel(trackingLevel);
                break;
            default:
                if(legacyEnabled)
                    AnalyticsFacade.setTrackingLevel(trackingLevel);
                break;
        }

    }

    /**
     * Installs the Javascript Interface for the passed in webkit view.
     *
     * @param webView: The open webkit view
     */
    public static void installJavascriptInterface(WebView webView) {
        if(legacyEnabled)
            AnalyticsFacade.attachWebView(webView);

    }

    /**
     * Resets the session of the selected pipelines.
     */
    public static void reset() {
        switch (sendTo){
            case "Valk":
                AnalyticsSdk.reset();
                break;
            case "Both":
                if(legacyEnabled)
                    AnalyticsFacade.endSession();

                AnalyticsSdk.reset();
                break;
            case "Legacy":
                if(legacyEnabled)
                    AnalyticsFacade.endSession();
                break;
            default:
                if(legacyEnabled)
                    AnalyticsFacade.endSession();
                break;
        }
    }

    public static void stop() {
        AnalyticsFacade.trackLaunch();
        AnalyticsSdk.flush();
    }

    /**
     * Uses screenView to track which screen the user is viewing.
     *
     * @param screenName: The name of the screen
     */
    public static void startScreen(String screenName) {
        switch (sendTo) {
            case "Valk":
                AnalyticsSdk.trackScreenAsync(screenName);
                break;
            case "Legacy":
                if(legacyEnabled)
                    AnalyticsFacade.trackScreen(screenName);
                break;
            case "Both":
                if(legacyEnabled)
                    AnalyticsFacade.trackScreen(screenName);

                AnalyticsSdk.trackScreenAsync(screenName);
                break;
            default:
                if(legacyEnabled)
                AnalyticsFacade.trackScreen(screenName);
        }


    }

    /**
     * Sets a 3rd party id using key and value strings
     *
     * @param key: The value key
     * @param value: The value string
     */
    public static void set3rdPartyId(String key, String value, boolean bundleInCrash) {
        AnalyticsFacade.recordEvent(key, value, bundleInCrash);
    }

    /**
     * Gets the 3rd party id
     */
    public static String generate3rdPartyId(String value, boolean isMandatory) {
        return AnalyticsFacade.getStoredValue(value, isMandatory);
    }

    /**
     * Increment the user property with the given key.
     *
     * @param key: the user property key
     * @param incrementValue: the increment value to the key
     */
    public static void incUserProperty(String key, double incrementValue){
        if(legacyEnabled)
            AnalyticsFacade.recordMetric(key, incrementValue);
    }

    /**
     * Create a new trace (both legacy and Valkyrie)
     *
     * @param scope: A string used to group traces.
     * @param key: User defined key
     * @param duration: Trace duration
     * @param attributes: User defined attributes
     */
    public static void addPerformanceTrace(String scope, String key, long duration, Map<String,String> attributes) {
        switch (sendTo){
            case "Valk":
                AnalyticsSdk.trackPerformance(scope, key, duration, attributes);
                break;
            case "Both":
                if(legacyEnabled)
                    AnalyticsFacade.trackTimingSince( scope, key,  duration, attributes);
                AnalyticsSdk.trackPerformance(scope, key, duration, attributes);
                break;
            case "Legacy":
                if(legacyEnabled)
                    AnalyticsFacade.trackTimingSince(scope, key,  duration, attributes);
                break;
            default:
                if(legacyEnabled)
                    AnalyticsFacade.trackTimingSince( scope, key,  duration, attributes);
                break;
        }
    }

    /**
     * Create a new trace, or return null when the scope or key is empty
     *
     * @param scope: A string used to group traces.
     * @param key: User defined key
     */
    public static PerformanceTrace startPerformanceTrace(String scope, String key) {
        if (!(StringUtils2.isEmpty(scope) || StringUtils2.isEmpty(key))) {
            return new PerformanceTraceImpl(scope, key);
        }
        AppLogger.logWarningFormatted("Trace", "Invalid key or type");
        return null;
    }

    /**
     * Adds a trackAction event with the specified action.
     *
     * @param action: The screen action
     */
    public static void addScreenAction(String action) {
        if (legacyEnabled)
            AnalyticsFacade.trackAction(action);
    }

    /**
     * Adds an event with the specified name.
     *
     * @param event: The custom event
     */
    public static void addEvent(String event){
        switch (sendTo) {
            case "Valk":
                AnalyticsSdk.track(event);
                break;
            case "Legacy":
                if(legacyEnabled)
                    AnalyticsFacade.trackSimpleEvent(event);
                break;
            case "Both":
                if(legacyEnabled)
                    AnalyticsFacade.trackSimpleEvent(event);

                AnalyticsSdk.track(event);
                break;
            default:
                if(legacyEnabled)
                    AnalyticsFacade.trackSimpleEvent(event);
                break;
        }
    }


    /**
     * Adds a trackCustomEvent event with the specified name & attributes.
     * @param event: The custom event
     */
    public static void addEvent(String event, Map<String, Object> attributes){
        switch (sendTo) {
            case "Valk":
                AnalyticsSdk.track(event, attributes);
                break;
            case "Legacy":
                if(legacyEnabled)
                    AnalyticsFacade.trackEventWithAttributes(event, attributes);
                break;
            case "Both":
                if(legacyEnabled)
                    AnalyticsFacade.trackEventWithAttributes(event, attributes);

                AnalyticsSdk.track(event, attributes);
                break;
            default:
                if(legacyEnabled)
                    AnalyticsFacade.trackEventWithAttributes(event, attributes);
                break;
        }

    }

    /**
     * Adds a trackCustomEvent event with the specified name & attributes.
     * @param event: The custom event
     */
    public static void addEvent(String event, Map<String, Object> attributes, String category){
        switch (sendTo){
            case "Valk":
                AnalyticsSdk.sendEvent(event, attributes, category);
                break;
            case "Both":
                if (legacyEnabled)
                    AnalyticsFacade.trackEvent(event, attributes, category);

                AnalyticsSdk.sendEvent(event, attributes, category);
                break;
            case "Legacy":
                if (legacyEnabled)
                    AnalyticsFacade.trackEvent(event, attributes, category);
                break;
            default:
                if (legacyEnabled)
                    AnalyticsFacade.trackEvent(event, attributes, category);
                break;
        }

    }

    /**
     * Set the user id for the session
     *
     * @param userId: Assigned value of the userId
     */
    public static void setUserId(String userId) {
        if (legacyEnabled)
            AnalyticsFacade.setUserId(userId);
   }

    /**
     * Set user properties
     *
     * @param properties: User properties dictionary
     */
    public static void setUserProperties(Map<String,Object> properties)  {
        if (legacyEnabled)
              AnalyticsFacade.setUserProperties(properties);
    }

    /**
     * Set a user property
     *
     * @param userKey: User property key
     * @param userValue: User property value
     */
    public static void setUserProperty(String userKey, Object userValue)  {
        if (legacyEnabled)
            AnalyticsFacade.setUserProperty(userKey, userValue);
    }

    /**
     * Set the location description
     *
     * @param locationDescription: Location description
     */
    public static void setLocationDescription(String locationDescription) {
        if (legacyEnabled)
            AnalyticsFacade.setStoreKey(locationDescription);
    }


    /**
     * Set location data
     *
     * @param latitude: GPS latitude
     * @param longitude: GPS longitude
     * @param horizontalAccuracy: tells the Horizontal accuracy
     * @param verticalAccuracy: tells the Vertical Accuracy
     */
    public static void setLocation(double latitude, double longitude, float horizontalAccuracy, float verticalAccuracy) {
        if (legacyEnabled)
            AnalyticsFacade.recordFrameMetrics(latitude, longitude, horizontalAccuracy, verticalAccuracy);
    }

    public static void setServerEndpoint(String endpoint) {
        if (legacyEnabled)
            AnalyticsFacade.setServerEndpoint(endpoint);
    }

    public static void setDebugToLogcat(boolean enabled) {
        if (legacyEnabled)
            AnalyticsFacade.setDebugMode(enabled);
    }

    public static void setListener(SNAnalyticsListener snAnalyticsListener) {
        if (legacyEnabled)
            AnalyticsFacade.setListener(snAnalyticsListener);
    }

    public static void init(Context context) {
            AnalyticsFacade.initialize(context);
            AnalyticsSdk.init(context);
    }

    public static SdkSessionView getCurrInstanceContext() {
            return AnalyticsFacade.sdkComponent;
    }
}
