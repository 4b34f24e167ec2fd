/*
 * Runs a settings screen backed by an activity-scoped SettingsViewModel created in onCreate.
 * onCreateView inflates the data-bound layout, registers observers for the view model's streams,
 * wires row clicks and accessibility text, and then replays the stored view mode. Most row clicks
 * store a UiState before pushing a destination onto the activity's ScreenStack, and
 * highlightSection then animates the matching row and sets the mode back to Loading. A sync click
 * starts pre-auth, whose observed PreAuthState leads to navigation, the registration activity or
 * an error, and an OK registration result starts pre-auth again.
 */
package app.favorites;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.torvivex.ui.DeviceRegistrationActivity;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;
import com.zennetec.mobilesky.utils.AppFeedbackNavigator;
import com.zennetec.mobilesky.utils.ColorAnimations;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.MessageDialog;
import com.zennetec.sdk.analytics.AnalyticsConfig;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.general.UserModel;

import dagger.android.support.DaggerFragment;

import app.applications.ConfirmDialogFragment;
import app.clientscript.ClientScriptLogger;
import app.core2.SecureWindowObserver;
import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.databinding2.ParameterScreenBinding;
import app.impersonation2.ImpersonationManager;
import app.impersonation4.ImpersonationDialog;
import app.logging.RemoteLogoutLogger;
import app.lockscreen.LockScreenManager;
import app.navigation3.FragmentExtensionsKt;
import app.res.LayoutIds;
import app.res.OfflineModeManager;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.res.ResourceIdsExtra;
import app.res.StringIds2;
import app.res.ViewIds;
import app.state.ThemeColors;
import app.ui.DrawableIds;
import app.ui.Severity;
import app.ui2.MenuSource;

import torvivex.domain.DeviceRegistrationManager;

import refresh2.RefreshContract;

import environment.EnvironmentLauncherHost;

import injection2.ErrorReporter;
import injection2.PreAuthState;

import logsetting.LogSettingFragment;

import javax.inject.Provider;

import logging.Logger2;

import app.upload2.AccessibilityHelper;

import app.util.RxDisposeOnDestroy;

/**
 * The dependency fields are package-private and never assigned inside this class, so they must be
 * filled from outside before onCreate, which already uses viewModelFactory.
 */
public class SettingsFragment extends DaggerFragment {
  /**
   * Assigned in onCreateView, so every method that touches it must run only after the view exists.
   */
  private ParameterScreenBinding binding;

  /**
   * Created in onCreate, so it is ready for onCreateView and every handler.
   */
  private SettingsViewModel viewModel;

  ViewModelProvider.Factory viewModelFactory;

  ServiceNowManager deviceRegistry;

  SecureWindowObserver navigator;

  OfflineModeManager featureFlags;

  LockScreenManager connectivity;

  LinkManager analyticsHelper;

  Provider<AppseeAnalytics> analytics;

  /**
   * Read with getValue() for the snackbar and row animations, so those use the current theme
   * value, which is null before the LiveData is first set.
   */
  LiveData<ThemeColors> statusLiveData;

  LiveData<Boolean> isLoadingLiveData;

  Provider<AnalyticsConfig> analyticsProvider;

  Provider<ServerVersion> notifierProvider;

  AppFeedbackNavigator permissionHelper;

  Provider<ImpersonationDialog> actionsSheetProvider;

  ImpersonationDialog fragmentNavigator;

  Provider<ImpersonationManager> dialogProvider;

  RemoteLogoutLogger logger;

  DeviceRegistrationManager dataStore;

  ErrorReporter errorHandler;

  RefreshContract refreshContract;

  /**
   * Resolved both in onCreateView for the binding and in observeLoadingState, and
   * observeLoadingState checks for a null result.
   */
  Provider<LiveData<Boolean>> isLoadingProvider;

  EnvironmentLauncherHost activityLauncher;

  UserSessionRepository userSessionRepository;

  ClientScriptLogger clientScriptLogger;

  /**
   * May yield null, and every use below checks for that before reading a setting.
   */
  Provider<ServerPropertiesPreferences> userProvider;

