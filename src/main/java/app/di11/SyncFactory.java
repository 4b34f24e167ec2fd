/*
 * Builds the ScreenEventHandler from four inputs: a config stream, a tab stack store, a filter
 * source and a logger. get() resolves them in that order and passes them to
 * RefreshModule.provideRefreshMapProvider, rejecting a null result. ScreenFactory takes the
 * resulting handler, along with the same FilterSource and RefreshLogger types.
 */
package app.di11;

import app.filtering.FilterSource;
import logging.RefreshLogger;
import app.navigation.stack.TabStackStore;
import app.refresh.RefreshConfigStream;
import app.screen.refresh.ScreenEventHandler;

public final class SyncFactory implements dagger.internal.Factory<ScreenEventHandler> {
  /**
   * The field names do not match their types: storeProvider holds the config stream,
   * sessionProvider the tab stack store, cacheProvider the filter source and settingsProvider the
   * logger.
   */
  private final javax.inject.Provider<RefreshConfigStream> storeProvider;

  private final javax.inject.Provider<TabStackStore> sessionProvider;

  private final javax.inject.Provider<FilterSource> cacheProvider;

  private final javax.inject.Provider<RefreshLogger> settingsProvider;

  public SyncFactory(javax.inject.Provider<RefreshConfigStream> storeProvider,
      javax.inject.Provider<TabStackStore> sessionProvider, javax.inject.Provider<FilterSource> cacheProvider,
      javax.inject.Provider<RefreshLogger> settingsProvider) {
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override public ScreenEventHandler get() {
    // Java resolves the arguments left to right, so the config stream is fetched first and the
    // logger last.
    return provideSync(storeProvider.get(), sessionProvider.get(), cacheProvider.get(), settingsProvider.get());
  }

  public static SyncFactory create(javax.inject.Provider<RefreshConfigStream> storeProvider,
      javax.inject.Provider<TabStackStore> sessionProvider, javax.inject.Provider<FilterSource> cacheProvider,
      javax.inject.Provider<RefreshLogger> settingsProvider) {
    return new SyncFactory(storeProvider, sessionProvider, cacheProvider, settingsProvider);
  }

  /**
   * Each parameter maps to the module call by position: stream, store, filter source, logger,
   * whatever its name says.
   */
  public static ScreenEventHandler provideSync(RefreshConfigStream storeStoreProvider,
      TabStackStore sessionDataManagerProvider, FilterSource preferencesProvider,
      RefreshLogger settingsProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideRefreshMapProvider(storeStoreProvider, sessionDataManagerProvider, preferencesProvider, settingsProvider));
  }
}
