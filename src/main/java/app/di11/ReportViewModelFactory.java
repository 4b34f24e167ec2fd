package app.di11;

import app.logging.RefreshLogger;
import app.navigation.stack.NavigationEventSource;
import app.refresh.RefreshConfigStream;
import app.refresh2.RefreshManager;
import app.update.UpdateMessageSource;
import refresh2.RefreshContract;

/**
 * Builds the RefreshContract from five dependencies taken from separate providers.
 */
public final class ReportViewModelFactory implements sv.e_2<RefreshContract> {
  private final jx.a_2<RefreshLogger> historyProvider;

  private final jx.a_2<RefreshConfigStream> reportProvider;

  private final jx.a_2<UpdateMessageSource> searchProvider;

  private final jx.a_2<NavigationEventSource> listProvider;

  private final jx.a_2<RefreshManager> cacheProvider;

  public ReportViewModelFactory(jx.a_2<RefreshLogger> historyProvider,
      jx.a_2<RefreshConfigStream> reportProvider,
      jx.a_2<UpdateMessageSource> searchProvider,
      jx.a_2<NavigationEventSource> listProvider,
      jx.a_2<RefreshManager> cacheProvider) {
    // Each provider is kept unresolved; values are fetched only when get runs.
    this.historyProvider = historyProvider;
    this.reportProvider = reportProvider;
    this.searchProvider = searchProvider;
    this.listProvider = listProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override public RefreshContract get() {
    // Every provider is asked again on each get, in the same order as the parameters of
    // provideReportViewModel.
    return provideReportViewModel(historyProvider.get(), reportProvider.get(), searchProvider.get(), listProvider.get(), cacheProvider.get());
  }

  public static ReportViewModelFactory create(jx.a_2<RefreshLogger> historyProvider,
      jx.a_2<RefreshConfigStream> reportProvider,
      jx.a_2<UpdateMessageSource> searchProvider,
      jx.a_2<NavigationEventSource> listProvider,
      jx.a_2<RefreshManager> cacheProvider) {
    return new ReportViewModelFactory(historyProvider, reportProvider, searchProvider, listProvider, cacheProvider);
  }

  public static RefreshContract provideReportViewModel(RefreshLogger historyProvider,
      RefreshConfigStream reportProvider, UpdateMessageSource searchProvider,
      NavigationEventSource listProvider, RefreshManager cacheProvider) {
    // Passes its arguments through to the module in parameter order; reordering them here changes
    // which value reaches which slot.
    return sv.j.f(RefreshModule.instance.provideRefreshController(historyProvider, reportProvider, searchProvider, listProvider, cacheProvider));
  }
}
