/*
 * Screen that takes a new pin twice and finishes with RESULT_OK once CreatePinViewModel reports
 * PIN_CREATED. The PinMode travels as an enum ordinal in the "intentType" extra and is read back
 * by getPinType, which picks the title and subtitle texts for each step. Two observers, one on the
 * pin step and one on the busy value, keep the back callback in step; while it is enabled, the
 * device back press calls retryPin instead of leaving. Hardware keys and the on-screen keyboard
 * both feed the same view model.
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

import state.ColorIds;
import app.state.ReportNavigator;
import app.state.ThemeColors;

import app.core2.SecureWindowObserver;

import res.LayoutIds;
import res.StringIds;

import app.databinding2.CreatePinBinding;

import app.lockscreen.KeyEventPinMapper;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * An activity for creating a new pin or changing the existing one. It uses
 * {@link CreatePinViewModel} to manage state.
 */
public class CreatePinActivity extends DaggerAppCompatActivity {

    /**
     * Only the ordinal goes into the intent, so the order of these constants is part of the extra
     * that createIntent writes and getPinType reads.
     */
    public enum PinMode {
        CREATE_NEW,
        CHANGE_PIN
    }

    /**
     * These package-private fields are filled by DaggerAppCompatActivity's injection during
     * onCreate, before their first use below.
     */
    SecureWindowObserver windowStyler;

    ViewModelProvider.Factory viewModelFactory;

    ReportNavigator themeHelper;

    LiveData<ThemeColors> themeData;

    KeyEventPinMapper keyHandler;

