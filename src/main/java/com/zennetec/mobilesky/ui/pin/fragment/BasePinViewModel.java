/*
 * Shared PIN entry logic for view models driven by a PinKeyboardView. Digits accumulate in a
 * buffer up to the PIN length read from LockScreenManager, and the buffer is mirrored to
 * pinDisplay. A full buffer is handed to the subclass's onPinSubmitted after a short timer on the
 * main thread. In parallel, the inner FingerprintCallback listens through FingerprintManagerCompat
 * and routes success and failure back to overridable hooks, clearing PIN data through the
 * repository and posting error text to errorMessage. The cancellation signal and the pending timer
 * are shared state that onCleared releases.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;

import io.reactivex.rxjava3.disposables.Disposable;


import app.input.KeyReporter;

import java.util.concurrent.TimeUnit;

import app.livedata.BooleanLiveData;

import app.lockscreen.LockScreenManager;

import logging.Logger;

import io.reactivex.rxjava3.core.Completable;

import res.StringIds;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public abstract class BasePinViewModel extends AndroidViewModel implements PinKeyboardView.Listener {

    protected final LockScreenManager repository;
    /**
     * Read once from the repository at construction, so later changes there are not seen by this
     * view model.
     */
    protected final int pinLength;
    private final BooleanLiveData authResults;
    private final MutableLiveData<String> pinDisplay;

    /**
     * Holds the digits typed so far. It never grows past pinLength, since onDigit only appends
     * below that limit.
     */
    private StringBuilder pinBuffer;

    private final FingerprintCallback authCallback;

    private boolean fingerprintEnabled;
    private final MutableLiveData<String> errorMessage;
    private CancellationSignal cancellationSignal;

    private final MutableLiveData<Boolean> busyState;
    private final KeyReporter haptics;
    /**
     * Non-null only while a submission is scheduled. It doubles as the guard that keeps a full
     * buffer from being submitted twice.
     */
    private Disposable pinCheckTimer;

    final LiveData<Boolean> busy;

    BasePinViewModel(Application application, LockScreenManager repository) {
        super(application);
        this.pinBuffer = new StringBuilder();
        this.authResults = new BooleanLiveData();
        this.pinDisplay = new MutableLiveData<>();
        this.repository = repository;
        this.errorMessage = new MutableLiveData<>();
        this.authCallback = new FingerprintCallback(repository.getFingerprintManager());
        this.pinLength = repository.getPinLength();

        this.busyState = new MutableLiveData<>(false);
        this.busy = this.busyState;
        this.haptics = new KeyReporter(getApplication());
        // Starts the display as an empty string so observers never see null before the first key.
        this.pinDisplay.setValue("");
    }

    void setBusyValue(boolean state) {
        // postValue allows calls from background threads; the value reaches observers later on the
        // main thread.
        busyState.postValue(state);
    }

    void setFingerprintEnabled(boolean value) {
        this.fingerprintEnabled = value;
    }

    protected abstract void onPinSubmitted(String authPin);

    /**
     * Called for each rejected fingerprint. PIN data is cleared every time, and once the
     * repository reports no attempts left, listening stops and a retry-later message is shown.
     */
    protected void onFingerprintFailed() {
        repository.clearPinData();
        if (!repository.hasRemainingAttempts()) {
            // Last attempt was the last one - disable listening for fingerprint
            stopFingerprintAuth();
            setErrorMessage(getApplication().getString(StringIds.error_try_again_shortly));
        }
    }

    protected void setErrorMessage(String value) {
        this.errorMessage.setValue(value);
    }

    protected void onFingerprintSucceeded() {
    }

    public BooleanLiveData getAuthResults() {
        return authResults;
    }

    public void startFingerprintAuth() {
        if (repository.canUseFingerprint()) {
            // authResults turns true as soon as fingerprint use is possible, even when no attempts
            // remain and listening is not started.
            authResults.setValue(true);
            if (repository.hasRemainingAttempts()) {
                authCallback.startListening();
            } else {
                setErrorMessage(getApplication().getString(StringIds.error_try_again_shortly));
            }
        }
    }

    public void stopFingerprintAuth() {
        authCallback.stopListening();
    }

    protected void updatePinDisplay() {
        pinDisplay.setValue(pinBuffer.toString());
    }

    @Override
    public void onDigit(char digit) {
        // Prevent entering more than the max number of digits
        haptics.reportKey(digit);
        if (pinBuffer.length() < pinLength) {
            pinBuffer.append(digit);
            updatePinDisplay();
        }

        // When we've hit the max number of digits, start a timer to gather
        // any other quick key presses,
        // then ask the owner to check the complete string as a pin value
        if (pinBuffer.length() >= pinLength && pinCheckTimer == null) {
            // Example with pinLength 4: the fourth digit schedules submission 100 ms later. A
            // fifth press inside that window is still reported to haptics but dropped, because the
            // buffer is full and the timer is already set.
            pinCheckTimer = Completable.timer(100L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::submitPin, Logger::logException);
        }
    }

    @Override
    public void onDelete() {
        // Deleting from an empty buffer does nothing but still refreshes the display.
        if (pinBuffer.length() > 0) pinBuffer.deleteCharAt(pinBuffer.length() - 1);
        updatePinDisplay();
    }

    private void submitPin() throws Throwable {
        onPinSubmitted(pinBuffer.toString());
        // Resetting the field lets the next full buffer schedule a new submission.
        pinCheckTimer = null;
    }

    @Override
    protected void onCleared() {
        stopFingerprintAuth();
        if (pinCheckTimer != null) {
            // Disposing drops a pending submission, so onPinSubmitted is not called on a cleared
            // view model.
            pinCheckTimer.dispose();
            pinCheckTimer = null;
        }
    }

    class FingerprintCallback extends FingerprintManagerCompat.AuthenticationCallback {
        private final FingerprintManagerCompat fingerprintManager;

        public FingerprintCallback(FingerprintManagerCompat fingerprintManager) {
            this.fingerprintManager = fingerprintManager;
        }

        public void startListening() {
            Logger.debug("startListeningForFingerprint()");
            errorMessage.setValue(null);
            cancellationSignal = new CancellationSignal();
            // The outer authCallback receives the results. Each start creates a fresh
            // CancellationSignal, so a later stopListening cancels only the current request.
            fingerprintManager.authenticate(null, 0, cancellationSignal, authCallback, null);
        }

        public void stopListening() {
            if (cancellationSignal != null) {
                Logger.debug("stopListeningForFingerprint()");
                cancellationSignal.cancel();
                // Nulling the signal makes repeated stop calls harmless.
                cancellationSignal = null;
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            Logger.debug("onAuthenticationError {%d, %s}", errorCode, errString);
            // There are a lot of different errorCode values that indicate something bad happened
            switch (errorCode) {
                // Cancellation skips clearing PIN data and leaves the error message unchanged.
                case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                    // Cancellation is ignored
                    break;
                case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                    repository.clearPinData();
                    setErrorMessage(getApplication().getString(StringIds.error_try_again_shortly));
                    break;
                default:
                    repository.clearPinData();
                    setErrorMessage(errString.toString());
                    break;
            }

            if (!repository.hasRemainingAttempts()) {
                // Last attempt was not successful. Disable listening for fingerprint
                stopListening();
            }
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            onFingerprintSucceeded();
        }

        @Override
        public void onAuthenticationFailed() {
            onFingerprintFailed();
        }
    }

    public void clearPin() {
        // Replaces the buffer rather than emptying it; the display then shows an empty string.
        pinBuffer = new StringBuilder();
        updatePinDisplay();
    }

    public LiveData<Boolean> getBusy() {
        return busy;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }


    public int getPinLength() {
        return pinLength;
    }

    public LiveData<String> getPinDisplay() {
        return pinDisplay;
    }

    /**
     * Returns the same object as getBusy.
     */
    public LiveData<Boolean> getBusyState() {
        return busyState;
    }

    public boolean isFingerprintEnabled() {
        return fingerprintEnabled;
    }
}
