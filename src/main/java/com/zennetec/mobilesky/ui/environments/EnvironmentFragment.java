/*
 * Lets the user enter a company instance name, shown with a fixed path suffix, and submit it
 * through the fragment's EnvironmentViewModel. The URL can also be filled from a barcode scan, and
 * advanced settings come back from a bottom sheet through a fragment result listener. UI states
 * from the view model become actions on the activity-scoped EnvironmentManagementViewModel, while
 * errors become snackbars, an inline field error or a redirect dialog. A performance trace starts
 * on first creation and is recorded in onDestroy, and the screen is locked to portrait while
 * resumed.
 */
package com.zennetec.mobilesky.ui.environments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding2.EditEnvironmentBinding;
import app.di.factories3.PerformanceTraceRouter;
import app.environments.LoginErrorHandler;
import app.res.ColorIds;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.safeargs.SafeArgsDaggerSupportFragment;
import app.state.ThemeColors;
import app.trace.metadata.Trace2;
import app.trace.metadata.TraceBundleFactory;
import app.trace.metadata.TraceMetadataBundle;
import app.ui.Severity;
import app.upload2.CleartextPolicy;
import app.util.KeyboardUtils2;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.barcode.BarcodeActivity;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.TextChangeWatcher;
import com.zennetec.mobilesky.utils.UrlUtils2;
import com.zennetec.nowchat.utilities.KeyboardUtils;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import javax.inject.Provider;

import org.parceler.Parcels;

public class EnvironmentFragment extends SafeArgsDaggerSupportFragment {

    /**
     * Valid only between onCreateView and onDestroyView; it is set to null afterwards.
     */
    private EditEnvironmentBinding binding;

    private EnvironmentViewModel viewModel;
    /**
     * Scoped to the activity, so every fragment of that activity gets this same instance; results
     * of this screen are posted to it as actions.
     */
    private EnvironmentManagementViewModel sharedViewModel;
    /**
     * Used to create both view models.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Bound to the layout as its data object.
     */
    LiveData<ThemeColors> stateLiveData;

    /**
     * Starts and records the performance traces of this screen.
     */
    PerformanceTraceRouter stateStore;

    /**
     * Supplies the ThemeColors used for snackbars and the scanner theme.
     */
    Provider<ThemeColors> sessionProvider;

    /**
     * Shows the redirect dialog and handles errors that carry a throwable.
     */
    LoginErrorHandler analyticsHelper;

    /**
     * Controls only whether the search bar's settings button is shown.
     */
    boolean scanEnabled;

    /**
     * Assigned in onCreateView; launchBarcodeScanner relies on that having run.
     */
    private ActivityResultLauncher<Intent> barcodeLauncher;

    private EnvironmentModel getEnvironmentArgument() {
        // The "environment" key matches the one written by newInstanceFor; with no arguments the
        // result is null.
        return getSafeArguments() == null ? null : (EnvironmentModel) Parcels.unwrap(getSafeArguments().getParcelable("environment"));
    }

    private void openSettings() {
        // Opens the sheet with the current settings; its result returns through the listener from
        // registerResultListeners.
        EnvironmentAdvancedSettingsBottomSheetFragment.Companion.show(getParentFragmentManager(), viewModel.getAdvancedSettings());
    }

    private void showError() {
        CustomSnackbar.fromResource(ResourceIds3.generic_error, Severity.ERROR, sessionProvider.get()).showOn(binding.getRoot());
    }

    private void submitEnvironment(Context context) {
        if (CleartextPolicy.isCleartextBlocked(context)) {
            KeyboardUtils.INSTANCE.hideKeyboard(binding.suffixInput);

            viewModel.validateAndConnect();
        } else {
            showWarning(getView());
        }
    }

    private void onNavigationEvent(PreLoginResult result) {

        // Dismissed shows progress. Success starts the login trace and, if an environment argument
        // was given (loading is true), hides progress and dismisses; otherwise it posts a Login
        // action. Unavailable hides progress, and any other result is ignored.
        if (result == null) return;

        if (result == PreLoginResult.Dismissed.INSTANCE) {
            emitSuccess();
        } else if (result instanceof PreLoginResult.Success) {
            PreLoginResult.Success success = (PreLoginResult.Success) result;
            logEnvironmentEvent();
            if (viewModel.loading.get()) {
                emitNotReady();
                sharedViewModel.postAction(EnvironmentManagementViewModel.EnvironmentAction.Dismiss.INSTANCE);
            } else {
                sharedViewModel.postAction(new EnvironmentManagementViewModel.EnvironmentAction.Login(success.getEnvironmentModel(), success.getPreAuthResponse(), true));
            }
        } else if (result == PreLoginResult.Unavailable.INSTANCE) {
            emitNotReady();
        }
    }

