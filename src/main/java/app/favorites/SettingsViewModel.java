/*
 * Holds the state behind a screen as LiveData and RxJava streams: tracking status and stop time,
 * whether the tracking menu is enabled, device trust, offline mode, notifications, the current
 * environment's name and a pre-auth check. The constructor wires server property changes, sync
 * status, tracking preference changes and the debug drawer flag into mediated LiveData. resetState
 * recomputes the one-shot flags on demand. Helpers that read settingsProvider call it again each
 * time and treat a null result as the feature being off. Listeners and subscriptions made in the
 * constructor and in startPreAuth are released in onCleared.
 */
package app.favorites;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.barcode.sync.EnvironmentRepository;
import app.config2.TimestampFormatter;
import app.core2.ServiceNowManager;
import app.di.factories3.DebugDrawerState;
import app.di.factories3.DebugTraceManager;
import app.environments.EnvironmentList;
import app.impersonation2.ImpersonationManager;
import app.livedata.SingleEventLiveData2;
import app.prefs.DateTimePreferences;
import app.res.OfflineModeManager;
import app.res.ResourceIds3;
import app.storage.BannerPreferences;
import torvivex.domain.DeviceRegistrationManager;
import javax.inject.Provider;
import com.zennetec.torvivex.domain.preauth.model.DeviceTrustPreAuth;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.offline.OfflineOutboxManager;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse;
import com.zennetec.sdk.rest.responces.PreAuthResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import injection2.PreAuthState;

import java.text.DateFormat;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import offline.OfflineSyncManager;
import offline.SyncStatus;

import logging.Logger2;

import geolocation.GeolocationPreferences;

import app.upload2.FirstDayOfWeekResolverKt;

