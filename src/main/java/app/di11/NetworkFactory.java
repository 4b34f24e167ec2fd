package app.di11;

import app.update.UpdateMessageChannel;
import reservation.callbacks.ReservationCallbacks;

/**
 * Builds ReservationCallbacks from an UpdateMessageChannel.
 */
public final class NetworkFactory implements sv.e_2<ReservationCallbacks> {
  private final jx.a_2<UpdateMessageChannel> provider;

  public NetworkFactory(jx.a_2<UpdateMessageChannel> provider) {
    this.provider = provider;
  }

  @Override public ReservationCallbacks get() {
    // The channel is fetched from its provider on each call.
    return provideNetwork(provider.get());
  }

  public static NetworkFactory create(jx.a_2<UpdateMessageChannel> provider) {
    return new NetworkFactory(provider);
  }

  public static ReservationCallbacks provideNetwork(UpdateMessageChannel updateMessageChannel) {
    return sv.j.f(RefreshModule.instance.provideRefreshEventSubscriber(updateMessageChannel));
  }
}
