/*
 * Static-only helper that asks RefreshModule for an UpdateListener view of an
 * UpdateMessageChannel, throwing if the module returns null; it implements no Factory interface.
 */
package app.di11;

import app.update.UpdateMessageChannel;
import listener.UpdateListener;

public final class AuthFactory {
  public static UpdateListener provideAuth(UpdateMessageChannel updateMessageChannel) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideRefreshEventPublisher(updateMessageChannel));
  }
}
