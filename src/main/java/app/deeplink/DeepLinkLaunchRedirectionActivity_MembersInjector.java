/*
 * Fills ten fields of a DeepLinkLaunchRedirectionActivity through Dagger. injectMembers walks the
 * dependencies in a fixed order. The analytics tracker is passed on as its provider, so the
 * activity resolves it itself. The other nine are read with get once per injection and stored as
 * values. Each static setter writes one field directly and can be called alone to set or replace
 * that field.
 */
package app.deeplink;

import com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;
import com.zennetec.mobilesky.utils.InstanceIdValidator;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import environment.EnvironmentStatusRepository;

import app.di5.PopupVisibilityTracker;

import javax.inject.Provider;

import app.core2.ServiceNowManager;

import dagger.MembersInjector;

import app.upload2.Hashes;

import app.res.OfflineModeManager;

import accessstate2.AccessTokenStateHandler;

public final class DeepLinkLaunchRedirectionActivity_MembersInjector implements MembersInjector<DeepLinkLaunchRedirectionActivity> {
  /**
   * The field types mix the imported Provider with javax.inject.Provider; both name the same
   * interface, so all ten fields behave alike.
   */
  private final Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider;
  private final javax.inject.Provider<AppseePreferencesPresenter> appseePreferencesActivityPresenterProvider;
  /**
   * Supplies a DeepLinkParamsParser, the type that JsonParser_Factory in this package builds from
   * a Gson instance.
   */
  private final javax.inject.Provider<DeepLinkParamsParser> deepLinkParamsDecoderProvider;
  private final javax.inject.Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider;
  private final javax.inject.Provider<Hashes> hashesProvider;
  private final javax.inject.Provider<InstanceIdValidator> instanceMatchCheckerProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider;
  private final javax.inject.Provider<PopupVisibilityTracker> popupsVisibilityTrackerProvider;
  private final javax.inject.Provider<ServiceNowManager> serviceNowProvider;
  /**
   * The name and the type differ: this provider supplies an AccessTokenStateHandler.
   */
  private final javax.inject.Provider<AccessTokenStateHandler> zeroTrustAccessManagerProvider;

