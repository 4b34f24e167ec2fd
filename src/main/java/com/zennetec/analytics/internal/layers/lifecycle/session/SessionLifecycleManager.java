package com.zennetec.analytics.internal.layers.lifecycle.session;

import android.os.Handler;

import com.zennetec.analytics.SNAnalyticsListener;
import com.zennetec.analytics.internal.layers.api.broadcasts.FlagBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.SimpleBroadcast;
import com.zennetec.analytics.internal.layers.common.BaseComponent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BooleanBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.CrashBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleState;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast2;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.CurrentSessionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionCounterBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.users.UserProvider;
import com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts.UserBroadcast;
import com.zennetec.analytics.internal.layers.network.broadcasts.SessionConfigBroadcast;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.functional.Supplier;
import com.zennetec.analytics.legacy.AnalyticsFacade;

import java.util.HashMap;

/**
 * Coordinates SDK and session lifecycles.
 * Handles session start/stop/end transitions.
 */
public final class SessionLifecycleManager extends BaseComponent {
    private static final long SESSION_TIMEOUT_MILLIS = 1000L;
    private static final String TAG = "SessionLifecycleManager";

    /**
     * Current SDK session configuration
     */
    private SdkSessionView sdkConfig;
    
    /**
     * Currently active session, or null if no session is running
     */
    private SessionRecord currentSession;

    /**
     * Last user reported by the user layer
     */
    UserProvider currentUser;

    /**
     * Currently active SDK lifecycle (lifecycle of the app)
     */
    private LifecycleState sdkState;

    /**
     * Sessions held for events that are still pending.
     */
    private HashMap<SessionBroadcast, SessionRecord> pendingSessions = new HashMap<>();

    /**
     * Clock for accurate system time functionality
     */
    final Supplier<Long> clock;

    /**
     * Creates a new SessionLifecycleManager instance.
     *
     * @param broadcaster the broadcaster to use for event communication
     * @param handler     the handler for asynchronous operations
     * @param clock       the time source for accurate system time functionality
     */
    public SessionLifecycleManager(BroadcastBus broadcaster, Handler handler, Supplier<Long> clock) {
        super(broadcaster, handler);
        // Keep a reference to the clock
        this.clock = clock;
        // Listen for start/stop/background/foreground events from API
        subscribe(FlagBroadcast.class, this::onApiSessionEnd);
        subscribe(SimpleBroadcast.class, this::onStartRequested);
        // Listen for network/detection/store config changes
        subscribeWithPriority(BooleanBroadcast.class, this::onDetectionStateChanged, -1073741825);
        subscribeOnWithPriority(CrashBroadcast.class, this::onDetectionEvent, null, -1073741825);
        subscribe(SessionConfigBroadcast.class, this::onNetworkBroadcast);
        subscribe(LifecycleBroadcast.class, this::onSdkConfigChanged);
        subscribe(LifecycleBroadcast2.class, this::onSdkStateChanged);
        // Last user change
        subscribe(UserBroadcast.class, this::onUserChanged);
        // Session message lookup
        subscribeWithPriority(SessionBroadcast.class, this::onSessionLookup, 0);
    }

