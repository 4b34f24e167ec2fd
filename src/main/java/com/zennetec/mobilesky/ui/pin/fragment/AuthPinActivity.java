/*
 * Pin entry screen that reports success to its caller with RESULT_OK, opens the lock screen when
 * attempts run out, and offers an SSO login as a way to reset the pin. onCreate builds the
 * AuthPinViewModel first, configured from the "can_reset" extra, then binds the layout, wiring the
 * on-screen keyboard and hardware keys to the view model and rendering its state and error
 * messages. The view model's busy value decides whether the device back press is swallowed.
 * Fingerprint listening runs only between onResume and onPause, and the SSO path uses request code
 * 100 with the pin manager's skip flag set around the login.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.auth.SSOLoginActivity;

import app.state.ThemeColors;
import app.state.ReportNavigator;

import app.core2.SecureWindowObserver;

import app.lockscreen.KeyEventPinMapper;
import app.lockscreen.LockScreenManager;

import res.LayoutIds;
import res.PluralIds;
import res.StringIds;

import app.databinding2.PinEntryBinding;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * An activity for entering pin by the user.
 *
 * <p>
 * Pin length is defined in the repository, which also defines maximum number invalid attempts.
 */
public class AuthPinActivity extends DaggerAppCompatActivity {

    /**
     * This and the other package-private fields are filled by DaggerAppCompatActivity's injection
     * in onCreate, ahead of their first use here.
     */
    SecureWindowObserver windowStyler;

    ViewModelProvider.Factory viewModelFactory;

    LockScreenManager pinManager;

    ReportNavigator themeHelper;

    LiveData<ThemeColors> themeData;

    KeyEventPinMapper keyHandler;

    private AuthPinViewModel viewModel;
    private PinEntryBinding binding;

