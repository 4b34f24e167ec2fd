/*
 * Produces TrackingEvents by handing a ServiceNowManager, fetched on each get(), to the module's
 * environmentsListener.
 */
package app.di3;

import app.core2.ServiceNowManager;
import app.core2.TrackingEvents;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeviceInfoFactory implements Factory<TrackingEvents> {
  private final AppModule module;

  private final Provider<ServiceNowManager> sourceProvider;

  /**
   * Stores only the module and the provider; no dependency is resolved until get() runs.
   */
  public DeviceInfoFactory(AppModule module, Provider<ServiceNowManager> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public TrackingEvents get() {
    return proxyDeviceInfo(module, sourceProvider.get());
  }

  public static DeviceInfoFactory create(AppModule module,
      Provider<ServiceNowManager> sourceProvider) {
    return new DeviceInfoFactory(module, sourceProvider);
  }

  /**
   * Returns the module's TrackingEvents as they are, with no wrapping, so any exception from
   * environmentsListener propagates to the caller of get().
   */
  public static TrackingEvents proxyDeviceInfo(AppModule instance,
      ServiceNowManager source) {
    // Unlike most factories here, this has no null check; a null from environmentsListener is
    // passed on.
    return instance.environmentsListener(source);
  }
}