public class SettingsViewModel extends AndroidViewModel {
  /**
   * Kept in a field so the same listener object is passed to register and unregister; a fresh
   * method reference would be a different object.
   */
  private final SharedPreferences.OnSharedPreferenceChangeListener prefListener =
      this::onPrefsChanged;
  private final Observer<Boolean> authObserver;
  final MediatorLiveData<String> environmentName = new MediatorLiveData<>();
  /**
   * Re-emits every debug drawer on/off value; traces are cleared before a false value is sent.
   */
  private final PublishSubject<Boolean> trackingSubject = PublishSubject.create();
  private final UserRepository userRepository;
  private final OfflineSyncManager trackingSession;
  private final GeolocationPreferences tracker;
  private final OfflineModeManager connectivity;
  private final Provider<ServerPropertiesPreferences> settingsProvider;
  private final Provider<ChartAccessibilityRepo> sdkProvider;
  private final DebugDrawerState authManager;
  private final ImpersonationManager featureFlags;
  private final OfflineOutboxManager offlineManager;
  private final DeviceRegistrationManager appStatus;
  private final EnvironmentRepository clientInfo;
  private final BannerPreferences menuProvider;
  private final ServiceNowManager prefs;
  private final TimestampFormatter dateFormatter;
  private final DateTimePreferences zoneSettings;
  /**
   * Stays an empty placeholder unless a sync manager exists; after that it is true only while the
   * sync status is Done.
   */
  private LiveData<Boolean> trackingEnabled = new MutableLiveData<>();
  private final MutableLiveData<String> trackingStopText =
      new MutableLiveData<>();
  /**
   * Remains an empty LiveData that never emits when no server properties exist at construction, so
   * everything mapped or mediated from it then never updates.
   */
  private LiveData<ServerPropertiesPreferences.PropertyChange> preferenceChanges =
      new MutableLiveData<>();
  private final MediatorLiveData<Boolean> trackingMenuEnabled = new MediatorLiveData<>();
  private final MediatorLiveData<Boolean> trustedDevice = new MediatorLiveData<>();
  private final MutableLiveData<Boolean> offlineEnabled = new MutableLiveData<>();
  private final MutableLiveData<Boolean> preAuthLoading = new MutableLiveData<>();
  private final MutableLiveData<Boolean> syncing = new MutableLiveData<>();
  private final SingleEventLiveData2<PreAuthState> preAuthState = new SingleEventLiveData2<>();
  private final MediatorLiveData<Boolean> trackingActive = new MediatorLiveData<>();
  private final MutableLiveData<Boolean> notificationsOff = new MutableLiveData<>();
  private final MutableLiveData<Boolean> busy = new MutableLiveData<>();
  /**
   * A plain field, not observable; callers read it back with getViewMode.
   */
  private UiState viewMode = UiState.Loading.INSTANCE;
  /**
   * Holds the impersonation fetch and every pre-auth call, all cleared in onCleared.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  @SuppressLint("CheckResult")
  public SettingsViewModel(
      Application application,
      UserRepository userRepository,
      @Nullable OfflineSyncManager trackingSession,
      OfflineModeManager connectivity,
      Provider<GeolocationPreferences> trackerProvider,
      Provider<ServerPropertiesPreferences> settingsProvider,
      ServiceNowManager prefs,
      Provider<ChartAccessibilityRepo> sdkProvider,
      DebugDrawerState authManager,
      DebugTraceManager traceManager,
      ImpersonationManager featureFlags,
      OfflineOutboxManager offlineManager,
      DeviceRegistrationManager appStatus,
      EnvironmentRepository clientInfo,
      DateTimePreferences zoneSettings,
      BannerPreferences menuProvider,
      TimestampFormatter dateFormatter,
      boolean needTracker) {
    super(application);
    this.zoneSettings = zoneSettings;
    this.userRepository = userRepository;
    this.trackingSession = trackingSession;
    this.connectivity = connectivity;
    this.settingsProvider = settingsProvider;
    // Properties are looked up only here, so properties that appear later do not replace this
    // stream. LATEST keeps only the newest change when the observer falls behind.
    if (settingsProvider.get() != null) {
      preferenceChanges =
          LiveDataReactiveStreams.fromPublisher(
              settingsProvider
                  .get()
                  .getChanges()
                  .toFlowable(BackpressureStrategy.LATEST));
    }
    if (trackingSession != null) {
      trackingEnabled = Transformations.map(
          trackingSession.getStateLiveData(), SettingsViewModel::isTrackingEvent);
    }
    this.prefs = prefs;
    this.dateFormatter = dateFormatter;
    this.authManager = authManager;
    this.offlineManager = offlineManager;
    this.appStatus = appStatus;
    this.clientInfo = clientInfo;
    this.menuProvider = menuProvider;
    this.featureFlags = featureFlags;
    // tracker stays null unless needTracker is set, and then initTracking and updateTrackingStop
    // do nothing.
    this.tracker = needTracker ? trackerProvider.get() : null;
    this.sdkProvider = sdkProvider;
    // These calls come after preferenceChanges and tracker are assigned, because both read them.
    initLiveData();
    initTracking();
    refreshOffline();

    // observeForever has no lifecycle owner, so onCleared must remove this same observer instance.
    authObserver = value -> onTrackingChanged(traceManager, value);
    authManager.getDebugDrawerOnLiveData().observeForever(authObserver);
    environmentName.addSource(
        clientInfo.getEnvironments(), value -> findEnvironment(prefs, value));
    // The result and error handlers are empty; the disposable is kept only so onCleared can cancel
    // the fetch.
    disposables.add(featureFlags
                      .fetchRoleResponse()
                      .subscribe(SettingsViewModel::onImpersonateSuccess,
                          SettingsViewModel::onImpersonateError));
  }

  /**
   * Only with a tracker: seeds trackingActive, recomputes it on every property change, and watches
   * the tracking preferences to refresh the stop text.
   */
  private void initTracking() {
    if (tracker != null) {
      updateTrackingActive();
      trackingActive.addSource(preferenceChanges, this::onTrackingSettingChanged);
      tracker.registerPreferenceListener(prefListener);
      updateTrackingStop();
    }
  }

  private void initLiveData() {
    updateTrackingMenu();

    // Both sources ignore their value and recompute through updateTrackingMenu, which ran first so
    // the menu has a value before any source fires.
    final LiveData<Boolean> offlineTrackingLiveData =
        Transformations.map(preferenceChanges, this::mapTrackingEnabled);
    final LiveData<Boolean> canTrack = connectivity.offlineStateLiveData();

    trackingMenuEnabled.addSource(offlineTrackingLiveData, this::onTrackingMenuChanged);
    trackingMenuEnabled.addSource(canTrack, this::onDeviceTrustChanged);
  }

  private void refreshTrust() {
    // With no repository, the previous trust value is kept.
    final ChartAccessibilityRepo repo = sdkProvider.get();
    if (repo != null) {
      final boolean trust = repo.isChartAccessibilityEnabled();
      trustedDevice.setValue(trust);
    }
  }

