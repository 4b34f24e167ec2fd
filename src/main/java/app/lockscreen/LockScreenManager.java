/*
 * Decides whether the app must open the PIN-creation, lock or PIN-auth screen, and owns the stored
 * PIN state that decision reads. The PIN is stored encoded under one keystore alias and is checked
 * by decoding it and comparing text. checkLock and tryShowLock run showLockIfNeeded, which may
 * hand off to shouldLockOnTimeout, comparing elapsed realtime and this object's UUID with the
 * values saved at the last stop. The lockPending flag ties these together: it stops
 * onAppGoesToBackground from overwriting the saved time, and savePin and resetLock clear it.
 */
package app.lockscreen;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;

import app.barcode.sync.EnvironmentRepository;
import app.core2.SecureWindowObserver;
import app.core2.ServiceNowManager;

import com.beautycoder.pflockscreen.security.PFSecurityException;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.properties.UserRepository;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import com.beautycoder.pflockscreen.security.PFSecurityUtils;

import logging.Logger2;

public class LockScreenManager implements LifecycleObserver {
  /**
   * 300 seconds, that is 300000 ms; shouldLockOnTimeout locks only when the gap is strictly
   * greater than this.
   */
  private static final long LOCK_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(300);

  /** Digits in an app PIN. */
  private static final int PIN_LENGTH = 4;

  private final Context context;

  private final ServiceNowManager preferences;

  public final PinPreferences pinStore;

  private final SecureWindowObserver appConfig;

  private final FingerprintKeyManager lockTimer;

  private final EnvironmentRepository environments;

  private final PFSecurityUtils keyStore;
  private final FingerprintManagerCompat fingerprintManager;

  /**
   * Random per object, so any other manager, such as one built in a new process, differs from the
   * UUID saved by persistInstanceId, and shouldLockOnTimeout then locks.
   */
  public final String instanceId = UUID.randomUUID().toString();

  /**
   * skipPin makes showLockIfNeeded return false without opening anything; lockPending is set while
   * a PIN-auth prompt is outstanding.
   */
  private boolean skipPin, lockPending;

  LockScreenManager(Context context, ServiceNowManager preferences,
      PinPreferences pinStore, SecureWindowObserver appConfig, FingerprintKeyManager lockTimer,
      EnvironmentRepository environments, PFSecurityUtils keyStore) {
    this.context = context;
    this.preferences = preferences;
    this.pinStore = pinStore;
    this.appConfig = appConfig;
    this.fingerprintManager = FingerprintManagerCompat.from(this.context);
    this.lockTimer = lockTimer;
    this.environments = environments;
    this.keyStore = keyStore;
  }

  private void endSession() {
    pinStore.resetFingerprintAttempts();
  }

  private void clearLockPending() {
    lockPending = false;
  }

  private void persistInstanceId() {
    pinStore.savePinManagerUuid(instanceId);
  }

  private void openLockScreen() {
    LockScreenActivity.startNewTask(context);
  }

  private boolean isTimerActive() {
    return lockTimer.isCipherReady();
  }

  /**
   * Returns true only when a screen was opened. Mock environment, no skip, and debug or a
   * user-enabled PIN must all hold; then with no stored PIN the create flow starts, with one,
   * fewer than three attempts plus a matching user defer to the timeout check, and anything else
   * opens the lock screen.
   */
  private boolean showLockIfNeeded() {
    boolean mockEnvironment = preferences.isMockEnvironment();
    boolean debugEnabled = appConfig.isDebugEnabled();
    boolean pinEnabledByUser = pinStore.isPinEnabledByUser();
    if (mockEnvironment && !skipPin && (debugEnabled || pinEnabledByUser)) {
      if (hasStoredPin()) {
        if (getAttemptCount() < 3 && isEnvironmentMatch()) {
          return shouldLockOnTimeout();
        }
        openLockScreen();
        return true;
      }
      CreatePinActivity.startNewTask(context, CreatePinActivity.PinMode.CREATE_NEW);
      return true;
    }
    return false;
  }

  /**
   * Both the keystore alias and a non-empty stored PIN are needed; a PFSecurityException from the
   * alias lookup is logged and counts as no key.
   */
  private boolean hasStoredPin() {
    boolean keyExists = false;
    try {
      keyExists = keyStore.isKeystoreContainAlias("fp_pin_lock_screen_key_store");
    } catch (PFSecurityException e) {
      Logger2.logError(e);
    }
    return !TextUtils.isEmpty(pinStore.getPinCode()) && keyExists;
  }

  public boolean isLockActive() {
    boolean debugEnabled = appConfig.isDebugEnabled();
    boolean pinEnabledByUser = pinStore.isPinEnabledByUser();
    return hasStoredPin() && (debugEnabled || pinEnabledByUser);
  }

  public boolean isPinSkipped() {
    return skipPin;
  }

  public boolean isPinEnabled() {
    return pinStore.isTouchIdEnabled();
  }

  public void checkLock() {
    showLockIfNeeded();
  }

  /**
   * Clears the attempt counters, the pending flag and last activity, and saves this object's UUID,
   * so the next timeout check sees a matching instance.
   */
  public void resetLock() {
    clearTimestamps();
    endSession();
    clearLockPending();
    persistInstanceId();
    pinStore.clearLastActivity();
  }

  public void persistSettings() {
    if (isEnvironmentMatch()) pinStore.clearSession();
  }

  public void clearTimestamps() {
    if (isEnvironmentMatch()) pinStore.resetPinAttempts();
  }

  public void clearAttempts() {
    pinStore.clearPinUserId();
  }

  void setPinState(boolean enabled) {
    pinStore.setPinEnabledByUser(enabled);
  }

