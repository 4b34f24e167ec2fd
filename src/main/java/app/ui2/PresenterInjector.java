/*
 * Dagger members injector for PinLockActivity. injectMembers takes one LockScreenManager from the
 * provider and stores it in the activity's pinManager field through injectProvider, which can also
 * be called directly with an existing instance.
 */
package app.ui2;

import app.lockscreen.LockScreenManager;

public final class PresenterInjector implements dagger.MembersInjector<PinLockActivity> {
  private final javax.inject.Provider<LockScreenManager> providerProvider;

  public PresenterInjector(javax.inject.Provider<LockScreenManager> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static dagger.MembersInjector<PinLockActivity> create(javax.inject.Provider<LockScreenManager> providerProvider) {
    return new PresenterInjector(providerProvider);
  }

  @Override
  public void injectMembers(PinLockActivity instance) {
    injectProvider(instance, providerProvider.get());
  }

  public static void injectProvider(PinLockActivity instance, LockScreenManager provider) {
    instance.pinManager = provider;
  }
}
