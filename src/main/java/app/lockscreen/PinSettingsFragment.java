/*
 * Runs the pin lock settings screen as a series of pin activities that each report back through
 * onActivityResult. Every flow starts an activity with its own request code, and the code chosen
 * decides the next step once the result is RESULT_OK: show a success message, open pin creation,
 * or enable the lock. The view model reports whether a pin is required and whether the lock is
 * active, and it carries out enabling and disabling. Its pin-enabled LiveData drives the switch's
 * highlighted state.
 */
package app.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.utils.CustomSnackbar;

import app.databinding2.SwitchBinding;
import app.safeargs.SafeArgsDaggerSupportFragment;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import app.ui.Severity;
import res.LayoutIds;
import res.StringIds;

/**
 * The security settings screen inside the menu: switches the pin lock on and off, like
 * SecuritySettingsActivity. If the pin is active, the current pin must be entered to change it.
 */
public class PinSettingsFragment extends SafeArgsDaggerSupportFragment {

    /**
     * The three request codes must differ from one another, since onActivityResult tells the flows
     * apart only by them.
     */
    private static final int REQUEST_CHANGE_PIN = 333;
    private static final int REQUEST_AUTH_PIN = 444;
    private static final int REQUEST_ENABLE_PIN = 555;

    LiveData<ThemeColors> themeColors;

    ReportNavigator themeManager;

    ViewModelProvider.Factory viewModelFactory;

    private SwitchBinding binding;
    private LockScreenViewModel viewModel;

    public static DestinationScreen createDestination() {
        return DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.SECURITY, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model lives as long as this screen does.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LockScreenViewModel.class);

        binding = DataBindingUtil.inflate(inflater, LayoutIds.activity_security_settings, container, false);
        binding.setModel(viewModel);
        binding.setItemStyleLive(themeColors);
        binding.setHighlightedLive(viewModel.getPinEnabledLiveData());
        // Using the view lifecycle makes the bound LiveData stop updating the views once the view
        // is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The title view toggles the lock, and the text view starts a pin change.
        binding.titleView.setOnClickListener(this::onChangePinClick);
        binding.textView.setOnClickListener(this::onAuthClick);
        binding.contentBinding.primaryText.setText(StringIds.app_back);
        return binding.getRoot();
    }

    /**
     * Toggles the pin lock. Enabling it first asks for a new pin.
     */
    private void onChangePinClick(View view) {
        // A lock that is already required is switched off at once, without asking for the pin.
        // Switching it on waits for a new pin; the lock is enabled only when REQUEST_ENABLE_PIN
        // returns OK.
        if (viewModel.isPinRequired()) {
            viewModel.disablePinLock();
        } else {
            CreatePinActivity.startForResultFromFragment(this, CreatePinActivity.PinMode.CHANGE_PIN, REQUEST_ENABLE_PIN);
        }
    }

    /**
     * An active lock asks for the current pin before a new one is created.
     */
    private void onAuthClick(View view) {
        // REQUEST_AUTH_PIN leads on to startChangePin only after a successful check; a cancelled
        // check changes nothing.
        if (viewModel.isLockActive()) {
            AuthPinActivity.startForResultFromFragment(this, false, REQUEST_AUTH_PIN);
        } else {
            startChangePin();
        }
    }

    private void startChangePin() {
        // A successful result shows the success message and does not toggle the lock.
        CreatePinActivity.startForResultFromFragment(this, CreatePinActivity.PinMode.CHANGE_PIN, REQUEST_CHANGE_PIN);
    }

    private void showMessage(int message) {
        // The snackbar takes the theme colors that are current at this moment and is attached to
        // the root of this screen.
        CustomSnackbar.fromResource(message, Severity.SUCCESS, themeColors.getValue()).showOn(binding.getRoot());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled or failed result leaves the lock state and the view unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CHANGE_PIN) {
                showMessage(StringIds.app_pin_create_success);
            } else if (requestCode == REQUEST_AUTH_PIN) {
                startChangePin();
            } else if (requestCode == REQUEST_ENABLE_PIN) {
                viewModel.enablePinLock();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
