package app.di11;

import app.update.UpdateMessageChannel;
import app.update.UpdateMessageSource;

/**
 * Builds the UpdateMessageSource from an UpdateMessageChannel.
 */
public final class SearchFactory implements sv.e_2<UpdateMessageSource> {
  private final jx.a_2<UpdateMessageChannel> provider;

  public SearchFactory(jx.a_2<UpdateMessageChannel> provider) {
    this.provider = provider;
  }

  @Override public UpdateMessageSource get() {
    // The channel is fetched from its provider on each call.
    return provideSearch(provider.get());
  }

  public static SearchFactory create(jx.a_2<UpdateMessageChannel> provider) {
    return new SearchFactory(provider);
  }

  public static UpdateMessageSource provideSearch(UpdateMessageChannel updateMessageChannel) {
    return sv.j.f(RefreshModule.instance.provideRefreshEventObserver(updateMessageChannel));
  }
}