    private void emitNotReady() {
        sharedViewModel.postAction(new EnvironmentManagementViewModel.EnvironmentAction.ShowProgress(false));
    }

    private void onNextClicked(View v) {
        submitEnvironment(v.getContext());
    }

    private static boolean isValidHost(String value) {
        // Example: "acme" is valid, while "acme.example.com" and an empty value are not.
        return value.length() > 0 && !value.contains(".");
    }

    private void onBarcodeResult(ActivityResult result) {
        // Cancelled scans and results without data leave the URL unchanged.
        if (result.getResultCode() != Activity.RESULT_OK) return;

        Intent data = result.getData();
        if (data == null) return;

        // The "barcode" extra name matches the name passed to BarcodeActivity.createIntent.
        viewModel.setUrlSilently(data.getStringExtra("barcode"));
    }

    private void launchBarcodeScanner(View v) {
        // The theme passes the primary color, shadow, accent color and shadow to the scanner.
        BarcodeActivity.Theme theme = new BarcodeActivity.Theme(
                sessionProvider.get().getPrimaryColor(),
                requireActivity().getColor(ColorIds.colorShadow),
                sessionProvider.get().getAccentColor(),
                requireActivity().getColor(ColorIds.colorShadow));

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        barcodeLauncher.launch(BarcodeActivity.createIntent(activity, "barcode", theme, false, false));
    }

    private void updateHint(String instanceUrl) {
        // An empty field gets the company-name prompt; otherwise the hint is the value with the
        // path applied. A value containing a dot gets no hint: "acme" shows a display URL, while
        // "acme.com" shows nothing.
        boolean isEmpty = instanceUrl.isEmpty();

        String hint = isEmpty
                ? getContext().getString(ResourceIds3.enter_your_company_name)
                : UrlUtils2.toDisplayUrl(instanceUrl, viewModel.getPath());

        if (!isEmpty && instanceUrl.contains(".")) {
            hint = "";
        }

        binding.suffixInput.setHint(hint);
    }

    private void onBackClicked(View v) {
        // Hides the keyboard first, then lets the activity's back dispatcher handle the press as a
        // system back would.
        KeyboardUtils2.hideSoftInput(v);
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    private void onSettingsClicked(View v) {
        openSettings();
    }

    private void onAdvancedSettingsResult(String requestKey, Bundle data) {
        // The bundle key must match the one used by the advanced settings sheet; a missing value
        // leaves the settings unchanged.
        EnvironmentAdvancedSettings advancedSettings = Parcels.unwrap(data.getParcelable("resultKeyEnvironmentAdvancedSettings"));
        if (advancedSettings == null) {
            return;
        }
        viewModel.setAdvancedSettings(advancedSettings);
    }

    public static EnvironmentFragment newInstance() {
        return new EnvironmentFragment();
    }

    /**
     * static factory method for initializing this fragment
     */
    public static EnvironmentFragment newInstanceFor(EnvironmentModel environmentModel) {
        // The model is wrapped under "environment", which getEnvironmentArgument reads back; its
        // presence later sets loading to true.
        EnvironmentFragment fragment = new EnvironmentFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("environment", Parcels.wrap(environmentModel));
        fragment.setSafeArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The trace starts only on first creation, not when the fragment is restored from saved
        // state.
        if (savedInstanceState == null) {
            TraceMetadataBundle metadata = TraceBundleFactory.INSTANCE.createAddEnvironmentFragmentVisibleBundle();
            stateStore.startTraceMetadata(metadata);
        }

        viewModel = new ViewModelProvider(this, viewModelFactory).get(EnvironmentViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EnvironmentManagementViewModel.class);

        // Prefill runs only on first creation, so a restored view model keeps its own values.
        if (savedInstanceState == null) {
            EnvironmentManagementViewModel.PrefillData data = sharedViewModel.getPrefillData();
            if (data != null) {
                viewModel.setProxy(data.getInstanceUrl(), data.getForceLocalLogin(), data.getForceSsoId());
            }
        }

        // Observed with the fragment's lifecycle rather than the view's, since onNavigationEvent
        // does not touch the binding.
        viewModel.getUiState().observe(this, this::onNavigationEvent);
        EnvironmentModel environmentModel = getEnvironmentArgument();
        if (environmentModel != null) {
            this.viewModel.setEnvironment(environmentModel);
        }
        // loading is true exactly when an environment argument was given; onNavigationEvent reads
        // it on Success.
        this.viewModel.loading.set(environmentModel != null);

        registerResultListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.edit_environment, container, false);

        // Errors use the view lifecycle owner because onStateChanged writes to the binding.
        viewModel.getErrors().observe(getViewLifecycleOwner(), this::onStateChanged);
        binding.setData(stateLiveData);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setEnvironment(viewModel);
        binding.button.setOnClickListener(this::onNextClicked);

        // The same path string is both stored in the view model for URL building and shown as the
        // field's suffix.
        String path = getString(ResourceIds3.path_now);
        viewModel.setPath(path);
        binding.suffixInput.setSuffix(path);

        Context context = requireContext();
        binding.suffixInput.setSuffixColor(ContextCompat.getColor(context, ColorIds.colorMuted));
        // The field checks its input with isValidHost.
        binding.suffixInput.setStrategy(EnvironmentFragment::isValidHost);

        // registerForActivityResult must be called before the fragment reaches STARTED, which
        // onCreateView satisfies.
        barcodeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onBarcodeResult);