  private void refreshOffline() {
    final ServerPropertiesPreferences preferences = settingsProvider.get();
    // No properties means offline is reported as disabled.
    boolean offlineEnabled = preferences != null ? preferences.isCustomMapShowSettings() : false;
    this.offlineEnabled.setValue(offlineEnabled);
  }

  private void updateTrackingActive() {
    trackingActive.setValue(tracker != null && tracker.isServerTrackingEnabled());
  }

  private void updateTrackingStop() {
    if (tracker == null) {
      return;
    }
    // The text is null when tracking is not active; otherwise it is the formatted stop time, or a
    // fixed string when the stop time is 0 or negative. postValue lets this run from the
    // preference listener on any thread.
    String time = null;
    if (tracker.isTrackingActive()) {
      final long endTime = tracker.getTrackingStopTime();
      if (endTime > 0) {
        time = formatTime(endTime);
      } else {
        time = getApplication().getString(ResourceIds3.resId2132017572);
      }
    }
    trackingStopText.postValue(time);
  }

  private void updateTrackingMenu() {
    // External users may manage tracking only when the server allows attachment access for them.
    // The menu is on whenever the device is offline; online it needs offline enabled and that
    // permission. Example: an external user with the permission off, while online, gives false.
    boolean canManageTracking = !isUserExternal() || (settingsProvider.get() != null
        && settingsProvider.get().isAttachmentAccessAllowedForExtUsers());
    boolean enabled = connectivity.isOffline()
        || (settingsProvider.get() != null && settingsProvider.get().isOfflineEnabled()
            && canManageTracking);
    trackingMenuEnabled.setValue(enabled);
  }

  private void updateNotifications() {
    notificationsOff.setValue(!prefs.isReady());
  }

  private Long getStartTime() {
    // 0 when there is no sync manager, so it never wins the max in getLastSyncText.
    return trackingSession != null ? trackingSession.getLastFetchTime() : 0L;
  }

  private String formatTime(long time) {
    // The short time in the default locale goes into one string resource, and that result goes
    // into a second one.
    return String.format(
        getApplication().getResources().getString(ResourceIds3.resId2132017920),
        String.format(getApplication().getResources().getString(ResourceIds3.resId2132017921),
            DateFormat
                .getTimeInstance(DateFormat.SHORT, Locale.getDefault())
                .format(new Date(time))));
  }

  private boolean isUserExternal() {
    // False while the user LiveData holds no value yet, or when there is no user repository.
    return getUserLive().getValue() != null && getUserLive().getValue().isUserExt();
  }

  private void onTrackingSettingChanged(ServerPropertiesPreferences.PropertyChange ignore) {
    updateTrackingActive();
  }

  private Boolean mapTrackingEnabled(ServerPropertiesPreferences.PropertyChange ignore) {
    if (settingsProvider.get() != null) {
      return settingsProvider.get().isOfflineEnabled();
    } else {
      return false;
    }
  }

  private void onTrackingMenuChanged(Boolean ignore) {
    updateTrackingMenu();
  }

  private void onDeviceTrustChanged(Boolean ignore) {
    updateTrackingMenu();
  }

  private static Boolean invert(Boolean isTracking) {
    return !isTracking;
  }

  private void onPreAuthSuccess(final PreAuthResponse response) throws Throwable {
    final DeviceTrustPreAuth trust = response.getDeviceTrust();
    // Valid only when device trust is present and its token flag is non-null and true; a missing
    // trust or a null flag counts as Invalid.
    if (trust != null && trust.getDeviceTokenValid() != null && trust.getDeviceTokenValid()) {
      Logger2.debug("PreAuth call - SUCCESS: Valid Token");
      preAuthState.postValue(PreAuthState.Valid.INSTANCE);
    } else {
      Logger2.debug("PreAuth call - SUCCESS: No Valid Token");
      preAuthState.postValue(PreAuthState.Invalid.INSTANCE);
    }
    preAuthLoading.postValue(false);
  }

  private void onPreAuthError(final String environmentId, Throwable e)
      throws Throwable {
    // Loading is cleared before the error state is posted.
    preAuthLoading.postValue(false);
    Logger2.debug("PreAuth call - ERROR:\n%s", e.getMessage());
    preAuthState.postValue(new PreAuthState.Error(e));
    app.logging.Logger2.logException(
        e, "Exception thrown while attempting to get pre-auth from: " + environmentId);
  }

  private void onPrefsChanged(SharedPreferences preferences, String key) {
    onPrefKeyChanged(key);
  }

