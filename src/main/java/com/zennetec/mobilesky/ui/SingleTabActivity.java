/*
 * Shows one destination screen, or runs one action from a push notification, outside the main
 * tabs, and returns to the tabs screen when its own stack is empty. onCreate first checks the
 * PopupVisibilityTracker; if the last tracked popup belongs to another host or popups are pending,
 * it starts that host and finishes. Otherwise it binds the layout and either asks to connect to
 * the current instance when uploads are pending, or wires the ListViewModel's LiveData at once.
 * When the view model reports a switch with true, the intent's push action runs, or else its
 * static destination opens. The view model's ScreenStack drives fragment navigation and the back
 * callback.
 */
package com.zennetec.mobilesky.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.attachment.WebPageFragment;
import app.ui2.MenuSource;
import app.ui2.PinLockActivity;
import app.misalio.MisaLioDocumentLoader;
import app.databinding2.ScreenBinding4;
import javax.inject.Provider;
import app.core2.ServiceNowManager;
import app.core2.StringIds;
import app.dialogs.TaskStackDialogFragment;
import app.document.RedirectionDialogFragment;
import environment.EnvironmentLauncherHost;
import environment.EnvironmentManagementLauncher;
import viewmodel.ProviderMapViewModelFactory;
import app.notifications2.NotificationAnalytics;
import offline2.OfflineNagController;
import offline2.OfflineStatusPresenter;
import org.parceler.Parcels;
import app.di5.PopupManager;
import app.di5.PopupPresenter;
import app.di5.PopupVisibilityTracker;
import app.di5.PopupVisibilityTracker.PopupVisibilityState;
import app.popups.PopupHost;
import res.Layouts;
import app.res.OfflineModeManager;
import res.Strings;
import app.res.ThemedDialogBuilderFactory;
import app.res.ViewIds;
import app.mobile.Callback;
import app.snackbar.SnackbarAlertGrouper;
import app.state.ReportNavigator;
import app.state.ResourceIds;
import app.state.ThemeColors;
import kotlin.Pair;
import app.util.DialogShowUtils;
import viewmodel2.ListViewModel;

import com.zennetec.mobilesky.database.app.ActionModelAction;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentNavigator;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentState;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.SwipeLayoutCloser;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.SnackbarFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.auth.InstanceSwitchReason;

import java.util.List;

/**
 * Several host interfaces are implemented here so fragments and helpers can reach the fragment
 * manager, action bar, environment launcher, popups and redirection callbacks. Most of these
 * methods delegate to viewModel, so they assume onCreate has created it.
 */