        // The clear icon opens the barcode scanner.
        binding.clearIcon.setOnClickListener(this::launchBarcodeScanner);
        binding.suffixInput.addTextChangedListener(new TextChangeWatcher(this::updateHint));
        // The text watcher fires only on edits, so the first hint is set here from the current
        // URL.
        updateHint(viewModel.getUrl());

        binding.searchBar.backButton.setOnClickListener(this::onBackClicked);
        binding.searchBar.settingsButton.setVisibility(scanEnabled ? View.VISIBLE : View.GONE);
        binding.searchBar.settingsButton.setOnClickListener(this::onSettingsClicked);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Records the trace started in onCreate.
        stateStore.recordPerformanceTrace(Trace2.AddEnvironmentFragmentVisibleTrace.INSTANCE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Unbinding detaches the binding from the view model and LiveData before the reference
            // is dropped.
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the portrait lock so other screens are not forced into it.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void onWirelessSettingsClicked(Snackbar snackbar) {
        openWirelessSettings();
        snackbar.dismiss();
    }

    private void openWirelessSettings() {
        Intent settings = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Checks first that an app can handle the intent, so startActivity does not throw;
        // otherwise a generic error is shown.
        if (settings.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(settings);
        } else {
            showError();
        }
    }

    private void registerResultListeners() {
        // The listener is tied to this fragment's lifecycle, and its request key must match the
        // key the advanced settings sheet sets its result under.
        getParentFragmentManager().setFragmentResultListener(
                "environment_advanced_settings_request_key",
                this,
                this::onAdvancedSettingsResult);
    }

    private void showWarning(View rootView) {
        // With no view there is nothing to anchor the snackbar to, so nothing is shown.
        if (rootView == null) {
            return;
        }
        CustomSnackbar.fromResourceShort(ResourceIds3.cleartext_warning, Severity.WARNING, sessionProvider.get())
                .setAction(
                        ResourceIds3.settings,
                        this::onWirelessSettingsClicked)
                .showOn(rootView);
    }

    private void showErrorSnackbar(View view, int errorMessageId) {
        // Same guard as showWarning: no view, no snackbar.
        if (view == null) {
            return;
        }
        CustomSnackbar.fromResource(errorMessageId, Severity.ERROR, sessionProvider.get())
                .setActionText2(getString(ResourceIds3.ok), Snackbar::dismiss)
                .showOn(view);
    }

    private void emitSuccess() {
        sharedViewModel.postAction(new EnvironmentManagementViewModel.EnvironmentAction.ShowProgress(true));
    }

    private void logEnvironmentEvent() {
        TraceMetadataBundle metadata = TraceBundleFactory.INSTANCE.createSaveAndLoginToLaunchAuthScreenBundle();
        stateStore.startTraceMetadata(metadata);
    }

    private void onStateChanged(UiError error) {
        // Checked in order: a blocked app opens the redirect dialog, a generic error shows a
        // snackbar, another error with a resource goes to analyticsHelper if it has a throwable or
        // to the input field otherwise.
        if (error instanceof UiError.BlockedAppError) {
            analyticsHelper.showRedirectDialog(
                    getParentFragmentManager(),
                    ((UiError.BlockedAppError) error).getRedirectUrl());
        } else if (error instanceof UiError.GenericError) {
            showErrorSnackbar(getView(), error.getErrorResource());
        } else if (error != null && error.getErrorResource() != null) {
            if (error.getThrowable() != null) {
                analyticsHelper.handleError(
                        error.getThrowable(), binding.root, getParentFragmentManager());
            } else {
                String errorText = getString(error.getErrorResource());
                binding.suffixInput.setError(errorText);
                binding.suffixInput.requestFocus();
            }
        } else {
            // A null error, or one without a resource, clears the inline error.
            binding.suffixInput.setError(null);
        }
    }
}
