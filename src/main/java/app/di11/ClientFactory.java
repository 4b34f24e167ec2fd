package app.di11;

import app.update.UpdateMessageChannel;
import app.listener.Listener;

/**
 * Only the static provider method is shown here.
 */
public final class ClientFactory implements sv.e_2<Listener> {
  public static Listener provideClient(UpdateMessageChannel updateMessageChannel) {
    return sv.j.f(RefreshModule.instance.provideRefreshMessageSource(updateMessageChannel));
  }
}
