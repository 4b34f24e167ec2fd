/*
 * Drives location tracking for the logged-in user by reconciling server properties, user
 * preferences and location permission into one running LocationTrackingSession. handleLoggedIn is
 * the entry point, reached after an instance switch, a flag change or a late-arriving user record;
 * it binds fresh settings and an expiry timer, then starts the listeners. After that, three inputs
 * feed back into the same start/stop helpers: server property changes (locationSubscription),
 * preference changes (preferenceListener) and lifecycle resumes. The settings, session and
 * expiryScheduler fields are shared by all these paths, and onPendingLogout tears the listeners
 * and session down before any re-login.
 */
package geolocation;

import android.app.PendingIntent;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core2.AppComponent;
import app.core2.InstanceSwitchListener;
import app.core2.ServiceNowManager;
import app.navigation3.LocationHelper;
import app.permission.PermissionFacade;

import com.zennetec.sdk.auth.InstanceSwitchReason;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.rest.models.actions.LocationTracking;

import javax.inject.Provider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.disposables.Disposable;

import logging.Logger2;

import app.upload2.AlarmScheduler;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GeolocationTracker implements InstanceSwitchListener, LifecycleEventObserver {
    private final Provider<LocationTrackingSession> sessionProvider;
    private final Provider<GeolocationPreferences> settingsProvider;
    final ServiceNowManager sessionManager;
    private final AlarmScheduler alarmScheduler;
    private final PermissionFacade permissionChecker;
    private final Provider<ServerPropertiesPreferences> userRepositoryProvider;
    private final Provider<CallbackWrapper> notifierProvider;
    private final PendingIntent trackingIntent;
    private Disposable locationSubscription;
    private GeolocationTimer expiryScheduler;
    private GeolocationPreferences settings;
    private LocationTrackingSession session;
    /**
     * Reacts to preference writes, including those this class makes itself. It only acts once
     * handleLoggedIn has assigned both settings and expiryScheduler, because it is registered
     * solely by startListeners.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            Logger2.debug("Geolocation onSharedPreferenceChanged. Key = %s", key);
            // These two keys return before the admin/user check, so changing them can never stop a
            // running session.
            if (key.equals("IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_KEY") ||
                key.equals("MANUAL_TRACKING_DURATION_KEY")) {
                return;
            }
            // For any other key, tracking that is off at either the server level or the user level
            // wins over the key-specific handling below. It stops both the in-memory session and
            // the stored tracking state.
            boolean locationTrackingFeatureEnabled = settings.isServerTrackingEnabled();
            boolean isUserLocationTrackingEnabled = settings.isTrackingEnabledByUser();
            if (!locationTrackingFeatureEnabled || !isUserLocationTrackingEnabled) {
                Logger2.warn("Location tracking is disallowed by the admin or the user, stopping the session");
                stopTrackingSession();
                settings.stopTracking();
                return;
            }
            boolean autoTrackingAllowed = settings.isAutoTrackingAllowed();
            switch (key) {
                case "USER_PREFERRED_TRACKING_TYPE_KEY":
                    Logger2.debug("Geolocation USER_PREFERRED_TRACKING_TYPE_KEY preference changed to %s",
                        settings.getPreferredTrackingType());
                    // When isAutoTrackingAllowed is true, sessions are driven by
                    // ACTION_BASED_TRACKING_SESSION_PROPERTIES, so a type switch only ends the
                    // current one. Otherwise the new type starts immediately.
                    if (autoTrackingAllowed) {
                        stopTrackingSession();
                    } else {
                        startTrackingSession(true);
                    }
                    break;
                case "TRACKING_ENABLED_BY_USER_KEY":
                    Logger2.debug("Geolocation TRACKING_ENABLED_BY_USER_KEY preference changed to true");
                    if (!autoTrackingAllowed) {
                        startTrackingSession(true);
                    }
                    break;
                // A null tracking session stops the session; any non-null value starts it, or
                // restarts it if one already exists.
                case "ACTION_BASED_TRACKING_SESSION_PROPERTIES":
                    if (autoTrackingAllowed) {
                        LocationTracking session = settings.getTrackingSession();
                        Logger2.debug("Geolocation ACTION_BASED_TRACKING_SESSION_PROPERTIES change %s", session);
                        if (session == null) {
                            stopTrackingSession();
                        } else {
                            startTrackingSession(true);
                        }
                    }
                    break;
                case "TRACKING_STOP_TIME_KEY":
                    // Only the timer is re-armed; the session itself is left running.
                    expiryScheduler.onTrackingEndTimeChanged();
                    break;
            }
        }
    };

    /**
     * registerListener decides whether this instance subscribes to sessionManager's
     * instance-switch callbacks; without it, handleLoggedIn must be called directly.
     */
    GeolocationTracker(
        ServiceNowManager sessionManager,
        Provider<LocationTrackingSession> sessionProvider,
        Provider<GeolocationPreferences> settingsProvider,
        AlarmScheduler alarmScheduler,
        PermissionFacade permissionChecker,
        Provider<ServerPropertiesPreferences> userRepositoryProvider,
        Provider<CallbackWrapper> notifierProvider,
        PendingIntent trackingIntent,
        boolean registerListener) {
        this.sessionManager = sessionManager;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.alarmScheduler = alarmScheduler;
        this.permissionChecker = permissionChecker;
        this.userRepositoryProvider = userRepositoryProvider;
        this.notifierProvider = notifierProvider;
        this.trackingIntent = trackingIntent;
        if (registerListener) {
            sessionManager.addListener(this);
        }
    }

    /**
     * Empty success callback for the fire-and-forget Completable in handleLoggedIn; errors still
     * go to the logger.
     */
    private static void doNothing() throws Throwable {}

    /**
     * Cancels the repeating alarm and detaches preferenceListener, but leaves locationSubscription
     * alive, so admin re-enablement can still reach onPropertiesChanged. onPendingLogout also
     * disposes the subscription.
     */
    private void disableTrackingListeners() {
        Logger2.debug("Geolocation onLocationTrackingFeatureOff is called");
        alarmScheduler.cancel(trackingIntent);
        if (settings != null) {
            this.settings.unregisterPreferenceListener(this.preferenceListener);
        }
    }

    private void startListeners() {
        Logger2.debug("Geolocation startListeners is called");

        // The property subscription is created at most once per login and reused until
        // onPendingLogout disposes it; the null-or-disposed check lets the next login subscribe
        // again.
        if (this.locationSubscription == null || locationSubscription.isDisposed()) {
            //start listening to servicenow sdk properties changes (to check if location tracking is enabled or not)
            ServerPropertiesPreferences userRepository = this.userRepositoryProvider.get();
            this.locationSubscription = userRepository.getChanges().subscribe(
                this::onPropertiesChanged, Logger2::error);
        }

        // Any existing alarm is cancelled, then the alarm is rescheduled from now. For example, a
        // call at 1,000,000 ms fires first at 1,002,000 ms and then every 60,000 ms.
        alarmScheduler.cancel(trackingIntent);
        long firstExecutionTime = System.currentTimeMillis() + 2000;
        alarmScheduler.scheduleRepeating(firstExecutionTime, 60000, trackingIntent);
        // Unregistering first lets this method run on every login and on every admin re-enable
        // without stacking registrations of the same listener.
        this.settings.unregisterPreferenceListener(this.preferenceListener);
        this.settings.registerPreferenceListener(this.preferenceListener);
    }

    /**
     * An existing session object is reused, and start is called on it again. onPropertiesChanged
     * relies on this to restart a running session after a proximity or frequency change. The flag
     * is false only when called from onStateChanged.
     */
    private void startTrackingSession(boolean canDisplayNotification) {
        Logger2.debug("Geolocation starting a tracking session");
        if (session == null) {
            session = sessionProvider.get();
        }
        session.start(canDisplayNotification);
    }

    /**
     * Clearing the field makes hasActiveSession false and forces the next start to obtain a new
     * session from the provider.
     */
    private void stopTrackingSession() {
        Logger2.debug("Geolocation disable intention detected");
        if (session != null) {
            session.stop();
            session = null;
        }
    }

    /**
     * Reconciles the stored preferred tracking type with the types the server currently allows.
     * Branches are checked in order, and only the first match applies.
     */
    private void applyChanges() {
        boolean isTrackingEnabledByUser = this.settings.isTrackingEnabledByUser();
        boolean isActionBasedAllowed = this.settings.isTrackingAllowed();
        boolean isManualAllowed = this.settings.isManualTrackingAllowed();
        boolean isActionBasedPreferred = this.settings.isActionBasedMode();
        boolean isManualPreferred = this.settings.isManualMode();
        boolean hasTrackingKey = this.settings.hasTrackingEnabledKey();
        // This value is true when the tracking-enabled key is absent from the stored settings.
        boolean hasUserUsedTrackingBefore = !hasTrackingKey;

        Logger2.debug("Geolocation applyChanges was called:\n" +
                "Has user enabled Location Tracking? " + isTrackingEnabledByUser +
                (!isTrackingEnabledByUser ? ("\nHas user used Location Tracking feature before? " + hasTrackingKey) : "") +
                "\nAvailable Tracking types = " +
                (isManualAllowed ? (ServerProperties.LocationTrackingOption.Manual + ", ") : "") +
                (isActionBasedAllowed ? ServerProperties.LocationTrackingOption.ActionBased : "") +
                "\nPreferred Tracking Type = " + (isActionBasedPreferred ?
                ServerProperties.LocationTrackingOption.ActionBased :
                ServerProperties.LocationTrackingOption.Manual));

        // Example: manual and action-based both disallowed → nothing is changed, including a
        // preference for a type that is no longer offered.
        if (!isManualAllowed && !isActionBasedAllowed) {
            Logger2.warn("Geolocation applyChanges - No available track type - returning");
            return;
        }

        // action-based is more preferable
        if (isActionBasedAllowed && hasUserUsedTrackingBefore) { // first-time use
            // Example: action-based allowed and no stored enabled key → ActionBased is written
            // regardless of the current preference.
            this.settings.setPreferredTrackingType(ServerProperties.LocationTrackingOption.ActionBased);
        } else if (!isActionBasedAllowed && isActionBasedPreferred) {
            // action-based is NOT more preferable anymore
            this.settings.stopTracking();
            // Example: action-based disallowed while preferred → stored tracking and the session
            // stop, and the preference falls back to Manual.
            stopTrackingSession();
            this.settings.setPreferredTrackingType(ServerProperties.LocationTrackingOption.Manual);
        } else if (!isManualAllowed && isManualPreferred) {
            this.settings.stopTracking();
            stopTrackingSession();
            this.settings.setPreferredTrackingType(ServerProperties.LocationTrackingOption.ActionBased);
        }
    }

    /**
     * Runs at login after preferenceListener is registered, so the preference writes made here
     * reach that listener.
     */
    private void autoActivateIfRequired() {
        Logger2.debug("geolocation autoActivateLocationTrackingIfRequired is called");
        boolean hasPermission = permissionChecker.hasPermissions(LocationHelper.getLocationPermissionList());

        //if the user or admin disabled location permission after allowing it to be auto-activated, we need
        //to disable this feature.
        if (!hasPermission) {
            settings.setAutoActivateOnLoginAllowed(false);
            return;
        }

        //if the user disabled auto-activation, there is nothing to do
        if (!settings.isAutoActivateOnLoginAllowed()) {
            return;
        }

        boolean isLocationTrackingFeatureEnabled = settings.supportsLocationTracking();
        boolean isLocationTrackingEnabledByUser = settings.isTrackingEnabledByUser();
        boolean isTrackingModeManual = settings.isManualMode();

        // When enabling tracking here, a session is started directly only if the user flag was
        // already true. Otherwise the flag is set and the session is left to the preference-change
        // path.
        if (isLocationTrackingFeatureEnabled && isTrackingModeManual) {

            //see if tracking was already on
            if (isLocationTrackingEnabledByUser) {
                startTrackingSession(true);
            } else {
                settings.setTrackingEnabledByUser(true);
            }

            // The manual duration is copied into the tracking duration on every auto-activation,
            // including when the session was already on.
            final int durationMins = settings.getManualTrackingDuration();
            settings.setTrackingDurationMinutes(durationMins);
        } else {
            //check if manual tracking is currently active
            long stopTime = settings.getTrackingStopTime();
            // A positive stop time means a timed session survived from before. Example: stopTime
            // 1,000 with now at 2,000 → expired, so it is stopped; a stop time in the future
            // restarts the session and re-arms the timer for the remaining time.
            if (stopTime > 0) {
                Date endDate = new Date(stopTime);
                Date currentDate = new Date();
                if (endDate.before(currentDate)) {
                    Logger2.debug("geolocation tracking from last session has expired. Cancelling");
                    settings.stopTracking();
                } else {
                    Logger2.debug("geolocation tracking from last session has NOT expired yet. Re-activating");
                    startTrackingSession(true);
                    expiryScheduler.setupTimer(stopTime);
                }
            } else {
                // With no stop time stored, only manual mode with a manual duration of exactly 0
                // starts a session.
                if (isTrackingModeManual && settings.getManualTrackingDuration() == 0) {
                    startTrackingSession(true);
                }
            }
        }
    }

    private boolean hasActiveSession() {
        return session != null;
    }

    /**
     * Only five server keys are handled; any other property change is ignored.
     */
    private void onPropertiesChanged(ServerPropertiesPreferences.PropertyChange propertyEvent) {
        List<ServerPropertiesPreferences.ServerPropertyKey> propertyKeys = propertyEvent.keys;
        boolean isLocationEnabledInAdmin = propertyKeys.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_ENABLED);
        boolean isProximityChanged = propertyKeys.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_MANUAL_TRACK_PROXIMITY);
        boolean isFrequencyChanged = propertyKeys.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_MANUAL_TRACK_FREQUENCY);
        boolean trackFlagHasChange = propertyKeys.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_MANUAL_TRACK_ENABLED);
        boolean actionBasedTrackFlagHasChange = propertyKeys.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_ACTION_BASED_TRACK_ENABLED);

        if (isLocationEnabledInAdmin || isFrequencyChanged || isProximityChanged
            || trackFlagHasChange || actionBasedTrackFlagHasChange) {
            Logger2.debug("Handling geolocation properties changed event, changed properties: %s", propertyKeys);
            // Before the first completed handleLoggedIn there are no settings, so the change is
            // dropped; the next login reads the current values anyway.
            if (settings == null) {
                return;
            }
            if (this.settings.isServerTrackingEnabled()) {
                if (isLocationEnabledInAdmin) {
                    // Only a change to the enabled key restarts the alarm and preference listener,
                    // which disableTrackingListeners may have removed earlier.
                    startListeners();
                }

                applyChanges();

                //restart the currently active tracking session if there is change to proximity or sampling rate
                if ((isProximityChanged || isFrequencyChanged) &&
                    hasActiveSession() && settings.isManualTrackingActive()) {
                    startTrackingSession(true);
                }
            } else {
                // Server-side disablement clears the user and auto-activate flags even when no
                // session is running. Only a live session causes stored tracking to be stopped as
                // well.
                this.settings.setTrackingEnabledByUser(false);
                this.settings.setAutoActivateOnLoginAllowed(false);
                if (hasActiveSession()) {
                    this.settings.stopTracking();
                    stopTrackingSession();
                }
                disableTrackingListeners();
                notifierProvider.get().onTrackingDisabled();
            }
        }
    }

    private void observeUserLiveData(final UserRepository userRepository) throws Throwable {
        // LiveData observers must be added on the main thread, which is why the caller subscribes
        // this action on the main scheduler.
        userRepository.getUserLiveData().observeForever(new UserModelObserver(this, userRepository));
    }

    public void handleLoggedIn() {
        // The whole login handling proceeds only when sessionManager.isMockEnvironment() returns
        // true.
        if (!sessionManager.isMockEnvironment()) return;

        UserRepository userRepository = sessionManager.getPropertiesOrNull();
        String userId = userRepository.getUserSysId();
        Logger2.debug("Geolocation onLoggedIn is called. user sys_id ? %s", userId);
        // Without a user id, setup is deferred: UserModelObserver calls this method again once an
        // id appears, then removes itself.
        if (userId == null) {
            Logger2.warn("Geolocation onLoggedIn was called,"
                + " but userRepository.getUserID() returned null. "
                + "Starting to listen to userRepository.getUserLiveData() until we get the userModel"
            );
            Completable.fromAction(() -> observeUserLiveData(userRepository))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(GeolocationTracker::doNothing, Logger2::error);
            return;
        }
        // The old settings object is detached before being replaced, so preferenceListener never
        // stays attached to a stale instance.
        if (settings != null) {
            settings.unregisterPreferenceListener(preferenceListener);
        }
        settings = settingsProvider.get();
        // The previous timer is shut down before a new one is bound to the new settings.
        if (expiryScheduler != null) {
            expiryScheduler.onLogout();
        }
        expiryScheduler = new GeolocationTimer(settings);
        boolean locationTrackingFeatureEnabled = settings.isServerTrackingEnabled();
        Logger2.debug("Geolocation onLoggedIn is called. locationTrackingFeatureEnabled ? %s",
            locationTrackingFeatureEnabled);
        if (locationTrackingFeatureEnabled) {
            boolean userLocationTrackingEnabled = settings.isTrackingEnabledByUser();
            if (userLocationTrackingEnabled) {
                //if the user or admin disabled location permission after allowing it to be tracked, we need
                //to disable this feature.
                boolean hasPermission = permissionChecker.hasPermissions(LocationHelper.getLocationPermissionList());
                // Missing location permission clears both user flags before applyChanges and
                // autoActivateIfRequired read them.
                if (!hasPermission) {
                    settings.setTrackingEnabledByUser(false);
                    settings.setAutoActivateOnLoginAllowed(false);
                }
            }

            // Order matters: preferences are reconciled first, listeners are then registered, and
            // auto-activation runs last so its writes are observed.
            applyChanges();

            startListeners();
            autoActivateIfRequired();
        } else {
            if (settings.isTrackingEnabledByUser()) {
                settings.setTrackingEnabledByUser(false);
            }
            settings.setAutoActivateOnLoginAllowed(false);
            disableTrackingListeners();
        }
    }

    @Override
    public void onSwitchStart(AppComponent appComponent) {
        Logger2.debug("Geolocation onLoggedIn(Environment environment) is called.");
        // handleLoggedIn runs 2 s after the switch starts, on the main thread.
        Completable.timer(2L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleLoggedIn, Logger2::error);
    }

    @Override
    public void onSwitchComplete(AppComponent appComponent, InstanceSwitchReason reason) {

    }

    @Override
    public Completable prepareSwitch(AppComponent appComponent, InstanceSwitchReason reason) {
        Logger2.debug("Geolocation onLogoutStart");
        if (expiryScheduler != null) {
            expiryScheduler.onLogout();
        }

        // Stored tracking settings are wiped only for a logout of the active instance; other
        // switch reasons keep them for the next login.
        if (reason instanceof InstanceSwitchReason.ActiveInstanceLogout) {
            // Clear location tracking settings
            final GeolocationPreferences settings = this.settings;
            if (settings != null) {
                settings.clear2();
            }
        }

        onPendingLogout();

        // Cleanup is synchronous, so the returned Completable is already complete.
        return Completable.complete();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Logger2.debug("Geolocation onStateChanged was called %s", event);
        // On resume, a session is restarted without a notification, subject to the same
        // isMockEnvironment gate as login.
        if (event == Lifecycle.Event.ON_RESUME && sessionManager.isMockEnvironment()) {
            if (settings != null && settings.isTrackingActive()) {
                startTrackingSession(false);
            }
        }
    }

    @Override
    public void onFlagChanged(boolean isAuthorized) {
        Logger2.debug("Geolocation onEnvironmentChanged isAuthorized = %s", isAuthorized);
        // Tracking is always torn down first; an authorized flag then schedules a fresh login pass
        // after 5 s on the main thread.
        onPendingLogout();

        if (isAuthorized) {
            Completable.timer(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleLoggedIn, Logger2::error);
        }
    }

    public void onPendingLogout() {
        Logger2.debug("Geolocation onPendingLogout");
        stopTrackingSession();
        disableTrackingListeners();

        // Disposing here makes the next startListeners create a new property subscription.
        if (locationSubscription != null && !locationSubscription.isDisposed()) {
            locationSubscription.dispose();
        }
    }

}
