/*
 * Assembles the RefreshContract from five dependencies: a RefreshLogger, a RefreshConfigStream, an
 * UpdateMessageSource, a NavigationEventSource and a RefreshManager. get() resolves every provider
 * and passes the values to RefreshModule.provideRefreshController, whose null result is rejected
 * with a NullPointerException. The field names do not match the types they hold, so wiring follows
 * the constructor's parameter order and types, not the names.
 */
package app.di11;

import logging.RefreshLogger;
import app.navigation.stack.NavigationEventSource;
import app.refresh.RefreshConfigStream;
import app.refresh2.RefreshManager;
import app.update.UpdateMessageSource;
import refresh2.RefreshContract;

public final class ReportViewModelFactory implements dagger.internal.Factory<RefreshContract> {
  /**
   * historyProvider holds the logger, reportProvider the config stream, searchProvider the message
   * source, listProvider the navigation event source and cacheProvider the RefreshManager.
   */
  private final javax.inject.Provider<RefreshLogger> historyProvider;

  private final javax.inject.Provider<RefreshConfigStream> reportProvider;

  private final javax.inject.Provider<UpdateMessageSource> searchProvider;

  private final javax.inject.Provider<NavigationEventSource> listProvider;

  private final javax.inject.Provider<RefreshManager> cacheProvider;

  public ReportViewModelFactory(javax.inject.Provider<RefreshLogger> historyProvider,
      javax.inject.Provider<RefreshConfigStream> reportProvider,
      javax.inject.Provider<UpdateMessageSource> searchProvider,
      javax.inject.Provider<NavigationEventSource> listProvider,
      javax.inject.Provider<RefreshManager> cacheProvider) {
    this.historyProvider = historyProvider;
    this.reportProvider = reportProvider;
    this.searchProvider = searchProvider;
    this.listProvider = listProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override public RefreshContract get() {
    // Providers are resolved left to right; when cacheProvider is backed by ScreenFactory,
    // resolving it also pulls that factory's six inputs, so this one call can build a large part
    // of the graph.
    return provideReportViewModel(historyProvider.get(), reportProvider.get(), searchProvider.get(), listProvider.get(), cacheProvider.get());
  }

  public static ReportViewModelFactory create(javax.inject.Provider<RefreshLogger> historyProvider,
      javax.inject.Provider<RefreshConfigStream> reportProvider,
      javax.inject.Provider<UpdateMessageSource> searchProvider,
      javax.inject.Provider<NavigationEventSource> listProvider,
      javax.inject.Provider<RefreshManager> cacheProvider) {
    return new ReportViewModelFactory(historyProvider, reportProvider, searchProvider, listProvider, cacheProvider);
  }

  /**
   * The parameters keep the field names but carry resolved objects, not providers; only their
   * position and type tie them to the module call.
   */
  public static RefreshContract provideReportViewModel(RefreshLogger historyProvider,
      RefreshConfigStream reportProvider, UpdateMessageSource searchProvider,
      NavigationEventSource listProvider, RefreshManager cacheProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideRefreshController(historyProvider, reportProvider, searchProvider, listProvider, cacheProvider));
  }
}
