/*
 * Creates an ImpersonateListViewModel on each get call by resolving a UsersPager and an
 * ImpersonateUtils from their providers and passing them to the constructor.
 */
package app.impersonation4;

import dagger.internal.Factory;

public final class ScreenFactory implements Factory<ImpersonateListViewModel> {
  private final javax.inject.Provider<UsersPager> modelProvider;

  private final javax.inject.Provider<ImpersonateUtils> filterTextWatcherProvider;

  public ScreenFactory(javax.inject.Provider<UsersPager> modelProvider,
      javax.inject.Provider<ImpersonateUtils> filterTextWatcherProvider) {
    this.modelProvider = modelProvider;
    this.filterTextWatcherProvider = filterTextWatcherProvider;
  }

  public static ScreenFactory create(javax.inject.Provider<UsersPager> modelProvider,
      javax.inject.Provider<ImpersonateUtils> filterTextWatcherProvider) {
    return new ScreenFactory(modelProvider, filterTextWatcherProvider);
  }

  /**
   * Static path usable without the factory when both dependencies are already at hand.
   */
  public static ImpersonateListViewModel newInstance(UsersPager authRepository,
      ImpersonateUtils filterTextWatcher) {
    return new ImpersonateListViewModel(authRepository, filterTextWatcher);
  }

  @Override
  public ImpersonateListViewModel get() {
    // A UsersPager and an ImpersonateUtils are requested on every call, so each view model gets
    // whatever the providers return at that time.
    return newInstance(modelProvider.get(), filterTextWatcherProvider.get());
  }
}
