/*
 * Turns the UpdateMessageChannel into an UpdateMessageSource through
 * RefreshModule.provideRefreshEventObserver, and ReportViewModelFactory takes that source type.
 * Like the other channel factories, it reads the channel provider again on each get() and lets
 * checkNotNullFromProvides reject a null module result.
 */
package app.di11;

import app.update.UpdateMessageChannel;
import app.update.UpdateMessageSource;

public final class SearchFactory implements dagger.internal.Factory<UpdateMessageSource> {
  private final javax.inject.Provider<UpdateMessageChannel> provider;

  public SearchFactory(javax.inject.Provider<UpdateMessageChannel> provider) {
    this.provider = provider;
  }

  @Override public UpdateMessageSource get() {
    return provideSearch(provider.get());
  }

  public static SearchFactory create(javax.inject.Provider<UpdateMessageChannel> provider) {
    return new SearchFactory(provider);
  }

  public static UpdateMessageSource provideSearch(UpdateMessageChannel updateMessageChannel) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideRefreshEventObserver(updateMessageChannel));
  }
}
