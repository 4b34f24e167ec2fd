package app.di11;

import app.update.UpdateMessageChannel;
import app.refreshmessages.DefaultRefreshMessageProvider;

/**
 * Builds the UpdateMessageChannel from the DefaultRefreshMessageProvider.
 */
public final class RouterFactory implements sv.e_2<UpdateMessageChannel> {
  private final jx.a_2<DefaultRefreshMessageProvider> provider;

  public RouterFactory(jx.a_2<DefaultRefreshMessageProvider> provider) {
    this.provider = provider;
  }

  @Override public UpdateMessageChannel get() {
    // The message provider is fetched from its provider on every get.
    return provideRouter(provider.get());
  }

  public static RouterFactory create(jx.a_2<DefaultRefreshMessageProvider> provider) {
    return new RouterFactory(provider);
  }

  public static UpdateMessageChannel provideRouter(DefaultRefreshMessageProvider defaultRefreshEventProvider) {
    return sv.j.f(RefreshModule.instance.provideClientRefreshEventManager(defaultRefreshEventProvider));
  }
}