  /**
   * The same code is passed when starting the registration activity and matched in
   * onActivityResult.
   */
  private static final int REQUEST_CODE_DEVICE_REGISTRATION = 200;

  /**
   * A null status hides typeText. The centerPanel description is rebuilt from valueText's text, a
   * fixed string and the status, replacing the one bindButtonAccessibility set.
   */
  private void showGeolocationStatus(String newStatus) {
    Logger2.debug("geolocation reacting to new status: %s", newStatus);
    binding.typeText.setVisibility(newStatus == null ? View.GONE : View.VISIBLE);
    binding.typeText.setText(newStatus);
    AccessibilityHelper.setRoleAndContentDescription(binding.centerPanel, Button.class.getSimpleName(), binding.valueText.getText() + getString(ResourceIds3.resId2132018863) + newStatus);
  }

  /**
   * Builds the rightPanel description as comma-separated parts: always the base summary, then the
   * last-sync text only when tracking is true, then a plural pending count only when it is above
   * zero. Null values count as false and zero. Example: tracking true with 3 pending gives
   * "summary, last sync, <quantity string for 3>", while tracking null with 0 pending gives only
   * the summary.
   */
  private void updateButtonSummary() {
    Integer currentSelectionCount = viewModel.getOfflinePending().getValue();
    String buttonSummaryText = getResources().getString(ResourceIds3.resId2132018907);
    StringBuilder fullDescription = new StringBuilder();
    fullDescription.append(buttonSummaryText);
    Boolean geolocationEnabled = viewModel.getTrackingLive().getValue();
    if (geolocationEnabled != null && geolocationEnabled) {
      String lastSeenText = viewModel.getLastSyncText(getResources());
      fullDescription.append(", ").append(lastSeenText);
    }

    if (currentSelectionCount != null && currentSelectionCount > 0) {
      fullDescription.append(", ").append(getResources().getQuantityString(StringIds2.offlinePendingItems, currentSelectionCount, currentSelectionCount));
    }

    AccessibilityHelper.setRoleAndContentDescription(binding.rightPanel, Button.class.getSimpleName(), fullDescription.toString());
  }

  /**
   * The description reads as "display name, offline sync text".
   */
  private void updateUserDescription(UserModel userModel) {
    binding.progressContainer.setContentDescription(String.format("%s, %s", userModel.getDisplayName(), viewModel.getOfflineSyncText()));
  }

  /**
   * Called from onCreateView after observeViewModel. Each row gets one click listener, and
   * bindButtonAccessibility runs last because it copies the rows' current texts into their
   * descriptions.
   */
  private void bindViews() {
    TextView versionText = binding.listRow.findViewById(ViewIds.appVersion);
    String versionLabel = getAppVersionLabel();
    versionText.setText(versionLabel);
    String versionContentDescriptionFormat = getString(ResourceIds3.resId2132018958);
    String versionContentDescription = String.format(versionContentDescriptionFormat, getString(ResourceIds3.resId2132019133), versionLabel);
    binding.bottomPanel.setContentDescription(versionContentDescription);
    binding.sizeText.setText(viewModel.getOfflineSyncText());
    deviceRegistry.getEnvironmentUser();
    binding.bodyLayout.setOnClickListener(this::onProfileClick);
    // The card shows only when server properties exist and client script debugging is enabled, and
    // a null provider value keeps it hidden.
    binding.cardLayout.setVisibility(userProvider.get() != null && userProvider.get().isClientScriptDebuggingEnabled() ? View.VISIBLE : View.GONE);
    binding.cardLayout.setOnClickListener(this::onHelpClick);
    AccessibilityHelper.setRoleAndContentDescription(binding.labelText, Button.class.getSimpleName(), binding.labelText.getText().toString());
    binding.footerLayout.setOnClickListener(this::onSyncClick);
    binding.headerLayout.setOnClickListener(this::onAboutClick);
    binding.chipRow.setOnClickListener(this::onOfflineClick);
    binding.centerPanel.setOnClickListener(this::onGeolocationClick);
    binding.scrollView.setOnClickListener(this::onDebugClick);
    binding.detailText.setOnClickListener(this::onDebugSettingsClick);
    binding.nameText.setOnClickListener(this::onLogoutClick);
    // The countText row is shown and clickable only in a fulfiller build; otherwise it is hidden
    // and gets no listener.
    if (permissionHelper.isFulfillerBuild()) {
      binding.countText.setVisibility(View.VISIBLE);
      binding.countText.setOnClickListener(this::requestLocationPermission);
    } else {
      binding.countText.setVisibility(View.GONE);
    }

    binding.subtitle.setVisibility(View.GONE);
    // Each flag emission replaces the progressContainer listener through bindActionClick, so a
    // click acts on the latest value.
    viewModel.getFeatureFlagLive().observe(getViewLifecycleOwner(), this::bindActionClick);
    binding.toolbar.iconView.setOnClickListener(this::onBackClick);
    // Notification count changes drive the toolbar icon through onBadgeChanged and updateBadge.
    userSessionRepository.getNotificationCount().observe(getViewLifecycleOwner(), this::onBadgeChanged);
    observeLoadingState();
    bindButtonAccessibility();
  }

