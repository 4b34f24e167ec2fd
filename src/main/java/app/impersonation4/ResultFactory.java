/*
 * Creates an ImpersonationViewModel on each get call from an ImpersonationManager and an
 * ImpersonateUtils, both taken from their providers at that moment.
 */
package app.impersonation4;

import app.impersonation2.ImpersonationManager;
import dagger.internal.Factory;

public final class ResultFactory implements Factory<ImpersonationViewModel> {
  private final javax.inject.Provider<ImpersonationManager> dataProvider;

  private final javax.inject.Provider<ImpersonateUtils> filterTextWatcherProvider;

  public ResultFactory(javax.inject.Provider<ImpersonationManager> dataProvider,
      javax.inject.Provider<ImpersonateUtils> filterTextWatcherProvider) {
    this.dataProvider = dataProvider;
    this.filterTextWatcherProvider = filterTextWatcherProvider;
  }

  public static ResultFactory create(javax.inject.Provider<ImpersonationManager> dataProvider,
      javax.inject.Provider<ImpersonateUtils> filterTextWatcherProvider) {
    return new ResultFactory(dataProvider, filterTextWatcherProvider);
  }

  /**
   * Static path usable without a factory instance when both dependencies are already resolved.
   */
  public static ImpersonationViewModel newInstance(ImpersonationManager impersonationManager,
      ImpersonateUtils filterTextWatcher) {
    return new ImpersonationViewModel(impersonationManager, filterTextWatcher);
  }

  @Override
  public ImpersonationViewModel get() {
    // Both providers are asked anew on every call, so whether the same ImpersonationManager comes
    // back depends on that provider.
    return newInstance(dataProvider.get(), filterTextWatcherProvider.get());
  }
}
