package app.mobile;

import torvivex.domain.DeviceRegistrationManager;
import app.core2.TrackingEvents;
import jx.a_2;
import sv.e_2;

/**
 * Factory for Cursor2. Tracking events are handed over as a lazy wrapper, so Cursor2 resolves them
 * only when it first needs them.
 */
public final class ApiServiceProvider implements e_2<Cursor2> {
  private final a_2<Pair2> primaryProvider;

  private final a_2<DeviceRegistrationManager> accountProvider;

  private final a_2<TrackingEvents> trackingEventsProvider;

  public ApiServiceProvider(a_2<Pair2> primaryProvider,
      a_2<DeviceRegistrationManager> accountProvider, a_2<TrackingEvents> trackingEventsProvider) {
    this.primaryProvider = primaryProvider;
    this.accountProvider = accountProvider;
    this.trackingEventsProvider = trackingEventsProvider;
  }

  public static ApiServiceProvider create(a_2<Pair2> primaryProvider,
      a_2<DeviceRegistrationManager> accountProvider, a_2<TrackingEvents> trackingEventsProvider) {
    return new ApiServiceProvider(primaryProvider, accountProvider, trackingEventsProvider);
  }

  public static Cursor2 newInstance(Pair2 primary,
      DeviceRegistrationManager account, qv.a_2<TrackingEvents> trackingEvents) {
    return new Cursor2(primary, account, trackingEvents);
  }

  @Override
  public Cursor2 get() {
    // sv.d.a wraps the provider lazily instead of calling get() here, unlike the other two
    // dependencies.
    return newInstance(primaryProvider.get(), accountProvider.get(), sv.d.a(trackingEventsProvider));
  }
}