  private static Boolean isTrackingEvent(SyncStatus status) {
    // Any status other than Done maps to false.
    return status instanceof SyncStatus.Done;
  }

  private void onTrackingChanged(DebugTraceManager traceManager, Boolean enabled) {
    // Traces are cleared on switch-off before subscribers hear of it.
    if (!enabled) {
      traceManager.clearTraces();
    }
    trackingSubject.onNext(enabled);
  }

  private static boolean matchesEnvironment(
      ServiceNowManager prefs, EnvironmentModel environment) {
    // URLs are compared ignoring case; the current environment must be non-null, which
    // findEnvironment checks first.
    return environment.getUrl().equalsIgnoreCase(prefs.getEnvironment().getEnvironmentURL());
  }

  private void setEnvironmentName(EnvironmentModel environment) {
    environmentName.setValue(environment.getName());
  }

  private void findEnvironment(ServiceNowManager prefs,
                               EnvironmentList environmentList) {
    // Others come before the main list, but findAny does not promise which match wins when several
    // share a URL. With no match, or no current environment, the name keeps its last value.
    List<EnvironmentModel> allEnvironmentList = new ArrayList<>();
    allEnvironmentList.addAll(environmentList.getOthers());
    allEnvironmentList.addAll(environmentList.getEnvironments());
    if (prefs.getEnvironment() != null) {
      allEnvironmentList.stream()
          .filter(e -> matchesEnvironment(prefs, e))
          .findAny()
          .ifPresent(this::setEnvironmentName);
    }
  }

  private static void onImpersonateSuccess(final ImpersonateRoleResponse data) throws Throwable {}

  private static void onImpersonateError(final Throwable error) throws Throwable {}

  private void onPrefKeyChanged(String key) {
    // Only these three tracking keys refresh the stop text; all other keys are ignored.
    if (key.equals("TRACKING_STOP_TIME_KEY")
        || key.equals("TRACKING_ENABLED_BY_USER_KEY")
        || key.equals("USER_PREFERRED_TRACKING_TYPE_KEY")) {
      updateTrackingStop();
    }
  }