    /**
     * Attaches a session to the event, holding it while the event is pending.
     *
     * @param event the session broadcast triggered by lookup by the session tracker
     */
    private void onSessionLookup(SessionBroadcast event) {
        boolean normalEvent = event.isActive();
        SessionRecord current = normalEvent ? pendingSessions.remove(event) : null;
        if(current == null) {
            current = (SessionRecord) event.getSession();
        }
        if(current == null) {
            current = this.currentSession;
        }
        // Nothing to do if there is still no session
        if(current == null) {
            AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble(""), event);
            return;
        }
        // Validate the time stamp for the event
        long timestamp = event.getTimestamp();
        long relative = current.toRelativeTime(timestamp);
        if(relative < 0 || relative > current.getDuration()) {
            AppLogger.logInfoFormatted(TAG, TapDetector.decodeString(""));
            // Data can't be attached to wrong session, and don't pass on event
            return;
        }
        // Update instance
        event.setSession(current);
        if(!normalEvent) {
            AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble(""), event);
            // Hold the session until the event is released
            this.pendingSessions.put(event, current);
            return;
        }
        // Determine if the session task has been completed in case of stop/start timing across thread boundary
        if(current.state == SessionState.PENDING && this.isNotPending(current)) {
            this.transitionTo(current, SessionState.ENDED);
        }
    }

    /**
     * Forwards the detection event on the handler's thread.
     * @param event the detected event
     */
    private void onDetectionEvent(CrashBroadcast event) {
        try {
            AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble("") + Thread.currentThread().getName());
            boolean looping = HandlerUtils.isCurrentLooper(getHandler());
            if(looping) {
                this.forwardDetectionEvent(event);
            } else {
                SessionLifecycleManager thiz = this;
                HandlerUtils.postAndWait(getHandler(), () -> thiz.onDeferredDetection(event));
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, TapDetector.decodeString(""));
        }
    }

    private void onDeferredDetection(CrashBroadcast event) {
        this.forwardDetectionEvent(event);
    }

    private void forwardDetectionEvent(CrashBroadcast event) {
        // Monitor the event
        if (this.currentSession != null) {
            this.currentSession.setCrashInfo(event);
        }
        // Reevaluate the session status
        AppLogger.logInfoFormatted(TAG, TapDetector.decodeString(""));
        this.updateSessionState();
    }

    private void onApiSessionEnd(FlagBroadcast event) {
        SessionRecord session = this.currentSession;
        if (session != null) {
            session.setReported(event.getFlag());
        }
        AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble(""));
        this.updateSessionState();
    }

    private void onDetectionStateChanged(BooleanBroadcast event) {
        if (!event.getFlag()) {
            AppLogger.logInfoFormatted(TAG, TapDetector.decodeString(""));
            this.updateSessionState();
            return;
        }
        AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble(""));
        this.tryStartSession();
    }

    private void onStartRequested(SimpleBroadcast ignore){
        AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble(""));
        this.tryStartSession();
    }

    /**
     * Remove the session if it is the current one
     * @param session the session to remove
     */
    private void clearCurrentSession(SessionRecord session){
        if(this.currentSession != session) {
            return;
        }
        this.currentSession = null;
        // Session has ended
        super.broadcaster.removeStickyEvents(CurrentSessionBroadcast.class);
    }

    /**
     * Update sdk state from lifecycle
     * @param event the state change
     */
    private void onSdkStateChanged(LifecycleBroadcast2 event) {
        this.sdkState = event.getOwner();
        if(event.getOwner() == LifecycleState.ACTIVE) {
            AppLogger.logInfoFormatted(TAG, TapDetector.decodeString(""));
            this.tryStartSession();
        } else {
            AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble(""));
            this.updateSessionState();
        }
    }
    /**
     * Determine when a session can be/should be started.
     */
    private void tryStartSession() {
        if (this.sdkState != LifecycleState.ACTIVE) {
            AppLogger.logInfoFormatted(TAG, TapDetector.decodeString(""));
            return;
        }
        if (this.currentSession != null && !this.currentSession.isFinished()) {
            AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble(""));
            return;
        }
        if (this.sdkConfig == null) {
            AppLogger.logInfoFormatted(TAG, TapDetector.decodeString(""));
            return;
        }
        if (!this.shouldStartSession()) {
            AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble(""));
            return;
        }
        AppLogger.logInfoFormatted(TAG, TapDetector.decodeString(""));
        this.transitionTo(new SessionRecord(this, sdkConfig), SessionState.STARTING);
    }

    /**
     * The last user to use the app
     * @param event the user change
     */
    private void onUserChanged(UserBroadcast event) {
        this.currentUser = event.getUser();
        if(this.currentSession != null) this.currentSession.setUser(event.getUser());
    }
    /**
     * When a new SDK configuration arrives, apply it to the current session
     * or restart the session.
     *
     * @param event the configuration change
     */
    private void onSdkConfigChanged(LifecycleBroadcast event) {
        // Cache the new sdk configuration
        this.sdkConfig = event.getLifecycle();
        // Ensure there is a session currently running
        if(this.currentSession == null) {
            // Nothing to do...
            return;
        }
        // Ensure the configuration has changed
        if(this.currentSession.getSdkSettings().equals(this.sdkConfig.getIdentity())){
            return;
        }
        // Apply default sdk settings mode
        if(this.currentSession.getLifecycle().isDefault()){
            this.currentSession.lifecycle = sdkConfig;
            SessionCounterBroadcast swap = new SessionCounterBroadcast(this, this.currentSession);
            this.post(swap);
        }
        // Or, if the currently active session used an outdated sdk config...
        else {
            AppLogger.logInfoFormatted(TAG, TapDetector.decodeString(""));
            // Cancel the current session
            this.updateSessionState();
            // Attempt to start next session
            this.tryStartSession();
        }
    }
    /**
     * When receiving an updated network configuration broadcast, either discard
     * the session or move it on to its next state.
     *
     * @param event the network configuration broadcast
     */
    private void onNetworkBroadcast(SessionConfigBroadcast event) {
        // Retrieve event attributes
        NetworkConfig config = event.getConfig();
        SessionRecord session = (SessionRecord) event.getSession();

        // Exit if the session was already discarded, ended or started
        if (session.state == SessionState.DISCARDED
                || session.state == SessionState.ENDED
                || session.state == SessionState.STARTED) {
            // Report the late configuration unless the session holds a crash
            if (!session.hasCrash()) {
                AppLogger.logErrorFormatted(TAG, SdkIdentity.unscramble(""));
            }
            return;
        }
        // Null means that the data should be destroyed
        if (config == null) {
            AppLogger.logInfoFormatted(TAG, TapDetector.decodeString(""));
            this.transitionTo(session, SessionState.DISCARDED);
            return;
        }
        // Treat an invalid network file as a 'never send' directive
        if (config.getEndpoint() == null) {
            AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble(""));
            this.transitionTo(session, SessionState.DISCARDED);
            return;
        }
        // Close session if the config is not set to send
        if (!event.getConfig().isSendImmediately()) {
            AppLogger.logInfoFormatted(TAG, TapDetector.decodeString(""));
            this.transitionTo(session, SessionState.DISCARDED);
            return;
        }
        // Discard the session if its store exceeds the maximum file size
        if (session.lifecycle.getStore().hasSizeAtLeast(NetworkConfig.getInstance().getMaxFileSize())) {
            AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble(""));
            this.transitionTo(session, SessionState.DISCARDED);
            return;
        }
        // Cache the new network configuration
        session.setConfig(config);
        // Determine if the session should be started
        if(session.state == SessionState.STARTING) {
            this.transitionTo(session, SessionState.STARTED);
        }
        // Determine if the session should be stopped
        else if(session.state == SessionState.INACTIVE) {
            if (this.isNotPending(session)) {
                this.transitionTo(session, SessionState.ENDED);
            } else {
                // Still held by a pending event
                this.transitionTo(session, SessionState.PENDING);
            }
        }
        // Unexpected state
        else {
            AppLogger.logErrorFormatted(TAG, TapDetector.decodeString(""), session.state.name());
        }
    }

    /**
     *
     * @param session the session to look for
     * @return true when no pending session is found
     */
    private boolean isNotPending(SessionRecord session) {
        // Nothing to wait on
        if(this.pendingSessions.isEmpty()) {
            return true;
        }
        // Iterate to find pending session
        for(SessionRecord record: this.pendingSessions.values()){
            if(record == session) {
                return false;
            }
        }
        return true;
    }

    /**
     * Route logic for state transitions to individual methods based on their new state
     *
     * @param session to change
     * @param change  to transition to
     */
    private void transitionTo(SessionRecord session, SessionState change){
        AppLogger.logInfoFormatted(TAG, TapDetector.decodeString(""), change);

        // Prevent state leaking into newer sessions
        if(session.state == SessionState.DISCARDED) {
            return;
        }
        // Update session state at time of publishing
        session.setState(change);
        // Update listeners
        SessionChangeBroadcast event = new SessionChangeBroadcast(this, session, change);
        if(change == SessionState.ENDED || change == SessionState.DISCARDED) {
            // Posted together with a follow-up task
            SessionStopTask elf = new SessionStopTask(this, event);
            this.postTo(event, elf);
        }
        else {
            this.post(event);
        }
        switch (change) {
            case INACTIVE:
            case PENDING:
                this.clearCurrentSession(session);
                break;
            case STARTED:
                this.broadcastSessionChange(session);
                HandlerUtils.postRunnable(AnalyticsFacade.uiHandler, () -> SessionLifecycleManager.notifySessionStarted(session));
                break;
            case STARTING:
                this.startSession(session);
                if(!session.getLifecycle().isDefault()) {
                    this.post(new SessionCounterBroadcast(this, session));
                }
                break;
            case ENDED:
                this.clearCurrentSession(session);
                HandlerUtils.postRunnable(AnalyticsFacade.uiHandler, () -> SessionLifecycleManager.notifySessionEnded(session));
                break;
            case DISCARDED:
                this.clearCurrentSession(session);
        }
    }

    private static void notifySessionStarted(SessionRecord session)
    {
        SNAnalyticsListener listener = AnalyticsFacade.listener;
        if(listener != null){
            listener.onSNAnalyticsSessionStarted(session.getConfigId());
        }
    }

    private static void notifySessionEnded(SessionRecord session)
    {
        SNAnalyticsListener listener = AnalyticsFacade.listener;
        if(listener != null){
            listener.onSNAnalyticsSessionEnded(session.getConfigId());
        }
    }

    private boolean shouldEndSession()  {
        // Exception - Never block session end states
        if (this.currentSession.hasCrash()) {
            return true;
        }
        // Let other systems respond based on the config id
        final String id = this.currentSession.getConfigId();
        try {
            // Ask the listener on its handler and wait for the answer
            SNAnalyticsListener listener = AnalyticsFacade.listener;
            Boolean end = (listener == null) ? Boolean.TRUE : HandlerUtils.callAndWait(
                    AnalyticsFacade.uiHandler, () -> SessionLifecycleManager.callSessionEnding(listener, id));
            if (end != null && end) {
                return true;
            }
            AppLogger.logAtLevel(1, TapDetector.decodeString(""));
            return false;

        } catch (Throwable e) {
            ErrorReporter.logException(e, SdkIdentity.unscramble(""));
        }
        return true;
    }

    private static Boolean callSessionEnding(SNAnalyticsListener listener, String id){
        return listener.onSNAnalyticsSessionEnding(id);
    }

    private boolean shouldStartSession() {
        try {
            // Ask the listener on its handler and wait for the answer
            SNAnalyticsListener listener = AnalyticsFacade.listener;
            Boolean start = (listener == null) ? Boolean.TRUE : HandlerUtils.callAndWait(
                    AnalyticsFacade.uiHandler, () -> SessionLifecycleManager.callSessionStarting(listener));
            if (start != null && start) {
                return true;
            }
            AppLogger.logAtLevel(1, TapDetector.decodeString(""));
            return false;

        } catch (Throwable e) {
            ErrorReporter.logException(e, SdkIdentity.unscramble(""));
        }
        return true;
    }

    private static Boolean callSessionStarting(SNAnalyticsListener listener){
        return listener.onSNAnalyticsSessionStarting();
    }

    private void broadcastSessionChange(SessionRecord session){
        CurrentSessionBroadcast def = new CurrentSessionBroadcast(session, session.state);
        this.post(def);
    }

    /**
     * Ends, discards or parks the current session depending on its state.
     */
    private void updateSessionState() {
        if (this.currentSession == null || currentSession.isFinished()) {
            // Not currently running
            AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble(""));
            return;
        }
        // Application is active: let the listener veto the end
        if (this.sdkState == LifecycleState.ACTIVE) {
            if(!this.shouldEndSession()) {
                AppLogger.logInfoFormatted(TAG, TapDetector.decodeString(""));
                return;
            }
        }
        AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble(""));
        // Discard sessions that were too short
        if (this.currentSession.getForegroundTime() <= SESSION_TIMEOUT_MILLIS) {
            AppLogger.logInfoFormatted(TAG, TapDetector.decodeString(""));
            this.transitionTo(this.currentSession, SessionState.DISCARDED);
            return;
        }
        // Discard sessions still running on the default settings
        if (this.currentSession.getLifecycle().isDefault()) {
            AppLogger.logInfoFormatted(TAG, SdkIdentity.unscramble(""));
            this.transitionTo(this.currentSession, SessionState.DISCARDED);
            return;
        }
        SessionRecord session = this.currentSession;
        // A running session ends unless an event still holds it and it has no crash
        this.transitionTo(session, session.isRunning()
                ? (!this.isNotPending(session) && !session.hasCrash() ? SessionState.PENDING : SessionState.ENDED)
                : SessionState.INACTIVE);
    }

    /**
     * Start a session...
     *
     * @param view the session to make current
     */
    private void startSession(SessionRecord view) {
        this.currentSession = view;
        this.broadcastSessionChange(view);
    }
}
