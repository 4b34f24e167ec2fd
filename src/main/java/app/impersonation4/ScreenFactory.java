package app.impersonation4;

import sv.e_2;

/**
 * Pairs a newly resolved pager with a newly resolved filter watcher on every call.
 */
public final class ScreenFactory implements e_2<ImpersonateListViewModel> {
  private final jx.a_2<UsersPager> modelProvider;

  private final jx.a_2<FilterTextWatcher> filterTextWatcherProvider;

  public ScreenFactory(jx.a_2<UsersPager> modelProvider,
      jx.a_2<FilterTextWatcher> filterTextWatcherProvider) {
    this.modelProvider = modelProvider;
    this.filterTextWatcherProvider = filterTextWatcherProvider;
  }

  public static ScreenFactory create(jx.a_2<UsersPager> modelProvider,
      jx.a_2<FilterTextWatcher> filterTextWatcherProvider) {
    return new ScreenFactory(modelProvider, filterTextWatcherProvider);
  }

  public static ImpersonateListViewModel newInstance(UsersPager authRepository,
      FilterTextWatcher filterTextWatcher) {
    return new ImpersonateListViewModel(authRepository, filterTextWatcher);
  }

  @Override
  public ImpersonateListViewModel get() {
    // Both providers are resolved here, at construction time.
    return newInstance(modelProvider.get(), filterTextWatcherProvider.get());
  }
}