public class SingleTabActivity extends PinLockActivity
    implements MenuSource,
               ActionManager.SnackbarHost,
               WebPageFragment.ActionBarHost,
               EnvironmentLauncherHost,
               PopupHost,
               RedirectionDialogFragment.RedirectionListener {
    /**
     * Holds a DestinationScreen wrapped with Parcels.wrap; getStaticDestination reads it back with
     * Parcels.unwrap, so both sides must use that wrapping.
     */
    private static final String KEY_STATIC_DESTINATION_SCREEN_EXTRA =
        "key_static_destination_screen_extra";
    private static final String KEY_SHOW_LOGIN_STATUS_EXTRA = "key_show_user_login_status";
    /**
     * Holds an ActionModelAction stored directly as a Parcelable; handlePushAction removes it on
     * resume after tracking it.
     */
    private static final String KEY_PUSH_ACTION = "push_action_extra";

    Provider<AppseeAnalytics> analyticsProvider;
    FragmentNavigator navigator;
    LiveData<ThemeColors> themeColorsLiveData;
    SnackbarAlertGrouper snackbarAlertGrouper;
    OfflineModeManager offlineModeManager;
    LiveData<Boolean> darkModeLiveData;
    NotificationAnalytics notificationAnalytics;
    OfflineStatusPresenter offlineStatusPresenter;
    OfflineNagController offlineNagController;
    ActionManager actionManager;
    PopupVisibilityTracker popupVisibilityTracker;
    ProviderMapViewModelFactory viewModelFactory;
    ListViewModel viewModel;
    ReportNavigator reportNavigator;
    MisaLioDocumentLoader misaLioPresenter;
    ServiceNowManager instanceConnectionManager;
    private PopupPresenter popupPresenter = new PopupPresenter(this);
    /**
     * Starts enabled; onUserStateChanged then keeps it enabled only while the menu stack can pop,
     * so at the root a back press skips this callback and falls through to the dispatcher's other
     * handling.
     */
    OnBackPressedCallback onBackPressedCallback =
        new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (viewModel.getMenuState().canPop()) {
                    viewModel.getMenuState().removeFragment();
                } else {
                    // Reached when the callback is enabled but nothing can pop;
                    // navigateToTabsIfRoot opens the tabs screen and finishes only if the fragment
                    // state list is empty, otherwise the press is consumed with no effect.
                    if (!navigateToTabsIfRoot()) {
                        return;
                    }
                }
            }
        };

    /**
     * Any error message from the view model ends this screen: the dialog's dismiss listener calls
     * finish.
     */
    private void showMessageDialog(String message) {
        TaskStackDialogFragment refreshErrorDialog =
            TaskStackDialogFragment.newInstance(message, getString(StringIds.message_dialog_title));
        refreshErrorDialog.setDismissListener(this::onMessageDialogDismissed);
        refreshErrorDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * On the pending-uploads path this runs twice, once before the confirm dialog and again from
     * initializeUi.
     */
    private void setupBinding() {
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.setLiveState(themeColorsLiveData);
    }

    /**
     * Called only from initializeUi, so observers are attached directly from onCreate, from the
     * Connect button, or when sessionEvent runs.
     */
    private void observeViewModel() {
        viewModel.setActionManager(actionManager);
        viewModel.getDestination().observe(this, this::openScreen);
        viewModel.getErrorMessage().observe(this, this::showMessageDialog);
        viewModel.getMenuState().getCurrentState().observe(this, this::onUserStateChanged);
        viewModel.getMenuState().getBackSignal().observe(this, this::onFinishRequested);
        viewModel
            .getSwitchStateChanges()
            .observe(getLifecycleOwner(), this::onNavigationRequested);
    }

    /**
     * Reducer that always returns its second argument, so Stream.reduce with it yields the last
     * element: for states [A, B, C] the result is C, and an empty list gives an empty Optional.
     */
    private static PopupVisibilityState keepLast(PopupVisibilityState lastState, PopupVisibilityState state) {
        return state;
    }

    /**
     * Compares the host class by identity, so a subclass of SingleTabActivity also counts as
     * another host.
     */
    private static Boolean isNotSingleTabActivity(PopupVisibilityState state) {
        return state.getHost() != SingleTabActivity.class;
    }

    private ScreenStack currentTabState() {
        return viewModel.getMenuState();
    }

    private void onMessageDialogDismissed(DialogInterface dialog) {
        finish();
    }

    /**
     * Navigates the container to the new state, then enables the back callback only while the
     * stack can pop.
     */
    private void onUserStateChanged(FragmentState state) {
        navigator.navigateTo(
            state,
            this,
            new SwipeLayoutCloser(
                getMenuProvider().get().existingTags(),
                getMenuProvider().get().existingTags(),
                getMenuProvider().get().getRootTag()),
            ViewIds.navigationContainer);
        onBackPressedCallback.setEnabled(viewModel.getMenuState().canPop());
    }

    private void onFinishRequested(Void unused) {
        finish();
    }

    /**
     * Null values are ignored. While offline the snackbar shows immediately on the root view;
     * otherwise it is passed to SnackbarAlertGrouper.show. The secondary action is bound with
     * true, the primary with false.
     */
    private void onMessageChanged(CustomSnackbar snackbar) {
        if (snackbar != null) {
            // The snackbar's actions open in this host's stack, as the tabs bind theirs (SnackbarPresenter).
            if (snackbar.getIntent() != null) snackbar.getIntent().show(snackbar, actionManager, false);
            if (snackbar.getSecondaryIntent() != null) snackbar.getSecondaryIntent().show(snackbar, actionManager, true);
            if (offlineModeManager.isOffline()) {
                snackbar.show(binding.getRoot());
            } else {
                snackbarAlertGrouper.show(snackbar, binding.getRoot());
            }
        }
    }

    /**
     * Cancel closes this screen without calling initializeUi, so no view-model observers are
     * attached.
     */
    private void onNegativeClicked(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Connect calls finish on the instance connection manager and then wires the UI; initializeUi
     * also dismisses this dialog.
     */
    private void onPositiveClicked(DialogInterface dialog, int which) {
        instanceConnectionManager.finish();
        initializeUi();
    }

    private static PopupVisibilityState keepLastAgain(
        PopupVisibilityState lastState, PopupVisibilityState state) {
        return state;
    }

    /**
     * Acts only on true. The banner is handled first. A push action then takes precedence, and the
     * static destination opens only when no push action is in the intent. With neither present,
     * nothing is opened.
     */
    private void onNavigationRequested(Boolean shouldNotify) {
        if (!shouldNotify) {
            return;
        }
        this.showLoginStatusBanner();
        ActionModelAction pushAction = getPushAction();
        if (pushAction != null) {
            viewModel.onActionSelected(pushAction);
        } else {
            DestinationScreen staticDestination = getStaticDestination();
            if (staticDestination != null) {
                openScreen(staticDestination);
            }
        }
    }

    private void openScreen(DestinationScreen screen) {
        actionManager.showDestinationScreen(screen);
    }

    /**
     * Setting the changed intent back keeps later reads of getIntent() without the screen-source
     * extra; handleExtras passes the extras to analytics before this removal.
     */
    private void clearSourceExtra() {
        Intent intent = getIntent();
        intent.removeExtra("key_screen_source");
        setIntent(intent);
    }

    /**
     * Registers sessionEvent before showing, so the connection manager can trigger initializeUi as
     * the Connect button does. The dialog ignores outside touches and back, leaving the two
     * buttons or that event to close it. A null dark-mode value counts as false.
     */
    private void showConfirmDialog() {
        instanceConnectionManager.addSessionEvent(sessionEvent);
        dialog =
            new ThemedDialogBuilderFactory.ThemedAlertDialogBuilder(this, Boolean.TRUE.equals(darkModeLiveData.getValue()))
                .setTitle(getString(Strings.message_connect_current_instance_title))
                .setMessage(getString(Strings.message_connect_current_instance))
                .setNegativeButton(
                    getString(Strings.cancel),
                    (dialog, which) -> onNegativeClicked(dialog, which))
                .setPositiveButton(
                    getString(Strings.action_connect),
                    (dialog, which) -> onPositiveClicked(dialog, which))
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
        // Buttons are styled only after showing, since getButton can return null before then; the
        // null checks also cover the case where showIfNotFinishing did not show the dialog.
        DialogShowUtils.showIfNotFinishing(dialog);
        TextView positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setTextColor(getColor(ResourceIds.green_highlight));
            positiveButton.setAllCaps(false);
        }
        TextView negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(themeColorsLiveData.getValue().getButtonColor());
            negativeButton.setAllCaps(false);
        }
    }

    /**
     * Acts only when the extra is true and removes it afterwards, so a later switch does not
     * repeat the banner. When the view model has no banner text, the extra is still removed and
     * nothing is shown.
     */
    private void showLoginStatusBanner() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean(KEY_SHOW_LOGIN_STATUS_EXTRA, false)) {
            Pair<InstanceSwitchReason.BannerType, String> bannerStatus = viewModel.getBannerInfo();
            if (bannerStatus.getSecond() != null) {
                SnackbarFactory.createInstanceSwitchBanner(
                        bannerStatus.getFirst(),
                        bannerStatus.getSecond(),
                        themeColorsLiveData.getValue())
                    .showOn(binding.coordinator);
            }
            getIntent().removeExtra(KEY_SHOW_LOGIN_STATUS_EXTRA);
        }
    }

    /**
     * This method uses for launching SingleTabActivity with passing DestinationScreen that will
     * Launch.
     */
    public static Intent createDestinationIntent(Context context, DestinationScreen screen) {
        Intent intent = new Intent(context, SingleTabActivity.class);
        intent.putExtra(KEY_STATIC_DESTINATION_SCREEN_EXTRA, Parcels.wrap(screen));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; from
        // an Activity, the screen joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startDestination(Context context, DestinationScreen screen) {
        context.startActivity(createDestinationIntent(context, screen));
    }

    private void launchTabsActivity() {
        // Targets the host of the last tracked popup state, or TabsActivity when none is tracked.
        // CLEAR_TOP with SINGLE_TOP reuses a running instance of that host and clears activities
        // above it.
        Class targetClass =
            popupVisibilityTracker.getStates().stream()
                .reduce(SingleTabActivity::keepLastAgain)
                .map(PopupVisibilityState::getHost)
                .orElse(TabsActivity.class);
        Intent intent = new Intent(this, targetClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    public static Intent createDestinationIntentWithStatus(
        Context context, DestinationScreen screen, boolean showLoginStatus) {
        Intent intent = createDestinationIntent(context, screen);
        // Passing false writes an extra that showLoginStatusBanner treats the same as its absence.
        intent.putExtra(KEY_SHOW_LOGIN_STATUS_EXTRA, showLoginStatus);
        return intent;
    }

    /**
     * This method use for providing the ActionModelAction from PushNotification.
     */
    public static Intent createPushIntent(Context context, ActionModelAction action) {
        Intent intent = new Intent(context, SingleTabActivity.class);
        // Stored without Parcels wrapping, unlike the destination extra; getPushAction casts it
        // straight back.
        intent.putExtra(KEY_PUSH_ACTION, action);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private void handleExtras() {
        notificationAnalytics.handleLocalNotificationTap(getIntent().getExtras());
        clearSourceExtra();
    }

    /**
     * The extra is removed right after reading, so each push intent is tracked at most once even
     * across later resumes.
     */
    private void handlePushAction() {
        ActionModelAction action = getPushAction();
        getIntent().removeExtra(KEY_PUSH_ACTION);
        if (action != null) {
            notificationAnalytics.trackNotificationAction(action, true);
        }
    }

    /**
     * Example: a last state whose host is TabsActivity gives true and redirects; an empty list
     * gives false, so the redirect then depends only on hasPendingPopups().
     */
    private boolean shouldRedirectToTabs() {
        Boolean expectedFree =
            popupVisibilityTracker.getStates().stream()
                .reduce(SingleTabActivity::keepLast)
                .map(SingleTabActivity::isNotSingleTabActivity)
                .orElse(Boolean.FALSE);
        if (expectedFree || popupVisibilityTracker.hasPendingPopups()) {
            launchTabsActivity();
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item first tries navigateToTabsIfRoot; normal menu handling runs only when
        // that does not navigate.
        if (navigateToTabsIfRoot()) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean navigateToTabsIfRoot() {
        // Root means no parent activity and an empty fragment state list. getContext() returns the
        // base context, not this activity, which the NEW_TASK flag accounts for.
        boolean popBackStack =
            getParent() == null && getMenuProvider().get().getFragmentStates().isEmpty();
        if (popBackStack) {
            Intent intent = TabsActivity.createIntent(getContext());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return true;
        }
        return false;
    }

    /**
     * Dismisses the connection dialog when one exists, then attaches observers, binds the layout
     * and starts notification analytics.
     */
    private void initializeUi() {
        if (dialog != null) {
            dialog.dismiss();
        }
        this.observeViewModel();
        this.setupBinding();
        notificationAnalytics.initAnalytics();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            ParameterActivity.applyCachedBundle(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and any early return, since result launchers must be
        // registered before the activity starts; this keeps getEnvironmentLauncher non-null.
        environmentLauncher = EnvironmentManagementLauncher.registerLauncher(this);
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ListViewModel.class);
        // Finishing here happens before setContentView, so a redirected launch never builds its
        // layout and binding stays null.
        if (shouldRedirectToTabs()) {
            finish();
            return;
        }
        binding =
            DataBindingUtil.setContentView(
                this, Layouts.activitySingleTab);
        // Observed on both branches, so snackbars show even while the connection dialog is open.
        snackbarAlertGrouper.getSnackbarLiveData().observe(this, this::onMessageChanged);
        if (instanceConnectionManager.hasPendingUploads()) {
            setupBinding();
            showConfirmDialog();
        } else {
            initializeUi();
        }
        pinManager.tryShowLock();
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        popupPresenter.observePopups();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The push action is tracked before the extras are passed to analytics on every resume.
        handlePushAction();
        handleExtras();
    }

    private DestinationScreen getStaticDestination() {
        // Null when there are no extras or no destination under the key.
        Parcelable parcel = getParcelableExtra(KEY_STATIC_DESTINATION_SCREEN_EXTRA);
        return parcel == null ? null : (DestinationScreen) Parcels.unwrap(parcel);
    }

    private ActionModelAction getPushAction() {
        return (ActionModelAction) getParcelableExtra(KEY_PUSH_ACTION);
    }

    private Parcelable getParcelableExtra(String key) {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return null;
        }
        return extras.getParcelable(key);
    }

    private ActivityResultLauncher<EnvironmentManagementActivity.EnvironmentManagementType>
        environmentLauncher;

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Both delayed variants do nothing in this host; only showSnackbar has an effect.
     */
    @Override
    public void showShortDelaySnackbar(CustomSnackbar snackbar, String text) {}

    @Override
    public void showSnackbarDelayed(CustomSnackbar snackbar, String text) {}

    @Override
    public ActionBar getToolbar() {
        return getSupportActionBar();
    }

    @Override
    public ActivityResultLauncher<EnvironmentManagementActivity.EnvironmentManagementType>
    getEnvironmentLauncher() {
        return environmentLauncher;
    }

    @Override
    public void onRedirectionConfirmed(String recordId, String tableSysId, String tableName) {
        // The provider may return null, in which case tracking is skipped.
        AppseeAnalytics appseeAnalytics = analyticsProvider.get();
        if (appseeAnalytics != null) {
            appseeAnalytics.trackActionConfirmation(
                recordId,
                tableSysId,
                tableName,
                offlineModeManager.isOffline(),
                AppseeAnalytics.ScreenType.RECORD);
        }
    }

    @Override
    public Provider<ScreenStack> getMenuProvider() {
        // Returns a method reference, so each get() reads viewModel.getMenuState() at that moment;
        // viewModel must already be set.
        return this::currentTabState;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public Context getContext() {
        return getBaseContext();
    }

    /**
     * Ignores the snackbar object and forwards only the text to viewModel.showError.
     */
    @Override
    public void showSnackbar(CustomSnackbar snackbar, String text) {
        viewModel.showError(text);
    }

    @Override
    public LiveData<List<PopupUiModel>> getPopups() {
        return viewModel.getPopups();
    }

    @Override
    public PopupManager getPopupStore() {
        return viewModel.getTabController();
    }

    @Override
    public void onWriteBack(ActionManager.WriteBackAction writeBackAction) {
        actionManager.saveAndExecute(writeBackAction, true);
    }

    @Override
    public void closeHost() {
        // Goes through the back dispatcher instead of finishing, so onBackPressedCallback can pop
        // a fragment or return to the tabs screen first.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private final Callback sessionEvent = () -> initializeUi();

    private ScreenBinding4 binding;
    /**
     * Set only by showConfirmDialog; stays null on the direct path.
     */
    private AlertDialog dialog;
}
