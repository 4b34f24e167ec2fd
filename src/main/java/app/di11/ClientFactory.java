/*
 * Dagger Factory for a Listener: each get() takes the current UpdateMessageChannel from its
 * provider and hands it to RefreshModule.provideRefreshEventEmitter, failing with a
 * NullPointerException if the module returns null. Unlike most factories here it has no static
 * create(), so callers construct it directly.
 */
package app.di11;

import app.update.UpdateMessageChannel;
import app.listener.Listener;

/**
 * Supplies the refresh event emitter view of the update message channel.
 */
public final class ClientFactory implements dagger.internal.Factory<Listener> {
  private final javax.inject.Provider<UpdateMessageChannel> channelProvider;

  public ClientFactory(javax.inject.Provider<UpdateMessageChannel> channelProvider) {
    this.channelProvider = channelProvider;
  }

  @Override
  public Listener get() {
    return provideClient(channelProvider.get());
  }

  public static Listener provideClient(UpdateMessageChannel updateMessageChannel) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideRefreshEventEmitter(updateMessageChannel));
  }
}
