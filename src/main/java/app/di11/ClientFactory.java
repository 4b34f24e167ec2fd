package app.di11;

import app.update.UpdateMessageChannel;
import app.listener.Listener;

/**
 * Only the static provider method is shown here.
 */
public final class ClientFactory implements dagger.internal.Factory<Listener> {
  public static Listener provideClient(UpdateMessageChannel updateMessageChannel) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideRefreshMessageSource(updateMessageChannel));
  }
}
