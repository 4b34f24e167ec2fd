/*
 * Screen that turns the pin lock on or off and lets the user change the pin, chaining pin
 * activities through request codes. Turning the lock on starts CreatePinActivity for code 555 and
 * enables the lock only when it returns RESULT_OK; turning it off calls disablePinLock directly.
 * Changing the pin first goes through AuthPinActivity for code 444 when the lock is active, then
 * CreatePinActivity for code 333, whose RESULT_OK shows a success snackbar. The data binding gets
 * the view model, the theme and the pin-enabled LiveData, and observes them with this activity as
 * lifecycle owner.
 */
package com.zennetec.mobilesky.ui.pin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.ui.Severity;

import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.utils.CustomSnackbar;

import app.state.ThemeColors;
import app.state.ReportNavigator;

import app.ui2.PinLockActivity;

import app.core2.SecureWindowObserver;

import res.LayoutIds;
import res.StringIds;

import app.databinding2.SwitchBinding;

import app.lockscreen.LockScreenViewModel;

/**
 * Activity that switches pin lock on and off. If the pin is active, then the current pin must be
 * entered to change it.
 */
public class SecuritySettingsActivity extends PinLockActivity {

    /**
     * This and the other package-private fields below are assigned by
     * SecuritySettingsActivity_MembersInjector and must be set before onCreate reads them.
     */
    LiveData<Boolean> pinEnabledData;

    SecureWindowObserver windowStyler;

    LiveData<ThemeColors> themeData;

    ReportNavigator themeHelper;

    ViewModelProvider.Factory viewModelFactory;

    private SwitchBinding binding;
    private LockScreenViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowStyler.applySecureFlag(getWindow());

        // The factory supplies the LockScreenViewModel, scoped to this activity so the same
        // instance survives configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LockScreenViewModel.class);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_security_settings);
        binding.setModel(viewModel);
        binding.setItemStyleLive(themeData);
        binding.setHighlightedLive(pinEnabledData);
        // Without a lifecycle owner, changes in the bound LiveData values would not reach the
        // layout.
        binding.setLifecycleOwner(this);
        binding.titleView.setOnClickListener(this::onChangePinClick);
        binding.textView.setOnClickListener(this::onAuthClick);
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like the device back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // * * * * * * * * * * * * * * * * * Action * * * * * * * * * * * * * * * * *

    /**
     * Toggles the pin lock. Enabling it first asks for a new pin.
     */
    private void onChangePinClick(View view) {
        // isPinRequired decides the direction: true turns the lock off at once, false asks for a
        // new pin first.
        if (viewModel.isPinRequired()) {
            // disable pin
            viewModel.disablePinLock();
        } else {
            // enable pin
            CreatePinActivity.startForResult(this, CreatePinActivity.PinMode.CHANGE_PIN, 555);
        }
    }

    /**
     * If user is successfully authenticated, creates new pin so user could change pin or edit given
     * pin.
     */
    private void onAuthClick(View view) {
        // canRestoreSession is false here, so AuthPinActivity starts with fingerprint off and
        // busy, and its back press is not swallowed; leaving that way returns RESULT_CANCELED,
        // which case 444 ignores.
        if (viewModel.isLockActive()) {
            AuthPinActivity.startForResult(this, false, 444);
        } else {
            startChangePin();
        }
    }

    private void startChangePin() {
        CreatePinActivity.startForResult(this, CreatePinActivity.PinMode.CHANGE_PIN, 333);
    }

    // * * * * * * * * * * * * * * * * * Toolbar * * * * * * * * * * * * * * * * *

    private void setupToolbar() {
        setSupportActionBar(binding.contentBinding.toolbar);
        binding.contentBinding.primaryText.setText(StringIds.app_back);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    // * * * * * * * * * * * * * * * * * Toast * * * * * * * * * * * * * * * * *

    private void showMessage(int message) {
        // themeData must hold a value here, since its current value is passed to the snackbar.
        CustomSnackbar.fromResource(message, Severity.SUCCESS, themeData.getValue()).showOn(binding.getRoot());
    }

    // * * * * * * * * * * * * * * * * * Results * * * * * * * * * * * * * * * * *

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 333:
                // pin has been changed
                if (resultCode == RESULT_OK) {
                    showMessage(StringIds.app_pin_create_success);
                }
                break;
            case 444:
                // pin authentication required before create
                if (resultCode == RESULT_OK) {
                    startChangePin();
                }
                break;
            case 555:
                // new pin has been created, enable the lock
                if (resultCode == RESULT_OK) {
                    viewModel.enablePinLock();
                }
                // Only code 555 also passes its result on to the superclass; codes 333 and 444
                // stop here.
                super.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