  public String getFirstDayOfWeek() {
    // Falls back to the locale's first day when there are no date settings or they return null;
    // the fallback is computed even when it is not used. The name is the full standalone form in
    // the default locale.
    final DayOfWeek firstDayOfWeek =
        Optional.ofNullable(zoneSettings)
            .map(DateTimePreferences::getFirstDayOfWeek)
            .orElse(FirstDayOfWeekResolverKt.firstDayOfWeekFor(Locale.getDefault()));
    return firstDayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault());
  }

  /**
   * Flips the stored flag and then republishes it through trustedDevice; does nothing without a
   * repository.
   */
  public void toggleDeviceTrust() {
    final ChartAccessibilityRepo repo = sdkProvider.get();
    if (repo != null) {
      repo.setAccessibilityEnabled(!repo.isChartAccessibilityEnabled());
      refreshTrust();
    }
  }

  public void setViewMode(UiState viewMode) {
    this.viewMode = viewMode;
  }

  public void setBusy(boolean isBusy) {
    busy.postValue(isBusy);
  }

  public LiveData<Boolean> getSyncingLive() {
    return syncing;
  }

  public LiveData<String> getEnvironmentName() {
    return environmentName;
  }

  public void requestAuth() {
    // External users cannot toggle the drawer.
    if (isUserExternal()) return;
    authManager.toggleDrawerShown();
  }

  public String getLastSyncText(Resources resources) {
    // With sync on, shows the later of the last sync and last fetch times: a sync at 1000 ms and a
    // fetch at 5000 ms shows 5000. The text is empty when there has never been a sync. With sync
    // off, a fixed string is returned.
    if (trackingSession != null && trackingSession.isFeatureEnabled()) {
      if (getLastSyncDate() == null) {
        return "";
      }
      return resources.getString(
          ResourceIds3.resId2132018612,
          dateFormatter.format2(Math.max(getLastSyncDate().getTime(), getStartTime())));

    } else {
      return resources.getString(ResourceIds3.resId2132018613);
    }
  }

  public void refreshAuth() {
    authManager.toggleDebugDrawerOn();
  }

  public Date getLastSyncDate() {
    return trackingSession != null ? trackingSession.getLastSyncDate() : null;
  }

  public LiveData<Boolean> getFeatureFlagLive() {
    // The fallbacks in these getters are new empty LiveData that never emit.
    return featureFlags != null ? featureFlags.getCanImpersonateLiveData() : new MutableLiveData<>();
  }

  public LiveData<Boolean> getDeviceTrustLive() {
    return trustedDevice;
  }

  public UiState getViewMode() {
    return viewMode;
  }

  public LiveData<UserModel> getUserLive() {
    return userRepository != null ? userRepository.getUserLiveData() : new MutableLiveData<>();
  }

  public Observable<Boolean> getTrackingSubject() {
    return trackingSubject;
  }

  public SingleEventLiveData2<PreAuthState> getPreAuthState() {
    return preAuthState;
  }

  LiveData<String> getTrackingStatus() {
    return trackingStopText;
  }

  public LiveData<Boolean> getNotTrackingLive() {
    // Each call builds a new mapped LiveData that holds the inverse of the offline state.
    return Transformations.map(connectivity.offlineStateLiveData(), SettingsViewModel::invert);
  }

  public LiveData<Boolean> getDebugDrawerOnLive() {
    // Decided once per call: an external user gets a constant false that stays false even if the
    // user record changes later.
    return isUserExternal()
        ? new MutableLiveData<>(false)
        : authManager.getDebugDrawerOnLiveData();
  }

  public LiveData<Boolean> getAuthPending() {
    return authManager.getDebugDrawerShownLiveData();
  }

  LiveData<Boolean> getTrackingLive() {
    return trackingEnabled;
  }

  public String getOfflineSyncText() {
    // Empty string unless the session timeout is positive.
    final long time = prefs.getSessionTimeout();
    if (time > 0) {
      return getApplication().getString(ResourceIds3.resId2132017922, dateFormatter.format2(time));
    } else {
      return "";
    }
  }

  public LiveData<Integer> getOfflinePending() {
    return offlineManager != null ? offlineManager.getCount() : new MutableLiveData<>();
  }

  public int getClientCount() {
    return clientInfo.getEnvironmentCount();
  }

  public boolean isStoredEnvironment(String environmentId) {
    return clientInfo.findEnvironmentByName(environmentId) != null;
  }

  public LiveData<Boolean> getBusyLive() {
    return busy;
  }

  public LiveData<Boolean> getTrackingMenuLive() {
    return trackingActive;
  }

  public LiveData<Boolean> getOfflineLive() {
    return offlineEnabled;
  }

  public LiveData<Boolean> getMenuLive() {
    return trackingMenuEnabled;
  }

  public LiveData<Boolean> getNotificationsLive() {
    return notificationsOff;
  }

  public LiveData<Integer> getBadgeCount() {
    return menuProvider.getAutoDismissDurationLive();
  }

  /**
   * Recomputes the trust, menu, tracking and notification flags and resets pre-auth to Loading.
   * setValue requires the main thread, and the device trust check blocks the caller until it
   * answers.
   */
  public void resetState() {
    refreshTrust();
    updateTrackingMenu();
    updateTrackingActive();
    updateNotifications();
    preAuthLoading.setValue(false);
    syncing.setValue(appStatus.isDeviceTrustEnabledBlocking());
    preAuthState.setValue(PreAuthState.Loading.INSTANCE);
  }

  public boolean isFeatureEnabled() {
    return featureFlags != null ? featureFlags.isImpersonating() : false;
  }

  public LiveData<Boolean> getPreAuthLoadingLive() {
    return preAuthLoading;
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Undoes the constructor's forever observer and preference listener; clearing the disposables
    // also cancels a pending pre-auth call.
    authManager.getDebugDrawerOnLiveData().removeObserver(authObserver);
    if (tracker != null) {
      tracker.unregisterPreferenceListener(prefListener);
    }
    disposables.clear();
  }

  public void startPreAuth() {
    final String environmentId = prefs.getEnvironmentId();
    // Needs a selected environment; without one it throws an Error instead of posting a state.
    if (environmentId == null) {
      throw new Error("Settings Fragment shouldn't call this without an Environment selected");
    }
    Logger2.debug("PreAuth call: START %s", environmentId);
    preAuthLoading.postValue(true);
    // Runs on the io scheduler and delivers on the main thread; errors are logged by doOnError and
    // then reach onPreAuthError with the environment id.
    final Disposable pa =
        prefs
            .fetchPreAuth(environmentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(Logger2::logError)
            .subscribe(this::onPreAuthSuccess, (e) -> onPreAuthError(environmentId, e));
    disposables.add(pa);
  }
}
