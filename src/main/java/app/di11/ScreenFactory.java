package app.di11;

import app.filtering.FilterSource;
import app.logging.RefreshLogger;
import app.refresh.ConfigProvider;
import app.screen.refresh.ScreenEventHandler;
import app.screenrefresh.ScreenRefreshBus;
import app.refresh2.RefreshManager;
import app.navigation.stack.NavigationStateSource;

/**
 * Builds the RefreshManager from six dependencies.
 */
public final class ScreenFactory implements sv.e_2<RefreshManager> {
  private final jx.a_2<NavigationStateSource> dataProvider;

  private final jx.a_2<ScreenEventHandler> viewProvider;

  private final jx.a_2<ScreenRefreshBus> cacheProvider;

  private final jx.a_2<ConfigProvider> sessionProvider;

  private final jx.a_2<FilterSource> historyProvider;

  private final jx.a_2<RefreshLogger> settingsProvider;

  public ScreenFactory(jx.a_2<NavigationStateSource> dataProvider,
      jx.a_2<ScreenEventHandler> viewProvider, jx.a_2<ScreenRefreshBus> cacheProvider,
      jx.a_2<ConfigProvider> sessionProvider, jx.a_2<FilterSource> historyProvider,
      jx.a_2<RefreshLogger> settingsProvider) {
    // Field names differ from the types they hold; the constructor parameter order is what binds
    // each provider to its field.
    this.dataProvider = dataProvider;
    this.viewProvider = viewProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.historyProvider = historyProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override public RefreshManager get() {
    // All six providers are resolved again on every get, in the same order as the parameters of
    // provideScreen.
    return provideScreen(dataProvider.get(), viewProvider.get(), cacheProvider.get(), sessionProvider.get(), historyProvider.get(), settingsProvider.get());
  }

  public static ScreenFactory create(jx.a_2<NavigationStateSource> dataProvider,
      jx.a_2<ScreenEventHandler> viewProvider, jx.a_2<ScreenRefreshBus> cacheProvider,
      jx.a_2<ConfigProvider> sessionProvider, jx.a_2<FilterSource> historyProvider,
      jx.a_2<RefreshLogger> settingsProvider) {
    return new ScreenFactory(dataProvider, viewProvider, cacheProvider, sessionProvider, historyProvider, settingsProvider);
  }

  public static RefreshManager provideScreen(NavigationStateSource dataManagerProvider,
      ScreenEventHandler viewMapperProvider, ScreenRefreshBus cacheManagerProvider,
      ConfigProvider sessionManagerProvider, FilterSource preferencesProvider,
      RefreshLogger settingsProvider) {
    // Arguments are passed positionally, so the order here must match the module method exactly.
    return sv.j.f(RefreshModule.instance.provideRefreshLogicHandler(dataManagerProvider, viewMapperProvider, cacheManagerProvider, sessionManagerProvider, preferencesProvider, settingsProvider));
  }
}