  /**
   * When the provider yields null, no observer is added and leftPanel never receives the
   * environment listener from updateNavigationVisibility.
   */
  private void observeLoadingState() {
    LiveData<Boolean> isLoading = isLoadingProvider.get();
    if (isLoading != null) {
      isLoading.observe(getViewLifecycleOwner(), this::updateNavigationVisibility);
    }
  }

  /**
   * Receives the notification count from onBadgeChanged under this parameter name. While the menu
   * is inactive, the icon is a back arrow whatever the value. Otherwise it is hidden when the
   * feature is off or the value is at most 1, so a value of 1 hides it and a value of 2 shows the
   * instance list icon.
   */
  private void updateBadge(int currentMenuDestinationId) {
    if (FragmentExtensionsKt.isMenuInactive(this)) {
      binding.toolbar.iconView.setVisibility(View.VISIBLE);
      String backToContentDescription = getResources().getString(ResourceIds3.resId2132017375, getResources().getString(ResourceIds3.resId2132018874));
      binding.toolbar.iconView.setContentDescription(backToContentDescription);
      binding.toolbar.iconView.setImageResource(DrawableIds.drawableRes2);
    } else {
      if (!userSessionRepository.isFeatureEnabled() || currentMenuDestinationId <= 1) {
        binding.toolbar.iconView.setVisibility(View.GONE);
        return;
      }

      binding.toolbar.iconView.setVisibility(View.VISIBLE);
      binding.toolbar.iconView.setImageResource(ResourceIdsExtra.instanceListIcon);
      binding.toolbar.iconView.setContentDescription(getResources().getString(ResourceIds3.resId2132017587));
    }
  }

