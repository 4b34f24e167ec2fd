/*
 * Exposes the UpdateMessageChannel as ReservationCallbacks via
 * RefreshModule.provideRefreshEventSubscriber. Along with ClientFactory, SearchFactory,
 * AuthFactory and ConfigFactory, it derives a different interface from the same channel type,
 * which RouterFactory builds. get() resolves the channel on each call.
 */
package app.di11;

import app.update.UpdateMessageChannel;
import reservation.callbacks.ReservationCallbacks;

public final class NetworkFactory implements dagger.internal.Factory<ReservationCallbacks> {
  private final javax.inject.Provider<UpdateMessageChannel> provider;

  public NetworkFactory(javax.inject.Provider<UpdateMessageChannel> provider) {
    this.provider = provider;
  }

  @Override public ReservationCallbacks get() {
    return provideNetwork(provider.get());
  }

  public static NetworkFactory create(javax.inject.Provider<UpdateMessageChannel> provider) {
    return new NetworkFactory(provider);
  }

  public static ReservationCallbacks provideNetwork(UpdateMessageChannel updateMessageChannel) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideRefreshEventSubscriber(updateMessageChannel));
  }
}
