/*
 * Builds the RefreshManager from six dependencies in a fixed order: navigation state, a screen
 * event handler, a screen refresh bus, a config provider, a filter source and a logger. get()
 * resolves each provider in that order and hands the values to
 * RefreshModule.provideRefreshLogicHandler, throwing if it returns null. SettingsFactory,
 * SyncFactory, CacheFactory, ReportFactory, PrefsFactory and HistoryFactory produce the matching
 * input types, and ReportViewModelFactory takes the resulting RefreshManager.
 */
package app.di11;

import app.filtering.FilterSource;
import logging.RefreshLogger;
import app.refresh.ConfigProvider;
import app.screen.refresh.ScreenEventHandler;
import app.screenrefresh.ScreenRefreshBus;
import app.refresh2.RefreshManager;
import app.navigation.stack.NavigationStateSource;

public final class ScreenFactory implements dagger.internal.Factory<RefreshManager> {
  /**
   * The field names do not follow the held types: viewProvider holds the event handler,
   * cacheProvider the refresh bus, sessionProvider the config provider, historyProvider the filter
   * source and settingsProvider the logger.
   */
  private final javax.inject.Provider<NavigationStateSource> dataProvider;

  private final javax.inject.Provider<ScreenEventHandler> viewProvider;

  private final javax.inject.Provider<ScreenRefreshBus> cacheProvider;

  private final javax.inject.Provider<ConfigProvider> sessionProvider;

  private final javax.inject.Provider<FilterSource> historyProvider;

  private final javax.inject.Provider<RefreshLogger> settingsProvider;

  public ScreenFactory(javax.inject.Provider<NavigationStateSource> dataProvider,
      javax.inject.Provider<ScreenEventHandler> viewProvider, javax.inject.Provider<ScreenRefreshBus> cacheProvider,
      javax.inject.Provider<ConfigProvider> sessionProvider, javax.inject.Provider<FilterSource> historyProvider,
      javax.inject.Provider<RefreshLogger> settingsProvider) {
    this.dataProvider = dataProvider;
    this.viewProvider = viewProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.historyProvider = historyProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override public RefreshManager get() {
    // All six types differ, so a swapped argument fails to compile; the providers are still
    // queried strictly left to right, and a throwing provider stops the ones after it.
    return provideScreen(dataProvider.get(), viewProvider.get(), cacheProvider.get(), sessionProvider.get(), historyProvider.get(), settingsProvider.get());
  }

  public static ScreenFactory create(javax.inject.Provider<NavigationStateSource> dataProvider,
      javax.inject.Provider<ScreenEventHandler> viewProvider, javax.inject.Provider<ScreenRefreshBus> cacheProvider,
      javax.inject.Provider<ConfigProvider> sessionProvider, javax.inject.Provider<FilterSource> historyProvider,
      javax.inject.Provider<RefreshLogger> settingsProvider) {
    return new ScreenFactory(dataProvider, viewProvider, cacheProvider, sessionProvider, historyProvider, settingsProvider);
  }

  /**
   * The parameter names, such as preferencesProvider for the filter source, differ again from the
   * field names; only position and type link each slot to the module call.
   */
  public static RefreshManager provideScreen(NavigationStateSource dataManagerProvider,
      ScreenEventHandler viewMapperProvider, ScreenRefreshBus cacheManagerProvider,
      ConfigProvider sessionManagerProvider, FilterSource preferencesProvider,
      RefreshLogger settingsProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideRefreshLogicHandler(dataManagerProvider, viewMapperProvider, cacheManagerProvider, sessionManagerProvider, preferencesProvider, settingsProvider));
  }
}
