/*
 * Holds the PIN-settings screen state as three BooleanLiveData values seeded from
 * LockScreenManager at construction; its setters write through to the manager before updating the
 * matching value.
 */
package app.lockscreen;

import androidx.lifecycle.ViewModel;

import app.core2.SecureWindowObserver;
import app.livedata.BooleanLiveData;

public class LockScreenViewModel extends ViewModel {
  private final LockScreenManager lockManager;

  private final BooleanLiveData pinRequired = new BooleanLiveData();

  private final BooleanLiveData fingerprintAvailable = new BooleanLiveData();

  private final BooleanLiveData pinEnabled = new BooleanLiveData();

  private final boolean secureOnly;

  LockScreenViewModel(SecureWindowObserver secureWindowObserver, LockScreenManager lockManager) {
    this.lockManager = lockManager;
    // Read once here; later changes to the debug flag are not reflected by isSecureOnly.
    this.secureOnly = secureWindowObserver.isDebugEnabled();

    pinRequired.setValue(lockManager.hasPinSet());
    fingerprintAvailable.setValue(lockManager.isFingerprintAvailable());
    pinEnabled.setValue(lockManager.isPinEnabled());

    // Every value set on pinEnabled goes to updateLockState, which resets the lock timer and then
    // saves the touch-id flag.
    pinEnabled.observeForever(enabled -> lockManager.updateLockState(enabled));
  }

  public void disablePinLock() {
    lockManager.setPinState(false);
    // Only disabling calls persistSettings, which clears the session when the stored user matches.
    lockManager.persistSettings();
    pinRequired.setValue(false);
  }

  public void enablePinLock() {
    lockManager.setPinState(true);
    pinRequired.setValue(true);
  }

  public BooleanLiveData getPinEnabledLiveData() {
    return pinEnabled;
  }

  public BooleanLiveData getFingerprintAvailableLiveData() {
    return fingerprintAvailable;
  }

  public boolean isPinRequired() {
    return lockManager.hasPinSet();
  }

  public BooleanLiveData getPinRequiredLiveData() {
    return pinRequired;
  }

  public boolean isSecureOnly() {
    return secureOnly;
  }

  public boolean isLockActive() {
    return lockManager.isLockActive();
  }
}
