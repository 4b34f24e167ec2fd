package app.impersonation4;

import app.impersonation2.ImpersonationManager;
import sv.e_2;

/**
 * Builds a fresh view model from freshly resolved dependencies on every call.
 */
public final class ResultFactory implements e_2<ImpersonationViewModel> {
  private final jx.a_2<ImpersonationManager> dataProvider;

  private final jx.a_2<FilterTextWatcher> filterTextWatcherProvider;

  public ResultFactory(jx.a_2<ImpersonationManager> dataProvider,
      jx.a_2<FilterTextWatcher> filterTextWatcherProvider) {
    this.dataProvider = dataProvider;
    this.filterTextWatcherProvider = filterTextWatcherProvider;
  }

  public static ResultFactory create(jx.a_2<ImpersonationManager> dataProvider,
      jx.a_2<FilterTextWatcher> filterTextWatcherProvider) {
    return new ResultFactory(dataProvider, filterTextWatcherProvider);
  }

  public static ImpersonationViewModel newInstance(ImpersonationManager impersonationManager,
      FilterTextWatcher filterTextWatcher) {
    return new ImpersonationViewModel(impersonationManager, filterTextWatcher);
  }

  @Override
  public ImpersonationViewModel get() {
    // Both providers are resolved on each call, so scoping rules decide whether instances are
    // shared.
    return newInstance(dataProvider.get(), filterTextWatcherProvider.get());
  }
}
