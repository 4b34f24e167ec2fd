package app.di11;

import app.update.UpdateMessageChannel;
import listener.UpdateListener;

/**
 * Only the static provider method is shown here.
 */
public final class AuthFactory implements sv.e_2<UpdateListener> {
  public static UpdateListener provideAuth(UpdateMessageChannel updateMessageChannel) {
    return sv.j.f(RefreshModule.instance.provideRefreshEventPublisher(updateMessageChannel));
  }
}