  public void setSkipPin(boolean skip) {
    skipPin = skip;
  }

  void updateLockState(boolean enabled) {
    resetLockTimer();
    pinStore.setTouchIdEnabled(enabled);
  }

  public void openAuthPin() {
    AuthPinActivity.start(context, true);
  }

  public void resetLockTimer() {
    lockTimer.enrollFingerprints();
  }

  public void clearPinData() {
    pinStore.incrementFingerprintAttempts();
  }

  /**
   * Returns the result of incrementPinAttempts on the store rather than a plain read;
   * getAttemptCount is the read, through getPinAttempts.
   */
  public int getFailedAttempts() {
    return pinStore.incrementPinAttempts();
  }

  public boolean canUseFingerprint() {
    return isFingerprintAvailable() && isPinEnabled() && isTimerActive();
  }

  /**
   * Decodes under the same alias savePin encodes with and compares the text exactly; a
   * PFSecurityException is logged and yields false.
   */
  public boolean verifyPin(String input) {
    String storedEncrypted = pinStore.getPinCode();
    try {
      String decrypted = keyStore.decode("fp_pin_lock_screen_key_store", storedEncrypted);
      return decrypted.equals(input);
    } catch (PFSecurityException e) {
      Logger2.logError(e);
    }
    return false;
  }

  // Asks for the PIN when the process changed since the app went to the background,
  // or when it stayed there longer than the timeout.
  public boolean shouldLockOnTimeout() {
    // With last = 1000 and now = 302000 the gap is 301000 ms, over the timeout, so it locks; last
    // = 0 turns the timeout test off, and now < last, as after the boot-based clock restarts,
    // counts as a different instance.
    long now = getElapsedRealtime();
    long last = pinStore.getLastActivity();
    String uuid = pinStore.getPinManagerUuid();
    boolean isFresh = last > 0;
    boolean isSameInstance = now >= last && TextUtils.equals(instanceId, uuid);
    boolean isTimedOut = isFresh && (now - last) > LOCK_TIMEOUT_MILLIS;
    boolean shouldLock = !isSameInstance || isTimedOut;
    if (shouldLock) {
      // Marking the prompt pending keeps onAppGoesToBackground from replacing the saved time until
      // savePin or resetLock clears the flag.
      lockPending = true;
      openAuthPin();
      return true;
    }
    return false;
  }

  public void savePin(String input) {
    try {
      // Encoded under the alias hasStoredPin checks; if encoding throws, the exception is logged
      // and none of the steps below run, so nothing is stored.
      String encryptedPin =
          keyStore.encode(context, "fp_pin_lock_screen_key_store", input, false);
      String userId = preferences.getPropertiesOrNull().getUserSysId();
      String userName = preferences.getPropertiesOrNull().getUserName();
      String instanceUrl = preferences.getEnvironmentId();
      pinStore.savePinCredentials(encryptedPin, userId, userName, instanceUrl);
      // Saving the id and clearing last activity keeps a fresh PIN from immediately triggering the
      // timeout prompt; a prompt still pending (a lock-out's, which the new PIN ends) is cleared, so
      // the next time in the background counts again.
      persistInstanceId();
      pinStore.clearLastActivity();
      clearLockPending();
    } catch (PFSecurityException e) {
      Logger2.logError(e);
    }
  }

  public boolean hasRemainingAttempts() {
    return pinStore.getFingerprintAttempts() < 2;
  }

  public int getPinLength() {
    return PIN_LENGTH;
  }

  public EnvironmentModel getEnvironment() {
    return environments.findEnvironment(pinStore.getPinInstanceUrl());
  }

  public String getUsername() {
    return preferences.getPropertiesOrNull().getUserName();
  }

  public FingerprintManagerCompat getFingerprintManager() {
    return fingerprintManager;
  }

  /**
   * Saves the stop time in elapsed realtime, which keeps counting through deep sleep, unless a
   * prompt is pending, so the gap is measured from the first stop.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onAppGoesToBackground() {
    if (!lockPending) {
      pinStore.saveLastActivity(getElapsedRealtime());
    }
  }

  public int getAttemptCount() {
    return pinStore.getPinAttempts();
  }

  public int getMaxPinAttempts() {
    return 3;
  }

  public int getMaxFingerprintAttempts() {
    return 6;
  }

  public long getElapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }

  public boolean tryShowLock() {
    return showLockIfNeeded();
  }

  public boolean isFingerprintAvailable() {
    return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
  }

  boolean hasPinSet() {
    return pinStore.isPinEnabledByUser();
  }

  public boolean isFingerprintOnly() {
    return appConfig.isDebugEnabled() && !hasStoredPin();
  }

  /**
   * True when the reset-PIN user id is empty (also when there are no user properties), equals the
   * stored PIN user id, or, with no stored id, equals the session user id; stored empty with reset
   * and session ids both "a1" passes the last test.
   */
  public boolean isEnvironmentMatch() {
    String storedUserId = pinStore.getPinUserId();
    UserRepository userProps = preferences.getPropertiesOrNull();
    String resetPinUserId = "";
    String sessionUserId = "";
    if (userProps != null) {
      sessionUserId = userProps.getUserSysId();
      resetPinUserId = userProps.getResetPinUserSysId();
    }
    boolean match = TextUtils.equals(resetPinUserId, storedUserId);
    boolean blank = TextUtils.isEmpty(resetPinUserId);
    boolean sessionFallback =
        (TextUtils.isEmpty(storedUserId) && TextUtils.equals(resetPinUserId, sessionUserId));
    return blank || match || sessionFallback;
  }
}