    /**
     * A missing extra counts as false, which gives the setup with fingerprint off and busy.
     */
    private boolean hasResetFlag() {
        return getIntent().getBooleanExtra("can_reset", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the binding is created, since the binding and the keyboard listener both
        // take this view model.
        initViewModel();
        windowStyler.applySecureFlag(getWindow());

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_auth_pin);
        binding.setPinFragment(viewModel);
        binding.setState(themeData);
        binding.setLifecycleOwner(this);
        binding.iconImage.setOnClickListener(this::onCancelClick);
        binding.backButton.setOnClickListener(this::onSsoClick);
        binding.keyboardView.setListener(viewModel);

        themeData.observe(this, this::applyTheme);
        // The busy value reaches updateBackCallback only once the activity is started, so until
        // then the callback keeps its initial enabled state.
        viewModel.getBusy().observe(this, this::updateBackCallback);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AuthPinViewModel.class);
        // configure
        if (hasResetFlag()) {
            // With can_reset true, fingerprint is on and the screen is not busy, so back is
            // swallowed; otherwise fingerprint is off and busy is true, so back leaves the screen.
            viewModel.setFingerprintEnabled(true);
            viewModel.setBusyValue(false);
        } else {
            viewModel.setFingerprintEnabled(false);
            viewModel.setBusyValue(true);
        }
        // events
        viewModel.getStateData().observe(this, this::renderAuthState);
        viewModel.getErrorMessage().observe(this, this::setDisplayText);
    }

    private void renderAuthState(AuthPinViewModel.AuthState s) {
        if (s == null) return;
        // Set on every state change; the pin length is filled into the description read by
        // accessibility services.
        binding.errorText.setContentDescription(getString(StringIds.app_pin_invalid_key_description, viewModel.pinLength));

        switch (s) {
            case START:
                // show the remaining attempts once an attempt has failed
                int remainingAttempts = viewModel.getRemainingAttempts();
                // Remaining is max minus the attempt count, so the title changes only after a
                // counted attempt: with max 5 and count 2 it shows 3 left in the error color,
                // while count 0 gives 5, which is not below 5, and the title keeps its text.
                if (remainingAttempts < viewModel.getMaxAttempts()) {
                    binding.titleText.setText(getResources().getQuantityString(PluralIds.app_auth_left, remainingAttempts, remainingAttempts));
                    binding.titleText.setTextColor(themeData.getValue().getErrorColor());
                }
                break;
            case FAILED:
                // show error on failed attempt
                binding.pinView.clearAndVibrate(true);
                // Shows the same remaining count as START, using the plural form for that number.
                int attemptsLeft = viewModel.getRemainingAttempts();
                binding.titleText.setText(getResources().getQuantityString(PluralIds.app_auth_left, attemptsLeft, attemptsLeft));
                binding.titleText.setTextColor(themeData.getValue().getErrorColor());
                break;
            case SUCCESS:
                // The caller sees RESULT_OK; SecuritySettingsActivity goes on to changing the pin
                // for code 444.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case BLOCKED:
                // No result is set here, so a caller waiting for a result gets RESULT_CANCELED
                // while the lock screen takes over.
                LockScreenActivity.start(this);
                finish();
                break;
        }
    }

    private void setDisplayText(String text) {
        binding.hintText.setText(text);
    }

    private void onCancelClick(View view) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void onSsoClick(View view) {
        startSsoLogin();
    }

    private void applyTheme(ThemeColors colors) {
        binding.pinView.setColors(colors.getAccentColor());
    }

    /**
     * Swallows the device back button while enabled, that is while not busy.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        /**
         * Ignores the back button.
         */
        @Override
        public void handleOnBackPressed() {
        }
    };

    private void updateBackCallback(Boolean busy) {
        // When not busy, the callback is enabled and swallows back; when busy, it is disabled, so
        // back falls through to the default and finishes the activity without a result.
        backPressedCallback.setEnabled(!busy);
    }

    // * * * * * * * * * * * * * * * * * Auth * * * * * * * * * * * * * * * * *

    /**
     * After a successful SSO login, lets a matching user create a new pin; otherwise the lock
     * screen is shown.
     */
    private void onSsoLoginSuccess() {
        // The skip flag set by startSsoLogin is cleared first, whatever the environment check
        // returns.
        pinManager.setSkipPin(false);

        if (pinManager.isEnvironmentMatch()) {
            // valid user, unlock
            pinManager.persistSettings();
            // allow to create pin
            CreatePinActivity.start(this, CreatePinActivity.PinMode.CHANGE_PIN);
        } else {
            // invalid user account. Keep locked and show message that wrong user was given
            LockScreenActivity.start(this);
        }
        // Finishes on both paths without setting a result, so a caller waiting for a result sees
        // RESULT_CANCELED.
        finish();
    }

    /**
     * Launches ServiceNow SSO authentication
     */
    private void startSsoLogin() {
        // Request code 100 routes the login result back to onActivityResult here, which clears the
        // skip flag on every outcome.
        SSOLoginActivity.startEnvironmentLogin(this, pinManager.getEnvironment(), true, 100);
        // prevent pin entry
        pinManager.setSkipPin(true);
    }

    // * * * * * * * * * * * * * * * * * Start * * * * * * * * * * * * * * * * *

    public static void startForResult(Activity activity, boolean canRestoreSession, int requestCode) {
        Intent intent = new Intent(activity, AuthPinActivity.class);
        // canRestoreSession becomes the "can_reset" extra that hasResetFlag reads.
        intent.putExtra("can_reset", canRestoreSession);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResultFromFragment(Fragment fragment, boolean canRestoreSession, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AuthPinActivity.class);
        intent.putExtra("can_reset", canRestoreSession);
        // The result is delivered to the fragment's onActivityResult rather than the activity's.
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, boolean canRestoreSession) {
        Intent intent = new Intent(context, AuthPinActivity.class);
        intent.putExtra("can_reset", canRestoreSession);
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful SSO result with code 100 is handled here; any other code 100 result clears
        // pin skipping, and everything else goes to the superclass.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // auth success
            onSsoLoginSuccess();
        } else {
            if (requestCode == 100) {
                // A cancelled or failed login clears the skip flag so pin entry works again.
                pinManager.setSkipPin(false);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // * * * * * * * * * * * * * * * * * Input * * * * * * * * * * * * * * * * *

    /**
     * Forwards hardware key presses to the pin view model.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the mapper does not take the key, default handling runs, so keys it ignores keep
        // their normal behavior.
        return keyHandler.handleKeyEvent(event, viewModel) || super.onKeyDown(keyCode, event);
    }

    // * * * * * * * * * * * * * * * * * Life-cycle * * * * * * * * * * * * * * * * *

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so the fingerprint sensor is listened to only while this screen is
        // in the foreground.
        viewModel.stopFingerprintAuth();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.startFingerprintAuth();
    }
}