  /**
   * Builds the static SETTINGS destination with a null argument, ready to be pushed onto a
   * ScreenStack.
   */
  public static DestinationScreen createSettingsDestination() {
    return DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.SETTINGS, null);
  }

  /**
   * Scoping to requireActivity makes fragments of the same activity share one instance, and
   * resetState runs on every onCreate, even when that shared instance already existed.
   */
  private void createViewModel() {
    viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SettingsViewModel.class);
    viewModel.resetState();
  }

  /**
   * Reached only from onLogoutClick while featureFlags reports online. The log entry and the
   * accessibility announcement are issued before deviceRegistry is asked to log out.
   */
  private void logout() {
    logger.logForcedLogout("Logout Button Clicked");
    AccessibilityManager accessibilityManager = (AccessibilityManager) requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    AccessibilityHelper.announceText(accessibilityManager, getString(ResourceIds3.resId2132019183), requireContext().getPackageName());
    deviceRegistry.logoutActive();
  }

  /**
   * Example: a code of 2000000045 becomes 45, giving "19.4.0 (45)", while 1234 is shown unchanged.
   * The comparison is strict, so exactly 2000000000 is left as it is.
   */
  private String getAppVersionLabel() {
    int versionCode = requireContext().getResources().getInteger(LayoutIds.versionCode);
    // Version codes above 2,000,000,000 carry an offset that is not shown.
    if (versionCode > 2_000_000_000) {
      versionCode -= 2_000_000_000;
    }

    return "19.4.0 (" + versionCode + ")";
  }

  /**
   * Returns null when the fragment is detached or the activity is not a MenuSource, and navigateTo
   * handles that null by logging.
   */
  private ScreenStack getFragmentStack() {
    if (getActivity() instanceof MenuSource) {
      return ((MenuSource) getActivity()).getMenuProvider().get();
    }

    return null;
  }

  /**
   * Observed from getPreAuthState. Invalid starts registration with
   * REQUEST_CODE_DEVICE_REGISTRATION, and an OK result reaches onActivityResult, whose
   * refreshDeviceState reruns pre-auth and feeds a new state back here.
   */
  private void handleRegistrationState(PreAuthState registrationState) {
    // Valid and Invalid are compared by identity with their singletons. Error is
    // a class with its own error, so it is matched with instanceof. Any other state is ignored.
    if (registrationState == PreAuthState.Valid.INSTANCE) {
      DestinationScreen offlineDestination = OfflineSettingsFragment.destinationScreen();
      navigateTo(offlineDestination);
    } else if (registrationState == PreAuthState.Invalid.INSTANCE) {
      DeviceRegistrationActivity.startFromFragment(this, deviceRegistry.getEnvironmentId(), false, REQUEST_CODE_DEVICE_REGISTRATION);
    } else if (registrationState instanceof PreAuthState.Error) {
      Throwable error = ((PreAuthState.Error) registrationState).getError();
      // The error is shown anchored on listRow, using the parent fragment manager.
      errorHandler.showError(error, binding.listRow, getParentFragmentManager());
    }
  }

  private void requestLocationPermission(View view) {
    requestLocationPermissionClick();
  }

  /**
   * isEnabled is unboxed, so the captured flag must not be null; false makes the click do nothing.
   */
  private void onActionsClick(Boolean isEnabled, View actionView) {
    if (isEnabled) {
      showActionsSheet();
    }

  }

  private void bindActionClick(Boolean isEnabled) {
    binding.progressContainer.setOnClickListener(view -> onActionsClick(isEnabled, view));
  }

  /**
   * Three cases in order: inside an inactive menu it acts as system back; offline in a
   * TabsActivity it shows the help dialog; otherwise it opens the instance list and tracks it with
   * the launcher trigger.
   */
  private void onBackClick(View view) {
    if (FragmentExtensionsKt.isMenuInactive(this)) {
      requireActivity().getOnBackPressedDispatcher().onBackPressed();
    } else if (featureFlags.isOffline() && getActivity() instanceof TabsActivity) {
      ((TabsActivity) getActivity()).showHelpDialog();
    } else {
      activityLauncher.getEnvironmentLauncher().launch(new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true));
      trackLauncherScreen();
    }
  }

  private void onBadgeChanged(Integer count) {
    updateBadge(count);
  }

  private void onProfileClick(View view) {
    openProfile();
  }

  private void onHelpClick(View view) {
    openHelp();
  }

  private void onSyncClick(View view) {
    refreshDeviceState();
  }

  private void onAboutClick(View view) {
    openAbout();
  }

  private void onOfflineClick(View view) {
    openOfflineScreen();
  }

  /**
   * Setting Timeout before leaving makes highlightSection animate centerPanel when this view is
   * built again.
   */
  private void onGeolocationClick(View view) {
    Context context = getContext();
    if (context == null) {
      Logger2.logError("No context, cannot start geolocation screen");
      return;
    }

    viewModel.setViewMode(UiState.Failure.Timeout.INSTANCE);
    Intent intent = new Intent(context, GeolocationSettingsActivity.class);
    context.startActivity(intent);
  }

  private void onDebugClick(View view) {
    DebugDrawerHistoryActivity.start(requireContext());
  }

  private void onDebugSettingsClick(View view) {
    navigateTo(DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.SETTINGS_DEBUG, null));
  }

  private void onLogoutClick(View view) {
    if (featureFlags.isOffline()) {
      showOfflineWarning();
    } else {
      logout();
    }

  }

  private void onEnvironmentClick(View view) {
    openEnvironmentManagement();
  }

  /**
   * loadingState is unboxed, so the emitted value must not be null. True attaches the environment
   * listener and false removes it.
   */
  private void updateNavigationVisibility(Boolean loadingState) {
    if (!loadingState) {
      binding.leftPanel.setOnClickListener(null);
    } else {
      binding.leftPanel.setOnClickListener(this::onEnvironmentClick);
    }

    // A single known instance keeps the instance list closed unless the setting allows it.
    boolean shouldHideNavigation = viewModel.getClientCount() == 1 && deviceRegistry.getEnvironmentId() != null && viewModel.isStoredEnvironment(deviceRegistry.getEnvironmentId()) && (userProvider.get() == null || !userProvider.get().isInstanceManagementSettingForSingleInstanceEnabled());
    // Example: with one client whose id is stored and no server properties, or the setting off,
    // the listener is removed even when loadingState is true; with two clients the choice made
    // above stands.
    if (shouldHideNavigation) {
      binding.leftPanel.setOnClickListener(null);
    }

  }

  /**
   * The Boolean is unboxed into updateStatusText's boolean parameter, so null must not arrive
   * here.
   */
  private void onConnectionChanged(Boolean isOnline) {
    updateStatusText(isOnline);
    updateButtonSummary();
  }

  /**
   * The count is ignored because updateButtonSummary reads the current values from the view model
   * itself.
   */
  private void onSelectionCountChanged(Integer selectionCount) {
    updateButtonSummary();
  }

  private void showActionsSheet() {
    actionsSheetProvider.get().show(getChildFragmentManager(), "actions");
  }

  /**
   * NotFound marks the sync row for highlightSection. The outcome of startPreAuth returns through
   * the getPreAuthState observer into handleRegistrationState.
   */
  private void refreshDeviceState() {
    viewModel.setViewMode(UiState.Failure.NotFound.INSTANCE);
    viewModel.startPreAuth();
  }

  /**
   * Performs the same launch as the last branch of onBackClick, but tracks it with the settings
   * trigger and the client count.
   */
  private void openEnvironmentManagement() {
    if (featureFlags.isOffline() && getActivity() instanceof TabsActivity) {
      ((TabsActivity) getActivity()).showHelpDialog();
    } else {
      activityLauncher.getEnvironmentLauncher().launch(new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true));
      trackEnvironmentScreen();
    }
  }

  /**
   * Unauthorized makes highlightSection animate headerLayout when this view is built again.
   */
  private void openAbout() {
    viewModel.setViewMode(UiState.Failure.Unauthorized.INSTANCE);
    DestinationScreen aboutDestination = LegalFragment.legalDestination();
    navigateTo(aboutDestination);
  }

  /**
   * UnknownError maps to bodyLayout in highlightSection.
   */
  private void openProfile() {
    viewModel.setViewMode(UiState.Failure.UnknownError.INSTANCE);
    DestinationScreen legalDestination = SettingsPreferencesFragment.createDestination();
    navigateTo(legalDestination);
  }

  private void navigateTo(DestinationScreen fragment) {
    ScreenStack fragmentStack = getFragmentStack();
    if (fragmentStack != null) {
      fragmentStack.push(fragment);
    } else {
      Logger2.logError("fragment stack manager not available when opening screen: %s", fragment);
    }

  }

  /**
   * NetworkError matches no branch of highlightSection, so no row is animated after returning from
   * this screen.
   */
  private void openHelp() {
    viewModel.setViewMode(UiState.Failure.NetworkError.INSTANCE);
    DestinationScreen clientScriptDebugSettingsDestination = LogSettingFragment.createDestinationScreen();
    navigateTo(clientScriptDebugSettingsDestination);
  }

  public static SettingsFragment newInstance() {
    return new SettingsFragment();
  }

  /**
   * Called in onCreateView before bindViews. The LiveData observers are bound to the view
   * lifecycle owner, so they are removed when the view is destroyed and registered again for the
   * next view.
   */
  @SuppressLint({"CheckResult", "RxJavaSubscribeWithoutOnErrorIssue"})
  private void observeViewModel() {
    // The result of the subscription is not kept (CheckResult is suppressed). Its lifetime comes
    // from the view lifecycle owner passed to bindFlowableToOwner.
    RxDisposeOnDestroy.Companion.bindFlowableToOwner(getViewLifecycleOwner(), viewModel.getTrackingSubject())
        .subscribe(this::showSnackbar);
    viewModel.getTrackingLive().observe(getViewLifecycleOwner(), this::onConnectionChanged);
    viewModel.getOfflinePending().observe(getViewLifecycleOwner(), this::onSelectionCountChanged);
    viewModel.getTrackingStatus().observe(getViewLifecycleOwner(), this::showGeolocationStatus);
    viewModel.getPreAuthState().observe(getViewLifecycleOwner(), this::handleRegistrationState);
    viewModel.getUserLive().observe(getViewLifecycleOwner(), this::updateUserDescription);
  }

  private void requestLocationPermissionClick() {
    permissionHelper.showFeedbackPrompt(getActivity());
  }

  /**
   * Sets base descriptions from the row texts; showGeolocationStatus and updateButtonSummary later
   * overwrite centerPanel and rightPanel with fuller text.
   */
  private void bindButtonAccessibility() {
    AccessibilityHelper.setRoleAndContentDescription(binding.footerLayout, Button.class.getSimpleName(), getString(ResourceIds3.resId2132018885));
    AccessibilityHelper.setRoleAndContentDescription(binding.centerPanel, Button.class.getSimpleName(), binding.valueText.getText().toString());
    AccessibilityHelper.setRoleAndContentDescription(binding.rightPanel, Button.class.getSimpleName(), binding.subtitleText.getText().toString());
    AccessibilityHelper.setRoleAndContentDescription(binding.bodyLayout, Button.class.getSimpleName(), binding.ownerText.getText().toString());
    AccessibilityHelper.setRoleAndContentDescription(binding.headerLayout, Button.class.getSimpleName(), binding.statusText.getText().toString());
    AccessibilityHelper.setRoleAndContentDescription(binding.countText, Button.class.getSimpleName(), binding.countText.getText().toString());
    AccessibilityHelper.setRoleDescription(binding.nameText, Button.class.getSimpleName());
  }

  /**
   * Shows nothing and returns when the fragment has no context.
   */
  private void showImpersonationDialog(int strResId) {
    Context context = getContext();
    if (context == null) {
      return;
    }

    MessageDialog dialog = MessageDialog.createWithResId(context, strResId);
    dialog.show(getParentFragmentManager(), "ImpersonatingTag");
  }

  /**
   * When the view model reports the feature enabled, a message dialog is shown and no view mode is
   * set, so no highlight follows. Otherwise ServerError marks chipRow.
   */
  private void openOfflineScreen() {
    if (viewModel.isFeatureEnabled()) {
      showImpersonationDialog(ResourceIds3.resId2132018907);
    } else {
      viewModel.setViewMode(UiState.Failure.ServerError.INSTANCE);
      DestinationScreen offlineDestination = OfflineSettingsFragment.destinationScreen();
      navigateTo(offlineDestination);
    }
  }

  private void showOfflineWarning() {
    String title = getString(ResourceIds3.resId2132018626);
    String message = getString(ResourceIds3.resId2132018624);
    String positiveLabel = getString(ResourceIds3.resId2132018625);
    String negativeLabel = getString(ResourceIds3.resId2132017454);
    ConfirmDialogFragment.newInstance(title, message, positiveLabel, negativeLabel).show(getFragmentManager(), "OfflineWarningTag");
  }

  /**
   * Each matched state is consumed by setting the mode back to Loading, so its animation plays
   * once per visit. The mapping is ServerError to chipRow, Timeout to centerPanel, UnknownError to
   * bodyLayout, Unauthorized to headerLayout and NotFound to footerLayout. Any other state,
   * including Loading and NetworkError, leaves the mode unchanged.
   */
  private void highlightSection(UiState state) {
    if (UiState.Failure.ServerError.INSTANCE.equals(state)) {
      viewModel.setViewMode(UiState.Loading.INSTANCE);
      ColorAnimations.animateToTheme(binding.chipRow, statusLiveData.getValue());
    } else if (UiState.Failure.Timeout.INSTANCE.equals(state)) {
      viewModel.setViewMode(UiState.Loading.INSTANCE);
      ColorAnimations.animateToTheme(binding.centerPanel, statusLiveData.getValue());
    } else if (UiState.Failure.UnknownError.INSTANCE.equals(state)) {
      viewModel.setViewMode(UiState.Loading.INSTANCE);
      ColorAnimations.animateToTheme(binding.bodyLayout, statusLiveData.getValue());
    } else if (UiState.Failure.Unauthorized.INSTANCE.equals(state)) {
      viewModel.setViewMode(UiState.Loading.INSTANCE);
      ColorAnimations.animateToTheme(binding.headerLayout, statusLiveData.getValue());
    } else if (UiState.Failure.NotFound.INSTANCE.equals(state)) {
      viewModel.setViewMode(UiState.Loading.INSTANCE);
      ColorAnimations.animateToTheme(binding.footerLayout, statusLiveData.getValue());
    }

  }

  private void trackEnvironmentScreen() {
    AppseeAnalytics tracker = analytics.get();
    if (tracker != null) {
      tracker.trackInstanceListOpen(AppseeAnalytics.TriggerType.SETTINGS_SCREEN, viewModel.getClientCount());
    }

  }

  /**
   * Skipped when either the tracker or the notification count is null, whereas
   * trackEnvironmentScreen needs only the tracker.
   */
  private void trackLauncherScreen() {
    AppseeAnalytics tracker = analytics.get();
    Integer badgeCount = userSessionRepository.getNotificationCount().getValue();
    if (tracker != null && badgeCount != null) {
      tracker.trackInstanceListOpen(AppseeAnalytics.TriggerType.LAUNCHER_SCREEN, badgeCount);
    }

  }

  /**
   * The hint is visible only while online, but its text is refreshed in both cases.
   */
  private void updateStatusText(boolean isOnline) {
    binding.hintLabel.setVisibility(isOnline ? View.VISIBLE : View.GONE);
    binding.hintLabel.setText(viewModel.getLastSyncText(getResources()));
  }

  /**
   * Subscribed to the tracking subject in observeViewModel, so each emission picks one of two
   * messages and styles it with the current theme value.
   */
  public void showSnackbar(Boolean isOnline) {
    CustomSnackbar.fromResource(isOnline ? ResourceIds3.resId2132017637 : ResourceIds3.resId2132017636, Severity.INFO, statusLiveData.getValue()).showOn(getView());
  }

  /**
   * Only an OK result for the registration request reruns pre-auth, and every other result,
   * including a cancelled registration, goes to the superclass.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CODE_DEVICE_REGISTRATION && resultCode == Activity.RESULT_OK) {
      refreshDeviceState();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    createViewModel();
  }

  /**
   * Needs the view model from onCreate, because the binding and the observers use it. Observers
   * are registered before bindViews, and highlightSection runs last so the row it animates is
   * already bound. The result of super.onCreateView is discarded in favour of the binding's root.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = DataBindingUtil.inflate(inflater, ResourceIds2.parameterScreen, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setViewModel(viewModel);
    binding.setState(statusLiveData);
    binding.setIsLoading(isLoadingLiveData);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setIsEnabled(isLoadingProvider.get());
    observeViewModel();
    bindViews();
    AppseeAnalytics tracker = analytics.get();
    if (tracker != null) {
      tracker.setCurrentScreen(AppseeAnalytics.ScreenSource.SETTINGS.getScreenString());
    }

    highlightSection(viewModel.getViewMode());
    return binding.getRoot();
  }
}
