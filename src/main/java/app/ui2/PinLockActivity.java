package app.ui2;

import app.lockscreen.LockScreenManager;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

/**
 * Base for screens behind the app's PIN: each time one comes to the front, the lock screen manager
 * decides whether PIN creation, the PIN prompt or the lock screen must be shown first.
 */
public abstract class PinLockActivity extends DaggerAppCompatActivity {

  /** Written by PresenterInjector, so it must not be private. */
  @Inject
  public LockScreenManager pinManager;

  @Override
  protected void onResume() {
    super.onResume();
    pinManager.checkLock();
  }
}