    private CreatePinViewModel viewModel;
    private CreatePinBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Creates and configures the view model before the binding, which takes it as its fragment
        // variable and keyboard listener.
        setupViewModel();
        windowStyler.applySecureFlag(getWindow());

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_create_pin);
        binding.setFragment(viewModel);
        binding.setState(themeData);
        binding.setLifecycleOwner(this);
        binding.keyboard.setListener(viewModel);
        binding.cancelButton.setOnClickListener(this::onCancelClick);

        themeData.observe(this, this::applyTheme);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CreatePinViewModel.class);
        // configure
        viewModel.setBusyValue(getPinType() == PinMode.CHANGE_PIN);
        // events
        viewModel.getPinState().observe(this, this::onPinStateChanged);
        // Both observers apply the same back-callback rule, one from the step and one from the
        // busy value; the busy value set above, true only for CHANGE_PIN, seeds it.
        viewModel.getBusy().observe(this, this::updateSubmitEnabled);
    }

    private void onPinStateChanged(CreatePinViewModel.CreatePinStep state) {
        if (state == null) return;
        renderPinState(state);

        // intercept back press while repeating the pin, or when not busy
        boolean busy = state == CreatePinViewModel.CreatePinStep.SECOND_PIN
                || state == CreatePinViewModel.CreatePinStep.PIN_NOT_EQUALS;
        // Boolean.FALSE.equals treats a null busy value like busy. For example, CHANGE_PIN at
        // FIRST_PIN has busy true, so the callback is off and back leaves the screen; at
        // SECOND_PIN it turns on and back calls retryPin. With CREATE_NEW, busy is false, so back
        // never leaves and only the cancel button does.
        backPressedCallback.setEnabled(busy || Boolean.FALSE.equals(viewModel.getBusyState().getValue()));

        switch (state) {
            // Only PIN_CREATED ends the screen; the other steps just re-render.
            case PIN_CREATED:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    private void updateSubmitEnabled(Boolean busy) {
        // A null step counts as neither repeat step, leaving the busy value alone to decide.
        CreatePinViewModel.CreatePinStep state = viewModel.getPinState().getValue();
        // intercept back press while repeating the pin, or when not busy
        boolean submitEnabled = state == CreatePinViewModel.CreatePinStep.SECOND_PIN
                || state == CreatePinViewModel.CreatePinStep.PIN_NOT_EQUALS;
        backPressedCallback.setEnabled(submitEnabled || !busy);
    }

    private void onCancelClick(View view) {
        // The cancel button is the way out while the back callback is enabled.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Intercepts device back button while retying pin. Below acts like a "Back" button inside
     * application.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        /**
         * Returns to the pin retry.
         */
        @Override
        public void handleOnBackPressed() {
            // Sends the flow back to a pin retry instead of closing the activity; which step
            // follows is up to the view model.
            viewModel.retryPin();
        }
    };

    private void applyTheme(ThemeColors colors) {
        binding.pinView.setColors(colors.getAccentColor());
    }

    // * * * * * * * * * * * * * * * * * states * * * * * * * * * * * * * * * * *

    private void renderPinState(CreatePinViewModel.CreatePinStep state) {
        // Steps not handled below, such as PIN_CREATED, leave the texts as they are.
        if (state == null) return;

        switch (state) {
            case FIRST_PIN:
                switch (getPinType()) {
                    case CREATE_NEW:
                        binding.title.setText(StringIds.app_pin_create_retry_hint);
                        // Each prompt's content description includes the pin length for
                        // accessibility services.
                        binding.title.setContentDescription(getString(StringIds.app_pin_retry_key_description, viewModel.pinLength));
                        binding.subtitle.setText(StringIds.app_pin_createdInfo);
                        binding.subtitle.setTextColor(getResources().getColor(ColorIds.app_green));
                        break;
                    case CHANGE_PIN:
                        binding.title.setText(StringIds.app_pin_change_retry_hint);
                        binding.title.setContentDescription(getString(StringIds.app_pin_retry_change_key_description, viewModel.pinLength));
                        // In CHANGE_PIN mode the first step shows no subtitle.
                        binding.subtitle.setText(null);
                        break;
                }
                break;
            case SECOND_PIN:
                binding.title.setText(StringIds.app_pin_repeat_hint);
                binding.title.setContentDescription(getString(StringIds.app_pin_retry_repeat_key_description, viewModel.pinLength));
                switch (getPinType()) {
                    case CREATE_NEW:
                        binding.subtitle.setText(StringIds.app_pin_createdInfo);
                        binding.subtitle.setTextColor(getResources().getColor(ColorIds.app_green));
                        break;
                    case CHANGE_PIN:
                        binding.subtitle.setText(null);
                        break;
                }
                break;
            case PIN_NOT_EQUALS:
                switch (getPinType()) {
                    case CREATE_NEW:
                        binding.title.setText(StringIds.app_pin_create_retry_hint);
                        break;
                    case CHANGE_PIN:
                        binding.title.setText(StringIds.app_pin_change_retry_hint);
                        break;
                }
                binding.subtitle.setText(StringIds.app_pin_invalid_retry);
                // themeData must hold a value here; the mismatch message uses the theme's error
                // color.
                binding.subtitle.setTextColor(themeData.getValue().getErrorColor());
                break;
        }
    }

    private PinMode getPinType() {
        // A missing extra means CREATE_NEW; an ordinal outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        int ordinal = getIntent().getIntExtra("intentType", PinMode.CREATE_NEW.ordinal());
        return PinMode.values()[ordinal];
    }

    // * * * * * * * * * * * * * * * * * Start * * * * * * * * * * * * * * * * *

    public static Intent createIntent(Context context, PinMode pinMode) {
        Intent intent = new Intent(context, CreatePinActivity.class);
        // Stored as the ordinal, so CHANGE_PIN becomes 1, which getPinType maps back through
        // values().
        intent.putExtra("intentType", pinMode.ordinal());
        return intent;
    }

    public static void start(Context context, PinMode pinMode) {
        context.startActivity(createIntent(context, pinMode));
    }

    public static void startForResult(Activity activity, PinMode pinMode, int requestCode) {
        activity.startActivityForResult(createIntent(activity, pinMode), requestCode);
    }

    public static void startForResultFromFragment(Fragment fragment, PinMode pinMode, int requestCode) {
        // The result is delivered to the fragment's onActivityResult.
        fragment.startActivityForResult(createIntent(fragment.getContext(), pinMode), requestCode);
    }

    public static void startNewTask(Context context, PinMode pinMode) {
        Intent intent = createIntent(context, pinMode);
        // NEW_TASK allows starting from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // * * * * * * * * * * * * * * * * * Input * * * * * * * * * * * * * * * * *

    /**
     * Forwards hardware key presses to the pin view model.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the mapper does not take fall through to default handling.
        return keyHandler.handleKeyEvent(event, viewModel) || super.onKeyDown(keyCode, event);
    }
}
