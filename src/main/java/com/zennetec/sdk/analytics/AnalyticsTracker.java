/*
 * Turns user and app actions into analytics events. Most track methods skip external users, build
 * a list of key/value pairs and hand it to sendEvent. sendEvent asks createEventBuilder for an
 * AnalyticsLogger.EventBuilder stamped with device, OS and offline fields, plus user and session
 * fields for internal users, then sends it. trackParameterAction instead goes to
 * AppseeAnalytics.trackEventWithScreen, and the record methods forward to ChartViewModel.
 * setAppScope must be called before any logger-based event can be sent; for internal users a
 * session id is created on the first such event and cleared by endSession.
 */
package com.zennetec.sdk.analytics;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import androidx.core.util.Pair;

import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import app.core2.AppComponent;
import app.request.DeviceInfoProvider;
import app.ui.DimenIds;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public class AnalyticsTracker {
    private final Resources resources;
    /**
     * Scope passed to createEvent; while it is null, every logger-based event is dropped without
     * an error. Only setAppScope assigns it.
     */
    private String appScope;
    private final DeviceInfoProvider deviceInfo;
    final javax.inject.Provider<AnalyticsLogger> loggerProvider;
    private final dagger.Lazy<UserRepository> userPropertiesProvider;
    private final UserState userState;
    private final AppComponent connectivity;
    private final ChartViewModel eventRecorder;
    private final javax.inject.Provider<AuthenticationManager> authProvider;
    /**
     * Created lazily on the first internal-user event and reused by later events until endSession
     * clears it, so one session covers all events between those points.
     */
    private String sessionId;
    private final AppseeAnalytics analyticsManager;


    public AnalyticsTracker(
            javax.inject.Provider<AnalyticsLogger> loggerProvider,
            Resources res,
            dagger.Lazy<UserRepository> userPropertiesProvider,
            DeviceInfoProvider deviceInfo,
            UserState userState,
            AppComponent connectivity,
            ChartViewModel recorder,
            javax.inject.Provider<AuthenticationManager> authService,
            AppseeAnalytics analyticsManager) {
        this.loggerProvider = loggerProvider;
        this.resources = res;
        this.userPropertiesProvider = userPropertiesProvider;
        this.deviceInfo = deviceInfo;
        this.userState = userState;
        this.connectivity = connectivity;
        this.eventRecorder = recorder;
        authProvider = authService;
        this.analyticsManager = analyticsManager;
    }

    /**
     * toString returns the wire value that trackLaunch sends under launch_trigger.
     */
    public enum LaunchTrigger {
        USER("user"),
        PUSH_NOTIFICATION("push_notification"),
        LINK("link");

        private final String value;

        LaunchTrigger(final String newValue) {
            value = newValue;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * trackUserLogin uses eventString as the event name itself, not as a property value.
     */
    public enum LoginType {
        INTUNE("user_login_intune"),
        BLACKBERRY("user_login_blackberry"),
        NOMAM("user_login");

        String eventString;

        LoginType(String eventString) {
            this.eventString = eventString;
        }
    }

    /**
     * toString returns the value endSession sends as session_ended_reason.
     */
    public enum SessionEndReason {
        APP_BACKGROUNDED("app_backgrounded"),
        USER_LOGOUT("user_logout");

        private final String value;

        SessionEndReason(final String newValue) {
            value = newValue;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Leaves out device_type only when the scope matches this support scope ignoring case and the
     * event name is exactly open_applet. For example, scope MOBILE.ANDROID.SUPPORT.USER.EVENT with
     * open_applet gets no device_type, while the same scope with open_app does.
     */
    private void addDeviceType(String eventScope, String eventName, AnalyticsLogger.EventBuilder builder) {
        if (eventScope.equalsIgnoreCase("mobile.android.support.user.event") && eventName.equals("open_applet")) {
            return;
        }
        builder.put("device_type", getDeviceType());
    }

    private void sendSimpleEvent(String eventAction) {
        sendEvent(eventAction, null);
    }

    @SuppressLint("CheckResult")
    private void sendEvent(String eventAction, List<Pair<String, String>> values) {
        AnalyticsLogger.EventBuilder eb = createEventBuilder(eventAction);
        if (eb == null) {
            return;
        }

        if (values != null) {
            for (Pair<String, String> item : values) {
                if (item.first != null && item.second != null) {
                    eb.put(item.first, item.second);
                }
            }
        }

        eb.send();
    }

    /**
     * Returns null, which drops the event, when the provider yields no logger or no scope has been
     * set. offline_mode is yes when connectivity.isReady() is true. user_sysid and session_id are
     * added only for internal users, so external-user events carry no session id.
     */
    private AnalyticsLogger.EventBuilder createEventBuilder(String eventAction) {
        AnalyticsLogger logger = loggerProvider.get();
        if (logger == null) {
            return null;
        }

        String scope = appScope;
        if (scope == null) {
            return null;
        }

        AnalyticsLogger.EventBuilder eb = logger.createEvent(scope, eventAction)
                .put("device_name", deviceInfo.deviceName())
                .put("os_version", "Android " + deviceInfo.getOsVersion())
                .put("offline_mode", connectivity.isReady() ? "yes" : "no");
        addDeviceType(scope, eventAction, eb);

        if (!isExternalUser()) {
            eb.put("user_sysid", getUserSysId());

            // Store basic analytics for each session with unique session id
            if (sessionId == null) {
                sessionId = generateSessionId();
            }
            eb.put("session_id", sessionId);
        }

        return eb;
    }

    /**
     * A random UUID string is 36 characters including four hyphens; removing them leaves 32 hex
     * digits.
     */
    private String generateSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Returns either Android Tablet or Android Phone, depending on a boolean resource.
     */
    private String getDeviceType() {
        return "Android " + (resources.getBoolean(DimenIds.isTablet) ? "Tablet" : "Phone");
    }

    /**
     * A missing repository counts as an internal user, so events are still tracked rather than
     * suppressed.
     */
    private boolean isExternalUser() {
        UserRepository userRepository = userPropertiesProvider.get();
        if(userRepository == null) {
            return false;
        }
        return userRepository.isUserExt();
    }

    /**
     * Falls back to NA both when the repository is absent and when it has no sys id, so this never
     * returns null.
     */
    private String getUserSysId() {
        UserRepository userRepository = userPropertiesProvider.get();
        if (userRepository != null) {
            String sysId = userRepository.getUserSysId();
            return sysId != null ? sysId : "NA";
        }
        return "NA";
    }

    private boolean isFirstTimeUser() {
        return userState.isFirstTimeUser();
    }

    /**
     * Unboxes count, so a null Integer would throw; trackParameterAction always starts its
     * counters at 0.
     */
    private static Integer incrementCount(Integer count) {
        return (count + 1);
    }

    /**
     * Adds the file's size to the running total; for example, 1024 so far plus a 512-byte file
     * gives 1536.
     */
    private static Long addFileSize(AttachedFile fileValue, Long size) {
        return size + fileValue.getFileSize();
    }

    /**
     * AtomicReference serves as a holder the lambdas can update, because locals captured by a
     * lambda must be effectively final. Each file adds one to the count and its size to the total.
     */
    private static void accumulateFile(AtomicReference<Integer> uploadActionAttachmentAmount,
                                       AtomicReference<Long> uploadTotalSize,
                                       AttachedFile fileValue) {
        uploadActionAttachmentAmount.updateAndGet(AnalyticsTracker::incrementCount);
        uploadTotalSize.updateAndGet(l -> addFileSize(fileValue, l));
    }

    /**
     * Applies accumulateFile to each file in one parameter's list, so counts and sizes add up
     * across all parameters.
     */
    private static void accumulateFiles(AtomicReference<Integer> uploadInputAttachmentAmount,
                                        AtomicReference<Long> uploadTotalSize, String param,
                                        List<AttachedFile> fileValue) {
        fileValue.forEach(ele -> accumulateFile(uploadInputAttachmentAmount, uploadTotalSize, ele));
    }

    private void clearFirstTimeUser() {
        userState.setFirstTimeUser(false);
    }

    /**
     * External users send nothing; others send offline_mode_active through the logger path, which
     * still needs an app scope.
     */
    public void notifyOfflineMode() {
        if (isExternalUser()) {
            return;
        }
        sendSimpleEvent("offline_mode_active");
    }

    public void notifyOnlineMode() {
        if (isExternalUser()) {
            return;
        }
        sendSimpleEvent("online_mode_active");
    }

    public void trackParameterAction(ActionModel actionModel, Map<String, List<AttachedFile>> values) {
        // Unlike the logger-based events, this one also requires analyticsManager.isEnabled,
        // because it goes to AppseeAnalytics rather than AnalyticsLogger.
        if (isExternalUser() || !analyticsManager.isEnabled()) {
            return;
        }
        Map<String, String> eventValues = new HashMap<>();
        eventValues.put(AnalyticsManager.AnalyticsProperty.INSTANCE_NAME.getKeyString(), analyticsManager.getUrlUtils().extractHost(analyticsManager.getServiceNow().getEnvironmentId()));
        eventValues.put(AnalyticsManager.AnalyticsProperty.INSTANCE_ID.getKeyString(), analyticsManager.getAppseeProperties().getAnalyticsInstanceId());
        eventValues.put(AppseeAnalytics.AnalyticsKey.SCOPE_ID.getKeyString(), analyticsManager.getAppScope());
        eventValues.put(AppseeAnalytics.AnalyticsKey.SCOPE_NAME.getKeyString(), analyticsManager.getAppName());
        eventValues.put(AppseeAnalytics.AnalyticsKey.LOCATION.getKeyString(), actionModel.getUILocation());
        eventValues.put(AppseeAnalytics.AnalyticsKey.OFFLINE_MODE.getKeyString(), String.valueOf(actionModel.isAvailableOffline()));
        eventValues.put(AppseeAnalytics.AnalyticsKey.SCREEN_ID.getKeyString(), analyticsManager.getSessionScreen());
        eventValues.put(AppseeAnalytics.AnalyticsKey.SCREEN_NAME.getKeyString(), analyticsManager.getSessionId());
        eventValues.put(AppseeAnalytics.AnalyticsKey.USER_ID.getKeyString(), userPropertiesProvider.get().getUserSysId());
        eventValues.put(AppseeAnalytics.AnalyticsKey.USER_FULL_NAME.getKeyString(), userPropertiesProvider.get().getUserDisplayName());
        eventValues.put(AppseeAnalytics.AnalyticsKey.FUNCTION_TYPE.getKeyString(), actionModel.getType().toString());
        eventValues.put(AppseeAnalytics.AnalyticsKey.FUNCTION_NAME.getKeyString(), actionModel.getName());
        eventValues.put(AppseeAnalytics.AnalyticsKey.FUNCTION_ID.getKeyString(), actionModel.getId());

        // Attachment fields appear only when a map is given. For example, parameter a with files
        // of 100 and 200 bytes and parameter b with one file of 50 bytes give an input attachment
        // amount of 3 and a total of 350 bytes, formatted by DownloadFileView.formatFileSize.
        if (values != null) {
            AtomicReference<Long> uploadTotalSize = new AtomicReference<>(0L);
            AtomicReference<Integer> uploadInputAttachmentAmount = new AtomicReference<>(0);
            AtomicReference<Integer> uploadActionAttachmentAmount = new AtomicReference<>(0);
            values.forEach((param, fileValues) -> accumulateFiles(uploadInputAttachmentAmount, uploadTotalSize, param, fileValues));
            eventValues.put(AppseeAnalytics.AnalyticsKey.INPUT_ATTACHMENT_AMOUNT.getKeyString(), String.valueOf(uploadInputAttachmentAmount.get()));
            eventValues.put(AppseeAnalytics.AnalyticsKey.INPUT_ACTION_ATTACHMENT_AMOUNT.getKeyString(), String.valueOf(uploadActionAttachmentAmount.get()));
            eventValues.put(AppseeAnalytics.AnalyticsKey.TOTAL_ATTACHMENT_UPLOAD_SIZE.getKeyString(), DownloadFileView.formatFileSize(uploadTotalSize.get()));
        }

        analyticsManager.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent.PARAMETER_SCREEN_ACTION.getEventString(), eventValues);
    }

    //Chart Analytics Methods Begin Here

    public void recordInteraction(String identifier, String label, String actionSysId, String componentSysId, int position) {
        // In this class, chart events skip the external-user, authorization and scope checks and
        // go straight to ChartViewModel.
        eventRecorder.trackInteraction(identifier, label, actionSysId, componentSysId, position);
    }

    public void recordClick(String actionSysId, String componentSysId, String identifier, Integer position, ClickedSignal signal) {
        // Adds one to position before forwarding, so a position of 0 is reported as 1; a null
        // position throws when it is unboxed.
        eventRecorder.trackClick(actionSysId, componentSysId, identifier, position+1, signal);
    }

    public void recordAction(String actionSysId, String componentSysId, String actionId) {
        // Skipped unless actionSysId and actionId are both non-null; componentSysId may be null.
        if(actionSysId != null && actionId != null) {
            eventRecorder.trackAction(actionSysId, componentSysId, actionId);
        }
    }

    public void endSession(SessionEndReason reason) {
        if (isExternalUser()) {
            return;
        }

        // When the user is not authorized, the method returns without sending an event and without
        // clearing sessionId.
        if (!authProvider.get().isAuthorized()) return;

        List<Pair<String, String>> values = new ArrayList<>();
        values.add(new Pair<>("session_ended_reason", reason.toString()));

        sendEvent("session_ended", values);

        // Cleared after sending, so session_ended carries the ending session's id and the next
        // internal-user event starts a new one.
        sessionId = null;
    }

    public void startSession() {
        // Unlike the other track methods, external users still get an event here, under a separate
        // name; the authorization check comes first for both kinds of user.
        if (!authProvider.get().isAuthorized()) return;

        if (isExternalUser()) {
            sendSimpleEvent("ext_user_session_started");
        } else {
            sendSimpleEvent("session_started");
        }

    }

    public void trackUserLogin(LoginType loginType) {
        if (isExternalUser()) {
            return;
        }
        sendSimpleEvent(loginType.eventString);
    }

    /**
     * Must be called before logger-based events are sent; setting null again stops them.
     */
    public void setAppScope(String name) {
        appScope = name;
    }

    public void openAppletWithScope(
            String scopeId, String scopeName, String appletId, String appletName, AppScopeInfo scopeInfo
    ) {
        trackOpenApplet(scopeId, scopeName, appletId, appletName, scopeInfo);
    }

    public void openAppWithScope(String scopeId, String scopeName, AppScopeInfo scopeInfo) {
        trackOpenApp(scopeId, scopeName, scopeInfo);
    }

    public void trackLaunch(LaunchTrigger trigger) {
        if (isExternalUser()) {
            return;
        }

        List<Pair<String, String>> values = new ArrayList<>();
        values.add(new Pair<>("launch_trigger", trigger.toString()));
        if (isFirstTimeUser()) {
            values.add(new Pair<>("first_time_user", "yes"));
            // The flag is cleared before sendEvent runs, so if the event is dropped, for example
            // because no scope is set, the first launch is never reported as yes.
            clearFirstTimeUser();
        } else {
            values.add(new Pair<>("first_time_user", "no"));
        }
        sendEvent("mobile_app_launch", values);
    }

    public void trackOpenApp(String scopeId, String scopeName, AppScopeInfo scopeInfo) {
        if (isExternalUser()) {
            return;
        }

        List<Pair<String, String>> values = new ArrayList<>();
        values.add(new Pair<>("app_id", scopeId));
        values.add(new Pair<>("app_name", scopeName));

        if(scopeInfo != null) {
            // Scope info is handed to AppseeAnalytics before the event is sent. This does not
            // change appScope, which still comes only from setAppScope.
            analyticsManager.setAppScopeInfo(scopeInfo);
        }
        sendEvent("open_app", values);
    }

    public void trackOpenApplet(
            String scopeId, String scopeName, String appletId, String appletName, AppScopeInfo scopeInfo
    ) {
        if (isExternalUser()) {
            return;
        }
        List<Pair<String, String>> values = new ArrayList<>();
        values.add(new Pair<>("app_id", scopeId));
        values.add(new Pair<>("app_name", scopeName));
        values.add(new Pair<>("applet_id", appletId));
        values.add(new Pair<>("applet_name", appletName));

        if(scopeInfo != null) {
            analyticsManager.setAppScopeInfo(scopeInfo);
        }

        // Because of the check in addDeviceType, this event has no device_type when sent in the
        // support user event scope.
        sendEvent("open_applet", values);
    }

    public void trackSearchText() {
        if (isExternalUser()) {
            return;
        }
        sendSimpleEvent("search_text");
    }

    public void trackSearchVoice() {
        if (isExternalUser()) {
            return;
        }
        sendSimpleEvent("search_voice");
    }

    public void trackSearchFilterSelected(String contextApplicationId, String configAppId, String searchTerm) {
        if (isExternalUser()) {
            return;
        }
        List<Pair<String, String>> values = new ArrayList<>();
        values.add(new Pair<>("context_app_id", contextApplicationId));
        values.add(new Pair<>("config_app_id", configAppId));
        values.add(new Pair<>("search_term", searchTerm));
        // sendEvent drops each of these three values when it is null, so a filter with no search
        // term sends only the two ids.
        sendEvent("search_filter_selected", values);
    }
}
