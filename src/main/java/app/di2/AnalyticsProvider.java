/*
 * Supplies the AnalyticsConfig that AppModule.provideAnalyticsInstance derives from a
 * ServiceNowManager. get() fetches the manager from its provider and hands it, with the stored
 * module, to the static method, which other code can also call with a manager it already holds.
 */
package app.di2;

import app.core2.ServiceNowManager;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AnalyticsConfig;

import dagger.internal.Factory;

public final class AnalyticsProvider implements Factory<AnalyticsConfig> {
  private final AppModule module;

  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  public AnalyticsProvider(AppModule module,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    this.module = module;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
  }

  public static AnalyticsProvider create(AppModule module,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    return new AnalyticsProvider(module, serviceNowManagerProvider);
  }

  public static AnalyticsConfig provideAnalyticsInstance(AppModule instance,
      ServiceNowManager snManager) {
    // Unlike the channel factories, the result is not checked for null, so a null from the module
    // is passed through unchanged.
    return instance.provideAnalyticsInstance(snManager);
  }

  @Override
  public AnalyticsConfig get() {
    return provideAnalyticsInstance(module, serviceNowManagerProvider.get());
  }
}
