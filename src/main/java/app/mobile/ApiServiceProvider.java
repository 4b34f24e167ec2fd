package app.mobile;

import torvivex.domain.DeviceRegistrationManager;
import app.core2.TrackingEvents;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for Cursor2. Tracking events are handed over as a lazy wrapper, so Cursor2 resolves them
 * only when it first needs them.
 */
public final class ApiServiceProvider implements Factory<Cursor2> {
  private final Provider<Pair2> primaryProvider;

  private final Provider<DeviceRegistrationManager> accountProvider;

  private final Provider<TrackingEvents> trackingEventsProvider;

  public ApiServiceProvider(Provider<Pair2> primaryProvider,
      Provider<DeviceRegistrationManager> accountProvider, Provider<TrackingEvents> trackingEventsProvider) {
    this.primaryProvider = primaryProvider;
    this.accountProvider = accountProvider;
    this.trackingEventsProvider = trackingEventsProvider;
  }

  public static ApiServiceProvider create(Provider<Pair2> primaryProvider,
      Provider<DeviceRegistrationManager> accountProvider, Provider<TrackingEvents> trackingEventsProvider) {
    return new ApiServiceProvider(primaryProvider, accountProvider, trackingEventsProvider);
  }

  public static Cursor2 newInstance(Pair2 primary,
      DeviceRegistrationManager account, dagger.Lazy<TrackingEvents> trackingEvents) {
    return new Cursor2(primary, account, trackingEvents);
  }

  @Override
  public Cursor2 get() {
    // sv.d.a wraps the provider lazily instead of calling get() here, unlike the other two
    // dependencies.
    return newInstance(primaryProvider.get(), accountProvider.get(), dagger.internal.DoubleCheck.lazy(trackingEventsProvider));
  }
}
