/*
 * Dagger factory that converts a PerformanceTraceRouter into TrackingEvents through the module's
 * toSyncable, reading the router from its provider on each get().
 */
package app.di2;

import app.core2.TrackingEvents;
import app.di.factories3.PerformanceTraceRouter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceInfoFactory implements Factory<TrackingEvents> {
  private final AppModule component;

  private final Provider<PerformanceTraceRouter> deviceProvider;

  public DeviceInfoFactory(AppModule component,
      Provider<PerformanceTraceRouter> deviceProvider) {
    this.component = component;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public TrackingEvents get() {
    return provideDeviceInfo(component, deviceProvider.get());
  }

  public static DeviceInfoFactory create(AppModule component,
      Provider<PerformanceTraceRouter> deviceProvider) {
    return new DeviceInfoFactory(component, deviceProvider);
  }

  public static TrackingEvents provideDeviceInfo(AppModule component,
      PerformanceTraceRouter metrics) {
    // The conversion must yield a non-null value; otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.toSyncable(metrics));
  }
}
