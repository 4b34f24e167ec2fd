/*
 * Blocking screen opened when pin attempts run out or an SSO login names another user; it finishes
 * itself only after an SSO login by the matching user. The back press is always swallowed, and
 * onResume refreshes a badge with the stored username whenever the environment check fails. The
 * unlock button starts SSO with request code 100 and sets the pin manager's skip flag. The result
 * handler clears that flag and, on success with a matching environment, persists settings, opens
 * CreatePinActivity in CHANGE_PIN mode and finishes.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.auth.SSOLoginActivity;

import app.state.ReportNavigator;
import app.state.ThemeColors;

import app.core2.SecureWindowObserver;

import app.lockscreen.LockScreenManager;

import res.LayoutIds;
import res.StringIds;

import app.databinding2.StatusBarBinding;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * An activity that shows the lock screen. It intercepts the device back press.
 */
public class LockScreenActivity extends DaggerAppCompatActivity {

    /**
     * Filled by DaggerAppCompatActivity's injection during onCreate, like the other
     * package-private fields.
     */
    SecureWindowObserver windowStyler;

    LockScreenManager pinManager;

    ReportNavigator themeHelper;

    LiveData<ThemeColors> themeData;

    private StatusBarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowStyler.applySecureFlag(getWindow());

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_lock_screen);
        binding.setStatusData(themeData);
        binding.actionButton.setOnClickListener(this::onUnlockClick);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so after an SSO login that does not match, the badge shows again
        // with the current username.
        binding.badgeView.setText(getString(StringIds.app_auth_match, pinManager.getUsername()));
        binding.badgeView.setVisibility(pinManager.isEnvironmentMatch() ? View.GONE : View.VISIBLE);
    }

    private void onUnlockClick(View view) {
        startSsoLogin();
    }

    /**
     * Intercepts device back button and ignoring press while this activity is running.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        /**
         * Ignores back button while locked.
         */
        @Override
        public void handleOnBackPressed() {
        }
    };

    // * * * * * * * * * * * * * * * * * Auth * * * * * * * * * * * * * * * * *

    /**
     * After a successful SSO login, lets a matching user create a new pin.
     */
    private void onSsoLoginSuccess() {
        pinManager.setSkipPin(false);

        // On a mismatch nothing happens here and the activity stays open, with the badge from
        // onResume showing the mismatch.
        if (pinManager.isEnvironmentMatch()) {
            // valid user, unlock
            pinManager.persistSettings();
            // allow to create pin
            CreatePinActivity.start(this, CreatePinActivity.PinMode.CHANGE_PIN);
            finish();
        }
    }

    /**
     * Launches ServiceNow SSO authentication
     */
    private void startSsoLogin() {
        // The result comes back to onActivityResult with code 100, and the skip flag stays set
        // until then.
        SSOLoginActivity.startEnvironmentLogin(this, pinManager.getEnvironment(), true, 100);
        // prevent pin entry
        pinManager.setSkipPin(true);
    }

    // * * * * * * * * * * * * * * * * * Start * * * * * * * * * * * * * * * * *

    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, LockScreenActivity.class);
        // NEW_TASK allows starting from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LockScreenActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // auth success
            onSsoLoginSuccess();
        } else {
            if (requestCode == 100) {
                // A cancelled or failed login clears the skip flag again.
                pinManager.setSkipPin(false);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
