package app.mobile;

import torvivex.domain.DeviceRegistrationManager;
import app.core2.TrackingEvents;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for VerifyInstanceRestClient. Tracking events are handed over as a lazy wrapper, so VerifyInstanceRestClient resolves them
 * only when it first needs them.
 */
public final class ApiServiceProvider implements Factory<VerifyInstanceRestClient> {
  private final Provider<PreAuthRestService> primaryProvider;

  private final Provider<DeviceRegistrationManager> accountProvider;

  private final Provider<TrackingEvents> trackingEventsProvider;

  public ApiServiceProvider(Provider<PreAuthRestService> primaryProvider,
      Provider<DeviceRegistrationManager> accountProvider, Provider<TrackingEvents> trackingEventsProvider) {
    this.primaryProvider = primaryProvider;
    this.accountProvider = accountProvider;
    this.trackingEventsProvider = trackingEventsProvider;
  }

  public static ApiServiceProvider create(Provider<PreAuthRestService> primaryProvider,
      Provider<DeviceRegistrationManager> accountProvider, Provider<TrackingEvents> trackingEventsProvider) {
    return new ApiServiceProvider(primaryProvider, accountProvider, trackingEventsProvider);
  }

  public static VerifyInstanceRestClient newInstance(PreAuthRestService primary,
      DeviceRegistrationManager account, dagger.Lazy<TrackingEvents> trackingEvents) {
    return new VerifyInstanceRestClient(primary, account, trackingEvents);
  }

  @Override
  public VerifyInstanceRestClient get() {
    // DoubleCheck.lazy wraps the provider lazily instead of calling get() here, unlike the other
    // two dependencies.
    return newInstance(primaryProvider.get(), accountProvider.get(), dagger.internal.DoubleCheck.lazy(trackingEventsProvider));
  }
}
