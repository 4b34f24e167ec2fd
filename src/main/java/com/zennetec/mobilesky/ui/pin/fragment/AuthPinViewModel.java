package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;

import androidx.lifecycle.LiveData;

import res.StringIds;

import app.livedata.SingleEventLiveData2;

import app.lockscreen.LockScreenManager;

/**
 * View model that manages {@link AuthPinActivity} state. It observes fingerprint events to update
 * the ui.
 */
public class AuthPinViewModel extends BasePinViewModel {

    public enum AuthState {
        START, FAILED, SUCCESS, BLOCKED
    }

    /**
     * Single-event LiveData, so the START value set in the constructor is a state that is
     * delivered once.
     */
    private SingleEventLiveData2<AuthState> stateData = new SingleEventLiveData2<>();

    AuthPinViewModel(Application application, LockScreenManager lockScreenManager) {
        super(application, lockScreenManager);
        stateData.setValue(AuthState.START);
    }

    private void setState(AuthState state) {
        stateData.setValue(state);
    }

    // * * * * * * * * * * * * * * * * * events * * * * * * * * * * * * * * * * *

    /**
     * User tried to login with existing pin but pin failed. Will reset pin, and message it up to the
     * ui with user attempts left.
     */
    private void onAuthFailed() {
        int attempts = repository.getFailedAttempts();

        // Blocks once the failed count reaches the maximum; fingerprint listening is stopped so it
        // cannot unlock afterwards.
        if (attempts >= repository.getMaxPinAttempts()) {
            // no attempts left when fails, cancel everything
            setState(AuthState.BLOCKED);
            stopFingerprintAuth();
        } else {
            clearPin();
            setState(AuthState.FAILED);
        }
    }

    private void onAuthSuccess() {
        setState(AuthState.SUCCESS);
        // reset the lock, keep the pin
        repository.resetLock();
        stopFingerprintAuth();
    }

    // * * * * * * * * * * * * * * * * * current state * * * * * * * * * * * * * * * * *

    @Override
    protected void onFingerprintFailed() {
        setErrorMessage(getApplication().getString(StringIds.app_fingerprint_not_recognized));
        super.onFingerprintFailed();
    }

    @Override
    protected void onFingerprintSucceeded() {
        onAuthSuccess();
    }

    @Override
    protected void onPinSubmitted(String key) {
        if (repository.verifyPin(key)) {
            // reset any failed attempts
            repository.resetLockTimer();
            onAuthSuccess();
        } else {
            // failed entry, should reset key
            onAuthFailed();
        }
    }

    public LiveData<AuthState> getStateData() {
        return stateData;
    }

    /**
     * Based on getAttemptCount, whereas onAuthFailed compares getFailedAttempts; the two counters
     * may differ.
     */
    public int getRemainingAttempts() {
        return repository.getMaxPinAttempts() - repository.getAttemptCount();
    }

    public int getMaxAttempts() {
        return repository.getMaxPinAttempts();
    }
}
