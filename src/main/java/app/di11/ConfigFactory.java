package app.di11;

import app.update.UpdateMessageChannel;
import listener.UpdateCallback;

/**
 * Only the static provider method is shown here.
 */
public final class ConfigFactory implements sv.e_2<UpdateCallback> {
  public static UpdateCallback provideConfig(UpdateMessageChannel updateMessageChannel) {
    return sv.j.f(RefreshModule.instance.provideRefreshEventSource(updateMessageChannel));
  }
}
