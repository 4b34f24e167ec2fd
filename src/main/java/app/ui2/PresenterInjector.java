package app.ui2;

import app.lockscreen.LockScreenManager;

public final class PresenterInjector implements dagger.MembersInjector<PinLockActivity> {
  /**
   * Assigns the lock manager straight into the activity's field; it must not be private.
   */
  public static void injectProvider(PinLockActivity instance, LockScreenManager provider) {
    instance.pinManager = provider;
  }
}
