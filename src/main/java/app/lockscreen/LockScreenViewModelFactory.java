/*
 * Dagger factory for LockScreenViewModel: each get call builds a new view model from one
 * SecureWindowObserver and one LockScreenManager drawn from its providers, so the seeded LiveData
 * values reflect the manager's state at that moment. create builds the factory from the two
 * providers.
 */
package app.lockscreen;

import app.core2.SecureWindowObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenViewModelFactory implements Factory<LockScreenViewModel> {
  private final Provider<SecureWindowObserver> appConfigProvider;

  private final Provider<LockScreenManager> lockManagerProvider;

  public LockScreenViewModelFactory(Provider<SecureWindowObserver> appConfigProvider,
      Provider<LockScreenManager> lockManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.lockManagerProvider = lockManagerProvider;
  }

  public static LockScreenViewModelFactory create(Provider<SecureWindowObserver> appConfigProvider,
      Provider<LockScreenManager> lockManagerProvider) {
    return new LockScreenViewModelFactory(appConfigProvider, lockManagerProvider);
  }

  /**
   * Public route to the package-private view model constructor for code outside the package.
   */
  public static LockScreenViewModel newInstance(SecureWindowObserver appConfig,
      LockScreenManager lockManager) {
    return new LockScreenViewModel(appConfig, lockManager);
  }

  @Override
  public LockScreenViewModel get() {
    return newInstance(appConfigProvider.get(), lockManagerProvider.get());
  }
}
