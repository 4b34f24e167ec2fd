package app.di11;

import app.update.UpdateMessageChannel;
import listener.UpdateListener;

/**
 * Only the static provider method is shown here.
 */
public final class AuthFactory implements dagger.internal.Factory<UpdateListener> {
  public static UpdateListener provideAuth(UpdateMessageChannel updateMessageChannel) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.instance.provideRefreshEventPublisher(updateMessageChannel));
  }
}
