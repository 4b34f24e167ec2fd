/*
 * Builds AppseePerformanceTracker instances for dagger from sixteen injected providers. The
 * constructor and create only store the providers. get resolves fifteen of them to current values
 * and passes them, together with the still-unresolved AppScopeInfoResolver provider, to
 * newInstance. newInstance calls the tracker's constructor in the same argument order. Nothing is
 * cached here, so each get call constructs a new tracker.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.properties.AnalyticsPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepository;

import app.core2.ServiceNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.rxjava3.core.Scheduler;

import app.upload2.Hashes;
import app.upload2.UrlHostParser;

/**
 * Dagger Factory whose get supplies an AppseePerformanceTracker. Its only state is the providers
 * captured at construction.
 */
public final class AnalyticsPresenterFactory implements Factory<AppseePerformanceTracker> {
 /**
  * One provider per tracker constructor argument, listed in the order newInstance takes them.
  * Field names do not always echo their types: propertiesProvider yields a UserRepository,
  * propertyBundleProvider an AnalyticsPropertiesRepo and propertiesManagerProvider a
  * ServerPropertiesPreferences. When rewiring, check the type parameter rather than the name.
  */
 private final Provider<LocaleNameProvider> localeNameProvider; private final Provider<AnalyticsConfig> analyticsConfigProvider; private final Provider<AnalyticsRepository> analyticsRepositoryProvider; private final Provider<SNAnalyticsFacade> analyticsFacadeProvider; private final Provider<AppseePreferences> appseePreferencesProvider; private final Provider<EvroTixManager> consentManagerProvider; private final Provider<UserRepository> propertiesProvider; private final Provider<ServiceNowManager> serviceNowManagerProvider; private final Provider<ServiceNowAuthTokenProvider> authTokenProvider; private final Provider<UrlHostParser> urlHostParserProvider; private final Provider<AnalyticsPropertiesRepo> propertyBundleProvider; private final Provider<Hashes> hashesProvider; private final Provider<AppScopeInfoResolver> appScopeInfoResolverProvider; private final Provider<ServerPropertiesPreferences> propertiesManagerProvider; private final Provider<Scheduler> schedulerProvider; private final Provider<AnalyticsEventStaging> eventStagingProvider;
 /**
  * The constructor and the static create both just store the providers, so no dependency is
  * resolved until get runs. newInstance is the direct construction path and takes plain values,
  * except that its thirteenth parameter is itself a Provider<AppScopeInfoResolver>. get passes
  * appScopeInfoResolverProvider through without calling get on it, so the tracker resolves that
  * dependency itself. Every call to get calls get once on each of the other fifteen providers, so
  * each of them is asked for a value per tracker built.
  */
 public AnalyticsPresenterFactory(Provider<LocaleNameProvider> localeNameProvider, Provider<AnalyticsConfig> analyticsConfigProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<SNAnalyticsFacade> analyticsFacadeProvider, Provider<AppseePreferences> appseePreferencesProvider, Provider<EvroTixManager> consentManagerProvider, Provider<UserRepository> propertiesProvider, Provider<ServiceNowManager> serviceNowManagerProvider, Provider<ServiceNowAuthTokenProvider> authTokenProvider, Provider<UrlHostParser> urlHostParserProvider, Provider<AnalyticsPropertiesRepo> propertyBundleProvider, Provider<Hashes> hashesProvider, Provider<AppScopeInfoResolver> appScopeInfoResolverProvider, Provider<ServerPropertiesPreferences> propertiesManagerProvider, Provider<Scheduler> schedulerProvider, Provider<AnalyticsEventStaging> eventStagingProvider) { this.localeNameProvider = localeNameProvider; this.analyticsConfigProvider = analyticsConfigProvider; this.analyticsRepositoryProvider = analyticsRepositoryProvider; this.analyticsFacadeProvider = analyticsFacadeProvider; this.appseePreferencesProvider = appseePreferencesProvider; this.consentManagerProvider = consentManagerProvider; this.propertiesProvider = propertiesProvider; this.serviceNowManagerProvider = serviceNowManagerProvider; this.authTokenProvider = authTokenProvider; this.urlHostParserProvider = urlHostParserProvider; this.propertyBundleProvider = propertyBundleProvider; this.hashesProvider = hashesProvider; this.appScopeInfoResolverProvider = appScopeInfoResolverProvider; this.propertiesManagerProvider = propertiesManagerProvider; this.schedulerProvider = schedulerProvider; this.eventStagingProvider = eventStagingProvider; } public static AnalyticsPresenterFactory create(Provider<LocaleNameProvider> localeNameProvider, Provider<AnalyticsConfig> analyticsConfigProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<SNAnalyticsFacade> analyticsFacadeProvider, Provider<AppseePreferences> appseePreferencesProvider, Provider<EvroTixManager> consentManagerProvider, Provider<UserRepository> propertiesProvider, Provider<ServiceNowManager> serviceNowManagerProvider, Provider<ServiceNowAuthTokenProvider> authTokenProvider, Provider<UrlHostParser> urlHostParserProvider, Provider<AnalyticsPropertiesRepo> propertyBundleProvider, Provider<Hashes> hashesProvider, Provider<AppScopeInfoResolver> appScopeInfoResolverProvider, Provider<ServerPropertiesPreferences> propertiesManagerProvider, Provider<Scheduler> schedulerProvider, Provider<AnalyticsEventStaging> eventStagingProvider) { return new AnalyticsPresenterFactory(localeNameProvider, analyticsConfigProvider, analyticsRepositoryProvider, analyticsFacadeProvider, appseePreferencesProvider, consentManagerProvider, propertiesProvider, serviceNowManagerProvider, authTokenProvider, urlHostParserProvider, propertyBundleProvider, hashesProvider, appScopeInfoResolverProvider, propertiesManagerProvider, schedulerProvider, eventStagingProvider); } public static AppseePerformanceTracker newInstance(LocaleNameProvider localeNameProvider, AnalyticsConfig analyticsConfig, AnalyticsRepository analyticsRepository, SNAnalyticsFacade analyticsFacade, AppseePreferences appseePreferences, EvroTixManager consentManager, UserRepository userRepository, ServiceNowManager serviceNowManager, ServiceNowAuthTokenProvider authTokenProvider, UrlHostParser urlHostParser, AnalyticsPropertiesRepo propertiesRepo, Hashes hashes, Provider<AppScopeInfoResolver> appScopeInfoResolverProvider, ServerPropertiesPreferences serverPropertiesPreferences, Scheduler scheduler, AnalyticsEventStaging eventStaging) { return new AppseePerformanceTracker(localeNameProvider, analyticsConfig, analyticsRepository, analyticsFacade, appseePreferences, consentManager, userRepository, serviceNowManager, authTokenProvider, urlHostParser, propertiesRepo, hashes, appScopeInfoResolverProvider, serverPropertiesPreferences, scheduler, eventStaging); } @Override public AppseePerformanceTracker get() { return newInstance(this.localeNameProvider.get(), this.analyticsConfigProvider.get(), this.analyticsRepositoryProvider.get(), this.analyticsFacadeProvider.get(), this.appseePreferencesProvider.get(), this.consentManagerProvider.get(), this.propertiesProvider.get(), this.serviceNowManagerProvider.get(), this.authTokenProvider.get(), this.urlHostParserProvider.get(), this.propertyBundleProvider.get(), this.hashesProvider.get(), this.appScopeInfoResolverProvider, this.propertiesManagerProvider.get(), this.schedulerProvider.get(), this.eventStagingProvider.get()); }
}
