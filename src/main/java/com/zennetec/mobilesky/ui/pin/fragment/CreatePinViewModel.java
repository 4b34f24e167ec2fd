package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import app.livedata.SingleEventLiveData;
import app.lockscreen.LockScreenManager;

/**
 * Drives PIN creation: the user enters a PIN, enters it again, and the PIN is saved only when both
 * entries match.
 */
public class CreatePinViewModel extends BasePinViewModel {

    private String enteredPin;
    private final SingleEventLiveData<CreatePinStep> pinState = new SingleEventLiveData<>();


    /**
     * Creation never uses fingerprint and starts idle, on the first entry step.
     */
    CreatePinViewModel(Application application, LockScreenManager repository) {
        super(application, repository);
        setBusyValue(false);
        setFingerprintEnabled(false);
        pinState.setValue(CreatePinStep.FIRST_PIN);
    }

    private void setPinState(CreatePinStep step) {
        pinState.setValue(step);
    }

    LiveData<CreatePinStep> getPinState() {
        return pinState;
    }

    /**
     * Saves before publishing PIN_CREATED, so observers reacting to that step find the PIN already
     * stored.
     */
    private void completePinCreation(String authPin) {
        repository.savePin(authPin);
        setPinState(CreatePinStep.PIN_CREATED);
    }

    private CreatePinStep readPinState() {
        return pinState.getValue();
    }

    @Override
    protected void onPinSubmitted(String authPin) {
        // An empty or null first entry means we are on the first pass, so this submission becomes
        // the first PIN.
        if (TextUtils.isEmpty(enteredPin)) {
            // User has just entered first pin
            enteredPin = authPin;
            setPinState(CreatePinStep.SECOND_PIN);
            // Clear and let the user enter a second time
            clearPin();
        } else if (TextUtils.equals(enteredPin, authPin)) {
            // User has entered the pin a second time, and it matches the first
            completePinCreation(authPin);
        } else {
            // User has entered the pin a second time, but it doesn't match the first
            enteredPin = null; // forget about what the user first entered
            // A mismatch sends the flow back to a fresh first entry rather than asking only for
            // the second one again.
            clearPin(); // clear what was last entered
            setPinState(CreatePinStep.PIN_NOT_EQUALS); // let the user try again
        }
    }

    /**
     * Restarts from the first entry; returns false and changes nothing while on FIRST_PIN or after
     * PIN_CREATED.
     */
    public boolean retryPin() {
        boolean retry = false;
        // we can only retry the pin if we're enter the second pin
        // or after we get the results that the second pin does not match the first
        final boolean canRetry = readPinState() == CreatePinStep.SECOND_PIN
                || readPinState() == CreatePinStep.PIN_NOT_EQUALS;
        if (canRetry) {
            enteredPin = null; // forget about what the user first entered
            clearPin(); // clear what was last entered
            setPinState(CreatePinStep.FIRST_PIN);
            retry = true;
        }

        return retry;
    }

    public enum CreatePinStep {
        FIRST_PIN, // User still needs to enter PIN once
        SECOND_PIN, // User still needs to enter PIN twice
        PIN_CREATED, // User created pin successfully!
        PIN_NOT_EQUALS // User didn't enter the same pin twice
    }
}