  /**
   * Only stores the ten providers; nothing is created until injectMembers or a provider's get
   * runs.
   */
  public DeepLinkLaunchRedirectionActivity_MembersInjector(Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider, javax.inject.Provider<AppseePreferencesPresenter> appseePreferencesActivityPresenterProvider, javax.inject.Provider<DeepLinkParamsParser> deepLinkParamsDecoderProvider, javax.inject.Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider, javax.inject.Provider<Hashes> hashesProvider, javax.inject.Provider<InstanceIdValidator> instanceMatchCheckerProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<PopupVisibilityTracker> popupsVisibilityTrackerProvider, javax.inject.Provider<ServiceNowManager> serviceNowProvider, javax.inject.Provider<AccessTokenStateHandler> zeroTrustAccessManagerProvider) {
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.appseePreferencesActivityPresenterProvider = appseePreferencesActivityPresenterProvider;
    this.deepLinkParamsDecoderProvider = deepLinkParamsDecoderProvider;
    this.environmentStatusRepositoryProvider = environmentStatusRepositoryProvider;
    this.hashesProvider = hashesProvider;
    this.instanceMatchCheckerProvider = instanceMatchCheckerProvider;
    this.offlineModeTrackerProvider = offlineModeTrackerProvider;
    this.popupsVisibilityTrackerProvider = popupsVisibilityTrackerProvider;
    this.serviceNowProvider = serviceNowProvider;
    this.zeroTrustAccessManagerProvider = zeroTrustAccessManagerProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor; it forwards the providers
   * unchanged.
   */
  public static MembersInjector<DeepLinkLaunchRedirectionActivity> create(Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider, javax.inject.Provider<AppseePreferencesPresenter> appseePreferencesActivityPresenterProvider, javax.inject.Provider<DeepLinkParamsParser> deepLinkParamsDecoderProvider, javax.inject.Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider, javax.inject.Provider<Hashes> hashesProvider, javax.inject.Provider<InstanceIdValidator> instanceMatchCheckerProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<PopupVisibilityTracker> popupsVisibilityTrackerProvider, javax.inject.Provider<ServiceNowManager> serviceNowProvider, javax.inject.Provider<AccessTokenStateHandler> zeroTrustAccessManagerProvider) {
    return new DeepLinkLaunchRedirectionActivity_MembersInjector(appseeAnalyticsTrackerProvider, appseePreferencesActivityPresenterProvider, deepLinkParamsDecoderProvider, environmentStatusRepositoryProvider, hashesProvider, instanceMatchCheckerProvider, offlineModeTrackerProvider, popupsVisibilityTrackerProvider, serviceNowProvider, zeroTrustAccessManagerProvider);
  }

  @Override
  public void injectMembers(DeepLinkLaunchRedirectionActivity instance) {
    // The provider is stored, not a tracker, so creating the tracker is left to the activity and
    // may happen more than once.
    injectAppseeAnalyticsTracker(instance, appseeAnalyticsTrackerProvider);
    // Each remaining line calls get exactly once, so one injection asks each of these nine
    // providers for one value. A provider that throws aborts the injection, and the fields after
    // it are not assigned by this call.
    injectAppseePreferencesActivityPresenter(instance, appseePreferencesActivityPresenterProvider.get());
    injectDeepLinkParamsDecoder(instance, deepLinkParamsDecoderProvider.get());
    injectEnvironmentStatusRepository(instance, environmentStatusRepositoryProvider.get());
    injectHashes(instance, hashesProvider.get());
    injectInstanceMatchChecker(instance, instanceMatchCheckerProvider.get());
    injectOfflineModeTracker(instance, offlineModeTrackerProvider.get());
    injectPopupsVisibilityTracker(instance, popupsVisibilityTrackerProvider.get());
    injectServiceNow(instance, serviceNowProvider.get());
    // This is the last step: by the time injectMembers returns, all ten fields have been assigned,
    // in this order.
    injectZeroTrustAccessManager(instance, zeroTrustAccessManagerProvider.get());
  }

  /**
   * The parameter is the provider itself, so the activity's field must be declared as a Provider
   * and read with get.
   */
  public static void injectAppseeAnalyticsTracker(DeepLinkLaunchRedirectionActivity instance,
      Provider<AppseeAnalytics> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  /**
   * Overwrites any value already in the field, with no null check, so passing null clears it.
   */
  public static void injectAppseePreferencesActivityPresenter(
      DeepLinkLaunchRedirectionActivity instance,
      AppseePreferencesPresenter appseePreferencesActivityPresenter) {
    instance.appseePreferencesActivityPresenter = appseePreferencesActivityPresenter;
  }

  /**
   * The field and parameter are called a decoder, but the type is DeepLinkParamsParser.
   */
  public static void injectDeepLinkParamsDecoder(DeepLinkLaunchRedirectionActivity instance,
      DeepLinkParamsParser deepLinkParamsDecoder) {
    instance.deepLinkParamsDecoder = deepLinkParamsDecoder;
  }

  public static void injectEnvironmentStatusRepository(DeepLinkLaunchRedirectionActivity instance,
      EnvironmentStatusRepository environmentStatusRepository) {
    instance.environmentStatusRepository = environmentStatusRepository;
  }

  /**
   * Stores the value in the sessionHelper field.
   */
  public static void injectHashes(DeepLinkLaunchRedirectionActivity instance, Hashes hashes) {
    instance.sessionHelper = hashes;
  }

  /**
   * Receives an InstanceIdValidator under the name instanceMatchChecker, which is also the name of
   * the activity field.
   */
  public static void injectInstanceMatchChecker(DeepLinkLaunchRedirectionActivity instance,
      InstanceIdValidator instanceMatchChecker) {
    instance.instanceMatchChecker = instanceMatchChecker;
  }

  /**
   * An OfflineModeManager arrives under the name offlineModeTracker and is stored as is.
   */
  public static void injectOfflineModeTracker(DeepLinkLaunchRedirectionActivity instance,
      OfflineModeManager offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  /**
   * The PopupVisibilityTracker is stored in popupsVisibilityTracker; note the plural in the field
   * name.
   */
  public static void injectPopupsVisibilityTracker(DeepLinkLaunchRedirectionActivity instance,
      PopupVisibilityTracker popupsVisibilityTracker) {
    instance.popupsVisibilityTracker = popupsVisibilityTracker;
  }

  public static void injectServiceNow(DeepLinkLaunchRedirectionActivity instance,
      ServiceNowManager serviceNow) {
    instance.serviceNow = serviceNow;
  }

  /**
   * An AccessTokenStateHandler is stored in the zeroTrustAccessManager field.
   */
  public static void injectZeroTrustAccessManager(DeepLinkLaunchRedirectionActivity instance,
      AccessTokenStateHandler zeroTrustAccessManager) {
    instance.zeroTrustAccessManager = zeroTrustAccessManager;
  }
}
