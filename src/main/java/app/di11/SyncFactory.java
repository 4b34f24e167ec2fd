package app.di11;

import app.filtering.FilterSource;
import app.logging.RefreshLogger;
import app.navigation.stack.TabStackStore;
import app.refresh.RefreshConfigStream;
import app.screen.refresh.ScreenEventHandler;

/**
 * Builds the ScreenEventHandler from four dependencies.
 */
public final class SyncFactory implements sv.e_2<ScreenEventHandler> {
  private final jx.a_2<RefreshConfigStream> storeProvider;

  private final jx.a_2<TabStackStore> sessionProvider;

  private final jx.a_2<FilterSource> cacheProvider;

  private final jx.a_2<RefreshLogger> settingsProvider;

  public SyncFactory(jx.a_2<RefreshConfigStream> storeProvider,
      jx.a_2<TabStackStore> sessionProvider, jx.a_2<FilterSource> cacheProvider,
      jx.a_2<RefreshLogger> settingsProvider) {
    // Providers are kept unresolved until get is called.
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override public ScreenEventHandler get() {
    // Each provider is asked again on every get, in the order of the parameters of provideSync.
    return provideSync(storeProvider.get(), sessionProvider.get(), cacheProvider.get(), settingsProvider.get());
  }

  public static SyncFactory create(jx.a_2<RefreshConfigStream> storeProvider,
      jx.a_2<TabStackStore> sessionProvider, jx.a_2<FilterSource> cacheProvider,
      jx.a_2<RefreshLogger> settingsProvider) {
    return new SyncFactory(storeProvider, sessionProvider, cacheProvider, settingsProvider);
  }

  public static ScreenEventHandler provideSync(RefreshConfigStream storeStoreProvider,
      TabStackStore sessionDataManagerProvider, FilterSource preferencesProvider,
      RefreshLogger settingsProvider) {
    // Arguments are passed positionally into the module method, so their order here matters.
    return sv.j.f(RefreshModule.instance.provideRefreshMapProvider(storeStoreProvider, sessionDataManagerProvider, preferencesProvider, settingsProvider));
  }
}
