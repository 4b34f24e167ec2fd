/*
 * Static-only helper turning an UpdateMessageChannel into an UpdateCallback via RefreshModule; a
 * null module result raises a NullPointerException instead of being returned.
 */
package app.di11;

import app.update.UpdateMessageChannel;
import listener.UpdateCallback;

public final class ConfigFactory {
  public static UpdateCallback provideConfig(UpdateMessageChannel updateMessageChannel) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideRefreshEventSource(updateMessageChannel));
  }
}
