/*
 * Hosts the app's tab screen: a bottom navigation bar whose items are rebuilt from the view
 * model's tab group, a fragment container driven by FragmentState updates, and the dialogs,
 * banners and badges around them. onCreate must create the view model before super.onCreate and
 * set the data-binding layout before setupObservers, because nearly every callback reads viewModel
 * and binding. Tab taps go to the view model and to analytics, and the view model's selected index
 * comes back through selectTab, so the bar and the model stay in step. refreshBadges merges badge
 * counts from the push repository, the offline outbox and each tab model, and adds the counts of
 * tabs with no slot of their own to the ALP tab. Notification permission prompts, push and
 * deep-link actions, and instance switches that log out and finish the activity are handled here
 * as well.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialogExtensionsKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.database.app.ActionModelAction;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.parameter.UnsavedChangesDialog;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.ScreenStateReceiver;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.BundleUtils;
import com.zennetec.mobilesky.utils.SnackbarFactory;
import com.zennetec.mobilesky.utils.TrimMemoryHandler;
import com.zennetec.mobilesky.utils.WebViewCachePrimer;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.auth.InstanceSwitchReason;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.offline.OfflineOutboxManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UnsavedChangesConfirmationDialogInfo;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabType;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

import app.ui2.MenuSource;
import app.ui2.PinLockActivity;
import app.ui2.StateCheck;
import app.misalio.MisaLioDocumentLoader;
import app.core2.AppComponent;
import app.core2.DrawableIds;
import app.core2.NetworkListener;
import app.core2.SecureWindowObserver;
import app.core2.ServiceNowManager;
import app.core2.VirtualAgentManager;
import app.databinding2.DynamicMenuBinding;
import app.docviewer.PhoneOptionsDialog;
import environment.EnvironmentLauncherHost;
import environment.EnvironmentManagementLauncher;
import app.favorites.FavoritesFragment;
import app.util.ColorUtils2;
import app.util.DialogShowUtils;
import app.util.AndroidVersionKt;
import logging.Logger2;
import app.trace.metadata.ScreenTypeMapper;
import app.trace.metadata.TraceBundleFactory;
import app.trace.metadata.TraceMetadataBundle;
import app.navigation3.SnackbarPresenter;
import app.notifications2.NotificationAnalytics;
import app.notifications2.NotificationPermissionHelper;
import offline.HelpDialog;
import offline2.OfflineNagController;
import offline2.ProgressFragment;
import app.popups.PopupHost;
import app.permission.PermissionHelper2;
import app.phone.PhoneIntentResult;
import app.di5.PopupManager;
import app.di5.PopupPresenter;
import app.progress.dialog.ProgressDialogFragment;
import app.barcode.sync.PushNotificationsRepository;
import app.document.RedirectionDialogFragment;
import app.refresh4.RefreshCoordinator;
import offline2.OfflineStatusPresenter;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.res.ResourceIdsExtra;
import app.res.StringIds2;
import app.res.StyleIds2;
import app.res.ThemedDialogBuilderFactory;
import app.res.ViewIds;
import accessstate2.AccessTokenStateHandler;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import app.model.di.TabTitleResolver;
import app.di.factories3.DebugTrace;
import app.di.factories3.PerformanceTraceRouter;
import app.upload2.AccessibilityHelper;
import app.upload2.ScrollTracker;
import app.upload2.UiExtensionsKt;
import tabvisibility.TabVisibility;
import app.attachment.WebPageFragment;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements the bottom bar listeners and several host interfaces, so fragments and dialogs call
 * back into this activity for the fragment manager, action bar, popups, screen stack, phone
 * options, redirection and unsaved-changes confirmations.
 */
public class TabsActivity extends PinLockActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener,
        WebPageFragment.ActionBarHost, MenuSource, com.google.android.gms.maps.OnMapsSdkInitializedCallback,
        EnvironmentLauncherHost, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks,
        PopupHost, PhoneOptionsDialog.PhoneOptionListener,
        RedirectionDialogFragment.RedirectionListener, TabLookup,
        UnsavedChangesDialog.DialogListener {

    /**
     * Listens for screen on and off broadcasts; onCreate registers it and onDestroy unregisters
     * it, so each registration is paired with one removal.
     */
    private final ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver();
    /**
     * Data-binding root set in onCreate; every method that touches the bottom bar, the snackbar
     * container or the progress bar assumes it is non-null, so none of them may run before
     * setContentView.
     */
    private DynamicMenuBinding binding;
    /**
     * Created in onCreate before super.onCreate; getMenuProvider falls back to a provider that
     * returns null while this is still null, but other methods dereference it directly.
     */
    private DynamicMenuViewModel viewModel;
    /**
     * Tabs last used to build the bottom menu; onTabsLoaded compares each new list to it with
     * equals and skips the rebuild when they match, so a repeated emission does not clear and
     * re-add the items.
     */
    private List<Tab> currentTabs = null;
    private final int requestCode = 100;
    /**
     * Progress dialog shown while the first fragment state loads and during an instance switch;
     * every dismiss path sets it back to null. onCreate reuses a dialog found under the tag
     * CustomProgressDialogFragment rather than showing a second one.
     */
    private ProgressDialogFragment customProgressDialog;
    /**
     * Receives this activity at field initialization, but starts observing popups only when
     * onCreate calls observePopups, after the view model exists.
     */
    private PopupPresenter instanceSwitchHelper = new PopupPresenter(this);
    /**
     * The notification permission dialog, kept so showNotificationDialog can skip building a
     * second one while it is showing, and so applyPositiveNegativeTint can reach its buttons.
     */
    private AlertDialog notificationDialog;

    /**
     * The dialog that sends the user to the app's notification settings; it is held for the same
     * showing check and button tint as notificationDialog.
     */
    private AlertDialog notificationPromptDialog;

    /**
     * The menu view inside the bottom bar, found by configureBottomNavItems; updateBadge reads
     * item views from it by tab index, so badges can be updated only after the menu has been
     * configured.
     */
    private BottomNavigationMenuView bottomNavMenuView;

    /**
     * Set by each badge inflation in configureBottomNavItems; with attachToRoot true, inflate
     * returns the parent item view, so after the loop this holds the last item.
     */
    private View badgeView;

    /**
     * Subscription to the view model's tab bar stream; created in setupObservers and disposed in
     * onDestroy, apart from the composite below.
     */
    private io.reactivex.rxjava3.disposables.Disposable badgeDisposable;

    /**
     * True when the PIN step was skipped at creation; refreshNotificationPrompt uses it to skip
     * one preference load and then resets it to false.
     */
    private boolean notificationsChecked;
    /**
     * Registered in onCreate before super.onCreate and handed out through getEnvironmentLauncher.
     */
    private ActivityResultLauncher<EnvironmentManagementActivity.EnvironmentManagementType>
            environmentLauncher;

    /**
     * Holds the instance switch subscription and the delayed default-tab subscription; onDestroy
     * clears it so pending callbacks do not reach a destroyed activity.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Injected, but onCreate overwrites it with the factory from the application component before
     * the view model is created.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    RefreshCoordinator navigator;

    @Inject
    ReportNavigator tabRouter;

    /**
     * Source of the unread notification count, both as LiveData observed in observeBadges and as a
     * current value read in refreshBadges.
     */
    @Inject
    PushNotificationsRepository tabRepository;

    /**
     * Provider, because the analytics object may be absent; every caller checks the provided value
     * for null before using it.
     */
    @Inject
    javax.inject.Provider<AppseeAnalytics> analyticsProvider;

    /**
     * Current theme colors; dialogs and badges read its value directly, and onCreate observes it
     * to retint the progress bar and redraw the badges.
     */
    @Inject
    LiveData<ThemeColors> themeLiveData;

    /**
     * Passed to the themed dialog builders; showNotificationPrompt converts it with
     * Boolean.TRUE.equals, so a null value counts as false there.
     */
    @Inject
    LiveData<Boolean> isDarkTheme;

    @Inject
    PermissionHelper2 notificationStatus;

    /**
     * Used only in onCreate, where observeHomepageLoading is called with this activity.
     */
    @Inject
    WebViewCachePrimer logger;

    /**
     * onCreate hands it this activity, the action manager and the snackbar container through
     * observeSnackbars.
     */
    @Inject
    SnackbarPresenter sessionClock;

    /**
     * Given to the view model in registerActionManager, asked about activity results first, and
     * used for write-back actions.
     */
    @Inject
    ActionManager actionManager;

    @Inject
    @NonNull ServerPropertiesPreferences prefs;

    /**
     * Registered with this activity in onCreate, right after super.onCreate.
     */
    @Inject
    TrimMemoryHandler permissionHelper2;

    /**
     * Performs the fragment navigation: onPresenterUpdated passes each FragmentState to navigateTo
     * together with the fragment container id.
     */
    @Inject
    FragmentNavigator viewModelStore;
    /**
     * Applied to the window in onCreate before the content view is set.
     */
    @Inject
    SecureWindowObserver appStateHandler; // Handles secure window flag state
    @Inject
    AppPreferences permissionHelper;
    @Inject
    MisaLioDocumentLoader navigationState;
    /**
     * Creates the component for a target environment, logs out with a switch reason, and holds a
     * global request observer for the activity's lifetime; onCreate and onDestroy null-check it
     * before use.
     */
    @Inject
    ServiceNowManager appLifecycleHandler;
    /**
     * Provider of the object that takes the network listener; both registration and removal check
     * the provided value for null.
     */
    @Inject
    javax.inject.Provider<VirtualAgentManager> networkMonitor;
    /**
     * Records a push notification action when handlePushAction runs it.
     */
    @Inject
    NotificationAnalytics analyticsTracker;
    /**
     * Supplies the observable that switchInstance waits on before the switch is finished.
     */
    @Inject
    AccessTokenStateHandler instanceSwitcher;
    /**
     * Starts the trace metadata in onCreate, only on a fresh start.
     */
    @Inject
    PerformanceTraceRouter startupTracer;
    /**
     * Checked for whether notifications are enabled, and used to cancel the notification behind a
     * push action.
     */
    @Inject
    NotificationManager notificationManager;
    /**
     * Its loadPreferences is called from refreshNotificationPrompt.
     */
    @Inject
    AppseePreferencesPresenter analyticsHelper;
    /**
     * Tracks whether the post-notification permission was already requested, and receives the
     * permission results forwarded from onRequestPermissionsResult.
     */
    @Inject
    NotificationPermissionHelper notificationHelper;
    @Inject
    OfflineNagController sessionRepository;
    /**
     * Offline state and connection snackbars; its isOffline result zeroes the outbox badge and
     * decides whether outbox counts are observed.
     */
    @Inject
    OfflineStatusPresenter sessionState;

    @Inject
    UserSessionRepository documentCache;

    /**
     * Turns a tab into the label shown in the bottom bar and used in its content description.
     */
    @Inject
    TabTitleResolver tabTitleFormatter;

    /**
     * Supplies document metadata for screen tabs in trackTabSelection.
     */
    @Inject
    com.zennetec.mobilesky.repository.DocumentRepository documentRepository;

    /**
     * Nullable injection; getUnreadCount and observeBadges both treat null as having no outbox
     * count.
     */
    @Nullable
    @Inject
    OfflineOutboxManager offlineManager;

    /**
     * Starts disabled; onPresenterUpdated enables it only while the screen stack can pop, so
     * otherwise back falls through to the default handling.
     */
    OnBackPressedCallback backPressedCallback =
        new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                var fragment = getSupportFragmentManager()
                    .findFragmentById(ViewIds.fragment_container);
                // Pops unless the current fragment is a StateCheck that reports itself available;
                // a fragment that is not a StateCheck always pops.
                boolean shouldPop =
                    !(fragment instanceof StateCheck) ||
                        !((StateCheck) fragment).isAvailable();
                if (shouldPop) {
                    // The stack is null while the view model is missing, so removal is skipped
                    // then.
                    var screenStack = getMenuProvider().get();
                    if (screenStack != null) {
                        screenStack.removeFragment();
                    }
                }
            }
        };

    /**
     * Positive button of the notification dialog: records the choice as a first prompt or a
     * reprompt, resets the active tab, then opens the system notification policy access settings.
     */
    private void onAllowNotificationsClicked(boolean isFirstPrompt, DialogInterface dialog,
                                             int addendum) {
        trackNotificationChoice(
            isFirstPrompt,
            AppseeAnalytics.PermissionChoice.ALLOW_INTENT
        );
        viewModel.resetActiveTab();
        openNotificationPolicySettings();
        dialog.dismiss();
    }

    /**
     * Negative button: records the denial the same way and resets the active tab, without opening
     * settings.
     */
    private void onDenyNotificationsClicked(boolean isFirstPrompt, DialogInterface dialog,
                                            int addendum) {
        trackNotificationChoice(isFirstPrompt, AppseeAnalytics.PermissionChoice.DONT_ALLOW);
        viewModel.resetActiveTab();
        dialog.dismiss();
    }

    /**
     * The buttons exist only once the dialog is shown, so the accent tint is applied from this
     * show listener; with no theme value yet, the default colors stay.
     */
    private void applyPositiveNegativeTint(DialogInterface dialog) {
        ThemeColors themeColors = themeLiveData.getValue();
        if (themeColors != null) {
            notificationDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                themeColors.getAccentColor()
            );
            notificationDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                themeColors.getAccentColor()
            );
        }
    }

    /**
     * Positive button of the settings prompt: opens the app's notification settings for a result,
     * which comes back in onActivityResult under request code 248898.
     */
    private void onOpenSettingsClicked(DialogInterface dialog, int addendum) {
        openAppNotificationSettings();
        dialog.dismiss();
    }

    /**
     * Negative button of the settings prompt: only resets the active tab and closes the dialog.
     */
    private void onLaterClicked(DialogInterface dialog, int addendum) {
        viewModel.resetActiveTab();
        dialog.dismiss();
    }

    /**
     * Same tinting as applyPositiveNegativeTint, for notificationPromptDialog.
     */
    private void applyAlertButtonTint(DialogInterface dialog) {
        ThemeColors themeColors = themeLiveData.getValue();
        if (themeColors != null) {
            notificationPromptDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                themeColors.getAccentColor()
            );
            notificationPromptDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                themeColors.getAccentColor()
            );
        }
    }

    /**
     * Both switch outcomes end the same way: dismiss and forget the progress dialog, then log out
     * with the reason and finish.
     */
    private void onInstanceSwitchSucceeded(InstanceSwitchReason instanceSwitchReason,
                                           Boolean aBoolean) throws Throwable {
        if (customProgressDialog != null) {
            customProgressDialog.dismiss();
        }
        customProgressDialog = null;
        finishInstanceSwitch(instanceSwitchReason);
    }

    /**
     * An error from the readiness signal is not shown to the user; the switch still logs out and
     * finishes.
     */
    private void onInstanceSwitchFailed(InstanceSwitchReason instanceSwitchReason,
                                        Throwable e) throws Throwable {
        if (customProgressDialog != null) {
            customProgressDialog.dismiss();
        }
        customProgressDialog = null;
        finishInstanceSwitch(instanceSwitchReason);
    }

    /**
     * Shows a progress dialog and waits for the offline-ready signal on the Schedulers.io()
     * scheduler, handling the result on the AndroidSchedulers.mainThread() scheduler. Success and
     * failure both end in a logout and finish. With no target environment it finishes at once,
     * without a dialog.
     */
    private kotlin.Unit switchInstance(InstanceSwitchReason instanceSwitchReason) {
        // Null when the reason carries no target environment.
        AppComponent appComponent = buildSwitchRequest(instanceSwitchReason);
        if (appComponent != null) {
            customProgressDialog = ProgressDialogFragment.newInstance(
                getString(ResourceIds3.progress_message),
                false
            ).show(this);

            // Kept in disposables so that onDestroy cancels the wait if the activity goes away
            // before the signal arrives.
            io.reactivex.rxjava3.disposables.Disposable disposable =
                instanceSwitcher.observeOfflineReady(appComponent)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    aBoolean -> onInstanceSwitchSucceeded(instanceSwitchReason, aBoolean),
                    throwable -> onInstanceSwitchFailed(instanceSwitchReason, throwable)
                );

            disposables.add(disposable);
        } else {
            finishInstanceSwitch(instanceSwitchReason);
        }
        // Returns Unit so that the method can serve as the Function0 callback of
        // showConfirmDialog.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Provider whose get returns null, used before the view model exists; callers of
     * getMenuProvider().get() must handle null.
     */
    @NonNull
    private static javax.inject.Provider<ScreenStack> getNullPresenter() {
        return () -> null;
    }

    /**
     * A fragment counts as the main one only if it is a FavoritesFragment.
     */
    private static boolean isMainFragment(Fragment fragment) {
        return fragment instanceof FavoritesFragment;
    }

    /**
     * Removes the given fragment's tag from the screen stack.
     */
    private static void recordFragmentTag(
        ScreenStack presenter,
        Fragment fragment
    ) {
        presenter.removeByTag(fragment.getTag());
    }

    /**
     * When the stack holds more than one tag, removes the first FavoritesFragment found in the
     * fragment manager from the stack, then pushes the favorites destination. Example: with two
     * tags, one of them for favorites, the old favorites entry is removed before the push; with a
     * single tag only the push happens.
     */
    private void openDefaultTab() throws Throwable {
        var presenter = getMenuProvider().get();
        var existingTags = presenter.existingTags();
        if (existingTags.size() > 1) {
            getSupportFragmentManager()
                .getFragments()
                .stream()
                .filter(
                    TabsActivity::isMainFragment
                )
                .findFirst()
                .ifPresent(
                    fragment -> recordFragmentTag(
                        presenter,
                        fragment
                    )
                );
        }
        presenter.push(FavoritesFragment.getDestination());
    }

    /**
     * Sends analytics for a selected tab; a null tab, an ALP tab or missing analytics send
     * nothing. Screen tabs set the document context from the metadata for the tab id and map its
     * template type to a screen type, while other tabs report the ALP screen type with the tab
     * title and id as session values. Both paths then record the tab open with its current badge
     * count.
     */
    private void trackTabSelection(Tab tab) {
        if (tab == null) {
            return;
        }
        if (Objects.equals(tab.tabType, TabType.ALP.name())) {
            return;
        }
        var analytics = analyticsProvider.get();
        if (analytics == null) {
            return;
        }
        if (Objects.equals(tab.tabType, TabType.SCREEN.name())) {
            // Metadata may be null; setDocumentContext receives it as it is, and only a non-null
            // type updates the screen.
            final DocumentMetadata documentMetadata = documentRepository.getDocumentMetadata(tab.id);

            analytics.setDocumentContext(documentMetadata);

            if (documentMetadata != null && documentMetadata.getType() != null) {
                final var type = ScreenTypeMapper.Companion.mapTemplateToScreenType(documentMetadata.getType());
                analytics.updateScreen(type);
            }
        } else {
            analytics.updateScreen(AppseeAnalytics.ScreenType.ALP.getValue());
            analytics.setSessionId(tab.title);
            analytics.setSessionScreen(tab.id);
        }
        analytics.trackTabOpen(viewModel.getActiveAppScopeInfo(), null, tab.currentBadgeCount);
        // Re-applies the screen that analytics already reports, after the updates above.
        analytics.setCurrentScreen(analytics.getCurrentScreen());
    }

    /**
     * No-op completion handler for the delayed Completable in selectFavoritesTab; the work itself
     * runs in doOnComplete.
     */
    private static void doNothing() throws Throwable {

    }

    /**
     * Each ready value of true refreshes the notification prompt check.
     */
    private void observeLoginState() {
        viewModel.getReady().observe(this, this::onLoginChanged);
    }

    /**
     * Closes the dialog first and then runs the confirm callback, which for instance switches
     * starts the switch.
     */
    private static void onConfirmClicked(kotlin.jvm.functions.Function0<kotlin.Unit> callback, DialogInterface dialog,
                                         int addendum) {
        dialog.dismiss();
        callback.invoke();
    }

    /**
     * Inflates the badge layout into every bottom bar item and hides its text until refreshBadges
     * sets a count. The bar's first child is taken to be the menu view, and RestrictedApi is
     * suppressed because the item view classes are library-internal. onTabsLoaded calls this after
     * each menu rebuild, so every new item gets a badge.
     */
    @SuppressLint("RestrictedApi")
    private void configureBottomNavItems() {
        ViewGroup rawNavMenuView = (ViewGroup) binding.bottomNavigation.getChildAt(0);
        bottomNavMenuView = (BottomNavigationMenuView) rawNavMenuView;

        for (int i = 0; i < bottomNavMenuView.getChildCount(); i++) {
            BottomNavigationItemView itemView =
                (BottomNavigationItemView) bottomNavMenuView.getChildAt(i);

            badgeView = LayoutInflater.from(this).inflate(
                ResourceIds2.tab_badge,
                itemView,
                true
            );

            // Finds the badge text by id inside the item just inflated into; INVISIBLE keeps the
            // space it takes in the layout.
            View badgeLayout = bottomNavMenuView.getChildAt(i);
            View badge = badgeLayout.findViewById(ViewIds.badge_text);
            badge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Negative button handler for showConfirmDialog; it only closes the dialog.
     */
    private static void onCancelClicked(DialogInterface dialog, int addendum) {
        dialog.dismiss();
    }

    /**
     * When the intent asks for the login status banner, waits for the first ready value of true,
     * shows the view model's banner if it has a message, then removes the extra and this observer
     * so the banner is handled only once. A false value leaves the observer in place.
     */
    private void showLoginStatusBannerIfNeeded() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("show_login_status_banner", false)) {
            viewModel.getReady().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isReady) {
                    if (isReady) {
                        kotlin.Pair<InstanceSwitchReason.BannerType, String> bannerData =
                            viewModel.getBannerMessage();
                        if (bannerData.getSecond() != null) {
                            SnackbarFactory.createInstanceSwitchBanner(
                                bannerData.getFirst(),
                                bannerData.getSecond(),
                                themeLiveData.getValue()
                            ).showOn(binding.snackbarContainer);
                        }
                        getIntent().removeExtra("show_login_status_banner");
                        viewModel.getReady().removeObserver(this);
                    }
                }
            });
        }
    }

    /**
     * Unit-returning no-op, used as the confirm action of the deep-link error dialog.
     */
    private static kotlin.Unit emptyAction() {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Each ready change decides which notification prompt to show, if any.
     */
    private void observeNotificationState() {
        viewModel.getReady().observe(this, this::onNotificationStateChanged);
    }

    /**
     * Called after a 100 ms delay from onConnectivityChanged.
     */
    private void showTabBar() {
        binding.bottomNavigation.setVisibility(View.VISIBLE);
    }

    /**
     * Builds an intent carrying the cross-instance route data, read back in onCreate through
     * handleCrossInstanceData, and the banner flag, read by showLoginStatusBannerIfNeeded.
     */
    @NonNull
    public static Intent createInstanceIntent(
        @NonNull Context context,
        @NonNull CrossInstanceData wrapper,
        Boolean showLoginBanner
    ) {
        return new Intent(context, TabsActivity.class)
            .putExtra("key_cross_instance_route_data", wrapper)
            .putExtra("show_login_status_banner", showLoginBanner);
    }

    /**
     * Current outbox count, or 0 when there is no outbox manager or its LiveData has no value yet.
     */
    private int getUnreadCount() {
        if (offlineManager == null) {
            return 0;
        }
        Integer value = offlineManager.getCount().getValue();
        return value != null ? value : 0;
    }

    /**
     * Wraps the action with Parceler under deeplink_action and passes the bundle through
     * BundleUtils.toCacheBundle with the key safe_args; resolveSafeArgs later restores the cached
     * extras, which extractActionModel unwraps.
     */
    @NonNull
    public static Intent createActionIntent(
        @NonNull Context context,
        @NonNull ActionButtonModel action
    ) {
        Intent intent = new Intent(context, TabsActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("deeplink_action", Parcels.wrap(action));
        intent.putExtras(BundleUtils.toCacheBundle(extras, "safe_args"));
        return intent;
    }

    /**
     * Shows the notification dialog whenever the view model reports the popup as visible.
     */
    private void observeAlertState() {
        viewModel.getPopupVisible().observe(this, this::onAlertStateChanged);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, TabsActivity.class);
    }

    /**
     * Each emission of the active page redraws the badges; the Unit value carries no data.
     */
    private void observeSyncState() {
        viewModel.getActivePageLive().observe(this, this::onSyncFinished);
    }

    /**
     * Rebuilds the bottom bar from a tab group. Tab colors are applied on every emission, but the
     * menu is rebuilt only when the tab list differs from currentTabs. Each tab becomes a menu
     * item whose id is the tab's uuid and whose order is its list position, and
     * onNavigationItemSelected relies on that order as the tab index. After the rebuild, badges
     * and sync state are observed and analytics is told about the first tab.
     */
    private void onTabsLoaded(TabGroup tabGroup) {
        if (tabGroup == null) {
            return;
        }
        ThemeColors themeColors = themeLiveData.getValue();
        if (themeColors != null) {
            applyTabColors(tabGroup.getGroupId(), themeColors);
        }

        List<Tab> tabResponses = tabGroup.getTabs();
        if (currentTabs != null && currentTabs.equals(tabResponses)) {
            return;
        }
        this.currentTabs = tabResponses;
        Menu menu = binding.bottomNavigation.getMenu();
        // Cleared first, so items from a previous tab list do not remain.
        menu.clear();
        for (int index = 0; index < tabResponses.size(); index++) {
            Tab tab = tabResponses.get(index);
            String title = tabTitleFormatter.resolveTitle(this, tab);
            MenuItem menuItem = menu.add(
                Menu.NONE,
                tab.getUuid(),
                index,
                title
            );
            StateListDrawable iconDrawable = createTabIcon(tab);
            menuItem.setIcon(iconDrawable);
            // The spoken description is the prefix string, a space and the title; for a tab titled
            // Home it ends in " Home".
            String fullName = getString(ResourceIds3.tab_description_prefix) + " " + title;
            MenuItemCompat.setContentDescription(menuItem, fullName);
        }
        // Set after the items exist; this activity handles both fresh selections and reselections.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        binding.bottomNavigation.setOnNavigationItemReselectedListener(this);
        configureBottomNavItems();
        observeBadges();
        observeSyncState();
        trackTabView(0);
        trackCurrentTab(0);
    }

    /**
     * Redraws the badges when the unread notification count changes and, only when an outbox
     * manager exists and the app is online at this moment, when the outbox count changes; the
     * offline check is made once here.
     */
    private void observeBadges() {
        tabRepository.getUnreadCountLiveData().observe(this, this::onBadgeChanged);

        if (null != offlineManager && !sessionState.isOffline()) {
            offlineManager.getCount().observe(this, this::onOfflineCountChanged);
        }
    }

    /**
     * Position of the first tab whose type matches the given name, ignoring case, or -1 when there
     * is no tab state or no match; positions follow the menu order built in onTabsLoaded.
     */
    private int findTabIndex(String str) {
        TabGroup tabGroup = viewModel.getTabState();
        if (tabGroup == null) {
            return -1;
        }
        List<Tab> tabs = tabGroup.getTabs();

        for (int index = 0; index < binding.bottomNavigation.getMenu().size(); index++) {
            String str2 = tabs.get(index).getTabType();
            if (str2 != null && str2.equalsIgnoreCase(str)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Opens the system screen for notification policy access; no result is expected.
     */
    private void openNotificationPolicySettings() {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
        ContextCompat.startActivity(this, intent, new Bundle());
    }

    /**
     * Returns the action stored under deeplink_action by createActionIntent, or null when the
     * intent has no extras or no such entry.
     */
    private ActionButtonModel extractActionModel(Intent intent) {
        Bundle data = intent.getExtras();
        if (data == null) {
            return null;
        }
        Parcelable parcelable = data.getParcelable("deeplink_action");
        return null != parcelable ?
            (ActionButtonModel) Parcels.unwrap(parcelable) :
            null;
    }

    /**
     * Opens the system notification settings for this package with request code 248898;
     * onActivityResult re-checks notifications when that code comes back.
     */
    private void openAppNotificationSettings() {
        Intent intent = new Intent(
            Settings.ACTION_APP_NOTIFICATION_SETTINGS
        );
        intent.putExtra(
            Settings.EXTRA_APP_PACKAGE,
            getPackageName()
        );
        ActivityCompat.startActivityForResult(
            this,
            intent,
            248898,
            new Bundle()
        );
    }

    /**
     * When the view model still wants a notification prompt, starts watching the popup state and
     * passes the link label to the view model; the dialog itself appears once popup visibility
     * turns true.
     */
    private void checkNotificationPermission() {
        if (viewModel.shouldShowNotificationPrompt()) {
            observeAlertState();
            viewModel.observeLink(getString(ResourceIds3.notification_link_label));
        }
    }

    /**
     * The push action placed in the extras under push_action_extra, or null when there are no
     * extras.
     */
    private ActionModelAction getPushAction() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return null;
        }
        return (ActionModelAction) bundle.getParcelable("push_action_extra");
    }

    /**
     * Loads the preferences only when ready is true and notificationsChecked is false; every other
     * call clears notificationsChecked. Example: after a start with the PIN skipped, the first
     * call only clears the flag, whatever the ready state, and a later call with ready true loads.
     */
    private void refreshNotificationPrompt() {
        boolean ready = Boolean.TRUE.equals(viewModel.getReady().getValue());
        if (!notificationsChecked && ready) {
            analyticsHelper.loadPreferences(this);
        } else {
            notificationsChecked = false;
        }
    }

    /**
     * With a safe_args key, returns a copy of the intent with the bundle cached under that key
     * added to its extras; otherwise returns the intent itself. Working on a copy leaves the
     * caller's intent unchanged.
     */
    private Intent resolveSafeArgs(Intent intent) {
        String key = intent.getStringExtra("safe_args");
        if (key != null) {
            return new Intent(intent).putExtras(SkyNowApp.getAppSettings().getCachedBundle(key));
        }
        return intent;
    }

    /**
     * Takes the target environment from a DeepLink or Notification reason and asks the lifecycle
     * handler to create a component for it, with all three flags false. Any other reason, or a
     * null environment, gives null, and switchInstance then finishes without waiting.
     */
    private AppComponent buildSwitchRequest(InstanceSwitchReason instanceSwitchReason) {
        EnvironmentModel environment = null;
        if (instanceSwitchReason instanceof InstanceSwitchReason.DeepLink) {
            environment = ((InstanceSwitchReason.DeepLink) instanceSwitchReason).getEnvironmentModel();
        }

        if (instanceSwitchReason instanceof InstanceSwitchReason.Notification) {
            environment = ((InstanceSwitchReason.Notification) instanceSwitchReason).getEnvironmentModel();
        }

        if (environment != null) {
            return appLifecycleHandler.createEnvironment(
                environment,
                false,
                false,
                false
            );
        }
        return null;
    }

    /**
     * Builds and shows the notification permission dialog unless one is already showing. The title
     * and the negative text depend on whether this is a first prompt, which is taken to mean that
     * the view model has no active session; the message is formatted with the app name. The dialog
     * is not cancelable, so a button must be chosen, and both buttons reset the active tab.
     */
    private void showNotificationDialog() {
        if (notificationDialog != null && notificationDialog.isShowing()) {
            return;
        }

        boolean isFirstPrompt = !viewModel.hasActiveSession();
        Drawable icon = ColorUtils2.getTintedDrawable(this, DrawableIds.notification_dialog_icon,
            themeLiveData.getValue().getAccentColor());

        ThemedDialogBuilderFactory.ThemedDialogBuilder dialogBuilder =
            new ThemedDialogBuilderFactory.ThemedDialogBuilder(this, isDarkTheme.getValue());
        int title = isFirstPrompt ? ResourceIds3.notification_dialog_title_first
            : ResourceIds3.notification_dialog_title_again;
        int posText = ResourceIds3.notification_dialog_allow;
        int negText = isFirstPrompt ? ResourceIds3.notification_dialog_deny_first
            : ResourceIds3.notification_dialog_deny_again;
        String appName = getString(ResourceIds3.app_name);
        String msg = getString(ResourceIds3.notification_dialog_message, appName);

        notificationDialog = dialogBuilder
            .setTitle(title)
            .setMessage(msg)
            .setIcon(icon)
            .setPositiveButton(posText, (dialog, addendum) ->
                onAllowNotificationsClicked(isFirstPrompt, dialog, addendum)
            )
            .setNegativeButton(negText, (dialog, addendum) ->
                onDenyNotificationsClicked(isFirstPrompt, dialog, addendum)
            )
            .setCancelable(false)
            .create();

        // Text direction follows the locale, so right-to-left languages lay out the dialog text in
        // their own direction.
        Window window = notificationDialog.getWindow();
        if (window != null) {
            window.getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }

        // The tint has to wait for the show event, because the buttons do not exist before it.
        notificationDialog.setOnShowListener(this::applyPositiveNegativeTint);
        DialogShowUtils.showIfNotFinishing(notificationDialog);
    }

    /**
     * Pairs each tab model with its menu position and current badge count. When an ALP tab exists,
     * tabs past the second-to-last menu slot get -1, and refreshBadges adds their counts to the
     * ALP badge. Example: with 5 menu items and an ALP tab, indexes 0 to 3 keep their position,
     * and index 4 and beyond get -1.
     */
    private List<kotlin.Triple<Integer, Integer, TabModel>> buildTabBadgeList() {
        List<TabModel> tabs = viewModel.getTabs();
        if (tabs == null) {
            return new ArrayList<>();
        }
        List<kotlin.Triple<Integer, Integer, TabModel>> result = new ArrayList<>();

        for (int index = 0; index < tabs.size(); index++) {
            TabModel tab = tabs.get(index);
            Integer badgeCount = tab.currentBadgeCount;
            timber.log.Timber.d("tab: %s, count: %d", tab.getTitle(), badgeCount);

            // Tabs that do not fit next to the ALP tab are marked with index -1
            if (isAlpTabPresent() && index > binding.bottomNavigation.getMenu().size() - 2) {
                result.add(new kotlin.Triple<>(-1, badgeCount, tab));
            } else {
                result.add(new kotlin.Triple<>(index, badgeCount, tab));
            }
        }
        return result;
    }

    /**
     * Builds the dialog that points the user to the app's notification settings; it is skipped
     * while one is showing and is not cancelable, so either open settings or later must be chosen.
     */
    private void showNotificationPrompt() {
        if (notificationPromptDialog != null && notificationPromptDialog.isShowing()) {
            return;
        }

        ThemedDialogBuilderFactory.ThemedAlertDialogBuilder dialogBuilder =
            new ThemedDialogBuilderFactory.ThemedAlertDialogBuilder(
                this,
                Boolean.TRUE.equals(isDarkTheme.getValue())
            );

        notificationPromptDialog = dialogBuilder
            .setTitle(ResourceIds3.notification_prompt_title)
            .setMessage(getString(ResourceIds3.notification_prompt_message))
            .setPositiveButton(ResourceIds3.notification_prompt_open_settings, this::onOpenSettingsClicked)
            .setNegativeButton(ResourceIds3.notification_prompt_later, this::onLaterClicked)
            .setCancelable(false)
            .create();

        Window window = notificationPromptDialog.getWindow();
        if (window != null) {
            window.getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }

        notificationPromptDialog.setOnShowListener(this::applyAlertButtonTint);
        DialogShowUtils.showIfNotFinishing(notificationPromptDialog);
    }

    /**
     * Builds a checked and unchecked selector from drawables named after the tab's icon name, with
     * hyphens replaced by underscores and the result formatted into the selected and unselected
     * name patterns. If either name does not resolve (getIdentifier returns 0), both icons fall
     * back to the default pair, so a tab never mixes a custom icon with a default one.
     */
    private StateListDrawable createTabIcon(Tab tab) {
        StateListDrawable iconSelector = new StateListDrawable();
        String iconName = tab.getIconName();
        String baseName = tab.getIconName();
        if (iconName != null) {
            baseName = baseName.replace("-", "_");
        }
        String activeResName = getString(ResourceIds3.tab_icon_selected_name, baseName);
        String inactiveResName = getString(ResourceIds3.tab_icon_unselected_name, baseName);
        int activeResId = getResources().getIdentifier(
            activeResName,
            "drawable",
            getPackageName()
        );
        int inactiveResId = getResources().getIdentifier(
            inactiveResName,
            "drawable",
            getPackageName()
        );
        if (activeResId == 0 || inactiveResId == 0) {
            activeResId = ResourceIdsExtra.default_tab_icon_selected;
            inactiveResId = ResourceIdsExtra.default_tab_icon_unselected;
        }

        Drawable activeIcon = ContextCompat.getDrawable(getBaseContext(), activeResId);
        Drawable inactiveIcon = ContextCompat.getDrawable(getBaseContext(), inactiveResId);
        // The selector mirrors in right-to-left layouts if either icon does.
        if (activeIcon != null && inactiveIcon != null) {
            iconSelector.setAutoMirrored(
                activeIcon.isAutoMirrored() || inactiveIcon.isAutoMirrored()
            );
        }
        // Order matters: StateListDrawable uses the first state set that matches, and the empty
        // set at the end catches any remaining state with the inactive icon.
        iconSelector.addState(new int[]{android.R.attr.state_checked}, activeIcon);
        iconSelector.addState(new int[]{-android.R.attr.state_checked}, inactiveIcon);
        iconSelector.addState(new int[]{}, inactiveIcon);

        return iconSelector;
    }

    /**
     * On each tab bar emission, if the active tab's fragment is still a ProgressFragment and the
     * app is online, asks the view model to select the current tab again.
     */
    private void onTabBarModelChanged(TabBarModel tabBarModel) {
        FragmentState state = viewModel.getActiveTabState();
        if (state != null) {
            Fragment fragment =
                getSupportFragmentManager().findFragmentByTag(state.getTag());
            if (!sessionState.isOffline() && fragment instanceof ProgressFragment) {
                viewModel.selectCurrentTab();
            }
        }
    }

    /**
     * Route data placed there by createInstanceIntent; the view model turns it into a switch
     * action, which handleInstanceSwitch dispatches.
     */
    private void handleCrossInstanceData(Bundle bundle) {
        CrossInstanceData routeData = bundle.getParcelable("key_cross_instance_route_data");
        if (routeData != null) {
            handleInstanceSwitch(viewModel.getInstanceSwitchHandler(routeData));
        }
    }

    /**
     * Clears the listener set in registerNetworkCallbacks; called from onDestroy.
     */
    private void unregisterNetworkListener() {
        VirtualAgentManager sessionManager = networkMonitor.get();
        if (sessionManager == null) {
            return;
        }
        sessionManager.setSessionListener(null);
    }

    /**
     * Dispatches a resolved switch action: base actions ask for confirmation, an offline error
     * shows a dialog naming the instance, and failure actions show an error snackbar; any other
     * action type is ignored.
     */
    private void handleInstanceSwitch(
        InstanceSwitchResolver.InstanceSwitchAction instanceSwitchAction
    ) {
        if (instanceSwitchAction instanceof InstanceSwitchResolver.InstanceSwitchAction.InstanceSwitchBaseAction) {
            handleNavigationRequest(
                (InstanceSwitchResolver.InstanceSwitchAction.InstanceSwitchBaseAction) instanceSwitchAction
            );
        } else if (instanceSwitchAction instanceof InstanceSwitchResolver.InstanceSwitchAction.OfflineError) {
            showDeepLinkError(
                ((InstanceSwitchResolver.InstanceSwitchAction.OfflineError) instanceSwitchAction).getInstanceNickname()
            );
        } else if (instanceSwitchAction instanceof InstanceSwitchResolver.InstanceSwitchAction.FailureAction) {
            showErrorMessage(
                (InstanceSwitchResolver.InstanceSwitchAction.FailureAction) instanceSwitchAction
            );
        }
    }

    /**
     * Finds the checked menu item and treats its position as the tab index, then selects that tab
     * in the view model and records analytics as a normal selection would. Used after a
     * reselection or after the unsaved-changes dialog is confirmed; with no checked item nothing
     * happens.
     */
    private void onCurrentTabSelected() {
        int selectedIndex = -1;
        for (int i = 0; i < binding.bottomNavigation.getMenu().size(); i++) {
            if (binding.bottomNavigation.getMenu().getItem(i).isChecked()) {
                selectedIndex = i;
                break;
            }
        }

        if (selectedIndex == -1) return;

        viewModel.selectTabIndex(selectedIndex);
        trackTabView(selectedIndex);
        if (!isAlpTab(selectedIndex)) {
            Tab tab = viewModel.getTabAt(selectedIndex);
            trackTabSelection(tab);
        }
    }

    /**
     * Starts the action carried by the intent, with all other arguments empty; intents without an
     * action are ignored.
     */
    private void handleDeepLinkIntent(Intent intent) {
        ActionButtonModel action = extractActionModel(intent);
        if (action != null) {
            viewModel.startAction(action.getActionModel(), null, null, null, null, null, null, null, false, null, null);
        }
    }

    /**
     * Records whether the switch came from a notification or a deep link, then asks the user to
     * confirm before switchInstance runs; a base action of any other type is dropped without a
     * dialog.
     */
    private void handleNavigationRequest(
        InstanceSwitchResolver.InstanceSwitchAction.InstanceSwitchBaseAction action
    ) {
        InstanceSwitchReason instanceSwitchReason;
        if (action instanceof InstanceSwitchResolver.InstanceSwitchAction.NotificationSwitchAction) {
            instanceSwitchReason = ((InstanceSwitchResolver.InstanceSwitchAction.NotificationSwitchAction) action).getInstanceSwitchReason();
            trackNotificationSource(AppseeAnalytics.TriggerType.NOTIFICATION);
        } else {
            if (!(action instanceof InstanceSwitchResolver.InstanceSwitchAction.DeepLinkSwitchAction)) {
                return;
            }
            trackNotificationSource(AppseeAnalytics.TriggerType.DEEPLINK);
            instanceSwitchReason = ((InstanceSwitchResolver.InstanceSwitchAction.DeepLinkSwitchAction) action).getInstanceSwitchReason();
        }

        String title = getString(ResourceIds3.instance_switch_title);
        String message = getString(ResourceIds3.instance_switch_message, action.getInstanceNickname());
        String okText = getString(ResourceIds3.instance_switch_confirm);
        String cancelText = getString(ResourceIds3.cancel);

        showConfirmDialog(title, message, okText, cancelText, () -> switchInstance(instanceSwitchReason));
    }

    /**
     * True when the type of any tab equals the ALP type string, ignoring case.
     */
    private boolean isAlpTabPresent() {
        TabGroup tabGroup = viewModel.getTabState();
        if (tabGroup == null) {
            return false;
        }
        List<Tab> tabs = tabGroup.getTabs();
        for (Tab tab : tabs) {
            String tabType = tab.getTabType();
            if (tabType != null && tabType.equalsIgnoreCase(getString(ResourceIds3.alp_tab_type))) {
                return true;
            }
        }
        return false;
    }

    /**
     * On every global layout pass, the visible window frame is measured again and passed to the
     * view model.
     */
    private void observeLayoutChanges() {
        final View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
            () -> updateVisibleFrame(contentView)
        );
    }

    /**
     * Analytics is touched only when a tab exists at the index; it re-applies the current screen
     * value.
     */
    private void trackCurrentTab(int index) {
        Tab tab = viewModel.getTabAt(index);
        if (tab != null) {
            AppseeAnalytics analytics = analyticsProvider.get();
            if (analytics != null) {
                analytics.setCurrentScreen(analytics.getCurrentScreen());
            }
        }
    }

    /**
     * Wires the view model's tab list, fragment state, selected index and tab bar stream to this
     * activity. It needs binding, because onTabsLoaded and selectTab write to the bottom bar;
     * errors on the stream are logged, not rethrown.
     */
    private void setupObservers() {
        viewModel.getTabStateLiveData().observe(this, this::onTabsLoaded);
        viewModel.getTabLiveState().observe(this, this::onPresenterUpdated);
        viewModel.getSelectedTabIndex().observe(this, this::selectTab);
        badgeDisposable = viewModel.getTabBarStream().subscribe(
            this::onTabBarModelChanged,
            Logger2::logError
        );
    }

    /**
     * Copies the title and id of the tab at the index into analytics, skipping null values,
     * together with a fixed version number.
     */
    private void trackTabView(int index) {
        AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null) {
            Tab tab = viewModel.getTabAt(index);
            if (tab != null) {
                String tabName = tab.title;
                String tabId = tab.id;
                if (tabName != null) {
                    analytics.setCurrentAppName(tabName);
                }
                if (tabId != null) {
                    analytics.setTabId(tabId);
                }
                analytics.setVersionNumber("19.4.0");
                analytics.setCurrentScreen(analytics.getCurrentScreen());
            }
        }
    }

    /**
     * Gives the view model the injected action manager; onCreate calls this before any observer is
     * wired.
     */
    private void registerActionManager() {
        viewModel.setActionManager(actionManager);
    }

    /**
     * Builds one color list for both labels and icons: the first argument for checked items and
     * the theme's inactive color otherwise. ColorStateList picks the first state set that matches,
     * so the empty set comes last as the fallback.
     */
    private void applyTabColors(int accentColor, ThemeColors themeColors) {
        int[][] states = {
            new int[]{-android.R.attr.state_checked},
            new int[]{android.R.attr.state_checked},
            new int[]{}
        };

        int[] colors = {
            themeColors.getInactiveColor(),
            accentColor,
            themeColors.getInactiveColor()
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        binding.bottomNavigation.setItemTextColor(colorStateList);
        binding.bottomNavigation.setItemIconTintList(colorStateList);
    }

    /**
     * Sets a listener that dismisses the current connection snackbar on reconnect, and calls
     * hideSnackbar with the given activity on disconnect; does nothing when no manager is
     * provided.
     */
    private void registerNetworkCallbacks() {
        VirtualAgentManager sessionManager = networkMonitor.get();
        if (sessionManager == null) {
            return;
        }
        sessionManager.setSessionListener(new NetworkListener() {
            @Override
            public void onNetworkConnected(Timer timer) {
                sessionState.getBuilder().dismissCurrentSnackbar();
            }

            @Override
            public void onNetworkDisconnected(Timer timer, AppCompatActivity activity) {
                sessionState.hideSnackbar(activity);
            }
        });
    }

    /**
     * Out-of-range indexes, a missing tab state and tabs without a type all count as not ALP.
     */
    private boolean isAlpTab(int index) {
        TabGroup tabGroup = viewModel.getTabState();
        if (tabGroup != null && index >= 0 && index < tabGroup.getTabs().size()) {
            String tabType = tabGroup.getTabs().get(index).getTabType();
            if (tabType == null) {
                return false;
            }
            return tabType.equalsIgnoreCase(getString(ResourceIds3.alp_tab_type));
        }
        return false;
    }

    /**
     * Shows a count on one bar item: tints the badge background and text from the theme, hides the
     * badge at 0 or below, and replaces the item's content description with the label. Indexes
     * outside the tab list, or tabs without a type, are ignored.
     */
    private void updateBadge(int tabIndex, int badgeCount, String accessibilityLabel) {
        TabGroup tabGroup = viewModel.getTabState();
        if (tabIndex < 0 || tabIndex >= tabGroup.getTabs().size() ||
            tabGroup.getTabs().get(tabIndex).getTabType() == null) {
            return;
        }

        View navItem = bottomNavMenuView.getChildAt(tabIndex);
        TextView badgeTextView = navItem.findViewById(ViewIds.badge_text);
        badgeTextView.setBackground(
            ColorUtils2.tintDrawable(
                badgeTextView.getBackground(),
                themeLiveData.getValue().getBadgeBackgroundColor()
            )
        );
        badgeTextView.setTextColor(themeLiveData.getValue().getBadgeTextColor());

        MenuItem tabMenuItem = binding.bottomNavigation.getMenu().getItem(tabIndex);
        badgeTextView.setVisibility(badgeCount > 0 ? View.VISIBLE : View.INVISIBLE);
        // For example, 7 shows 7 and 150 shows 99+, while the label passed in can still state the
        // full count.
        badgeTextView.setText(badgeCount > 99 ? "99+" : String.valueOf(badgeCount));
        MenuItemCompat.setContentDescription(tabMenuItem, accessibilityLabel);
        AccessibilityHelper.markChildrenNotImportant(navItem);
    }

    /**
     * A ready value of true triggers the prompt refresh; false is ignored.
     */
    private void onLoginChanged(Boolean isLoggedIn) {
        if (isLoggedIn) {
            refreshNotificationPrompt();
        }
    }

    /**
     * Picks the message by failure type: unknown-instance and no-op actions have their own text,
     * and any other failure gets the general error.
     */
    private void showErrorMessage(
        InstanceSwitchResolver.InstanceSwitchAction.FailureAction action
    ) {
        int messageId = ResourceIds3.instance_switch_error;
        if (action instanceof InstanceSwitchResolver.InstanceSwitchAction.UnknownInstanceAction) {
            messageId = ResourceIds3.instance_switch_unknown_instance;
        } else if (action instanceof InstanceSwitchResolver.InstanceSwitchAction.NoOpAction) {
            messageId = ResourceIds3.instance_switch_unavailable;
        }
        SnackbarFactory.createErrorSnackbar(
            getString(messageId),
            themeLiveData.getValue()
        ).showOn(binding.snackbarContainer);
    }

    /**
     * Once ready, takes one path. With notifications enabled, it checks whether the view model
     * still wants a prompt. With them off below Android 13, it shows the settings prompt if one is
     * wanted. Otherwise, if the permission was never asked for, it requests the post-notifications
     * permission. Example: on Android 13 with notifications off, the settings prompt is skipped
     * and the runtime request follows.
     */
    private void onNotificationStateChanged(Boolean isLoggedIn) {
        if (!isLoggedIn) {
            return;
        }

        boolean shouldCheckSystemPermission = !AndroidVersionKt.isAndroid13OrLater();

        if (notificationManager.areNotificationsEnabled()) {
            checkNotificationPermission();
        } else if (shouldCheckSystemPermission && viewModel.shouldShowNotificationPrompt()) {
            showNotificationPrompt();
        } else if (!notificationHelper.getAskedForPermission()) {
            notificationHelper.requestPostNotificationPermission(this);
        }
    }

    /**
     * Shows a non-cancelable dialog with a custom title view; the positive button closes it and
     * runs onClick, and a null negative text leaves out the cancel button, as in the deep-link
     * error.
     */
    private void showConfirmDialog(
        String title,
        String message,
        String positiveText,
        String negativeText,
        kotlin.jvm.functions.Function0<kotlin.Unit> onClick
    ) {
        AlertDialog.Builder dialogBuilder = new ThemedDialogBuilderFactory.ThemedAlertDialogBuilder(
            this,
            isDarkTheme.getValue()
        );
        dialogBuilder
            .setCustomTitle(AlertDialogExtensionsKt.createCustomTitleView(this, title, null))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveText, (dialog, addendum) -> onConfirmClicked(onClick, dialog, addendum));
        if (negativeText != null) {
            dialogBuilder.setNegativeButton(negativeText, TabsActivity::onCancelClicked);
        }
        // show builds and displays the dialog in one step, so the buttons exist from here on:
        // all-caps is turned off, and they get the accent color when the theme is known.
        final AlertDialog alertDialog = dialogBuilder.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        if (negativeText != null) {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        }
        ThemeColors themeColors = themeLiveData.getValue();
        if (themeColors != null) {
            AlertDialogExtensionsKt.setPositiveButtonTextColor(alertDialog, themeColors.getAccentColor());
            if (negativeText != null) {
                AlertDialogExtensionsKt.setNegativeButtonTextColor(alertDialog, themeColors.getAccentColor());
            }
        }
    }

    /**
     * Shows the failure's error string as a long toast.
     */
    private void showShareError(PhoneIntentResult.Failure result) {
        Toast.makeText(this, result.getErrorStringResource(), Toast.LENGTH_LONG).show();
    }

    /**
     * Hands the visible part of the window and the full root height to the view model's keyboard
     * visibility handler.
     */
    private void updateVisibleFrame(View contentView) {
        Rect visibleFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleFrame);
        int screenHeight = contentView.getRootView().getHeight();
        viewModel.onKeyboardVisibilityChanged(visibleFrame, screenHeight);
    }

    /**
     * Formats the given text into the error message and shows it with only an OK button, whose
     * action does nothing.
     */
    private void showDeepLinkError(String deepLinkUrl) {
        String title = getString(ResourceIds3.deep_link_error_title);
        String message = getString(ResourceIds3.deep_link_error_message, deepLinkUrl);
        String okText = getString(android.R.string.ok);
        showConfirmDialog(title, message, okText, null, () -> emptyAction());
    }

    /**
     * Each new fragment state hides the startup progress dialog, navigates the container, then
     * works out again whether back should pop the stack; the back callback has to follow every
     * navigation, or it would keep its old enabled state.
     */
    private void onPresenterUpdated(FragmentState fragmentState) {
        if (customProgressDialog != null) {
            customProgressDialog.dismiss();
        }
        customProgressDialog = null;
        viewModelStore.navigateTo(fragmentState, this, viewModel.getDocumentState(), ViewIds.fragment_container);

        ScreenStack screenStack = getMenuProvider().get();
        backPressedCallback.setEnabled(screenStack != null && screenStack.canPop());
    }

    /**
     * Moves the bar to the tab at the view model's selected index, ignoring indexes outside the
     * list. Re-setting an item that is already selected would fire the reselection listener, which
     * the equality check avoids.
     */
    private void selectTab(Integer index) {
        TabGroup tabGroup = viewModel.getTabState();
        if (tabGroup == null) {
            return;
        }
        List<Tab> tabs = tabGroup.getTabs();
        if (index >= 0 && index < tabs.size()) {
            int itemId = tabs.get(index).getUuid();
            if (binding.bottomNavigation.getSelectedItemId() != itemId) {
                binding.bottomNavigation.setSelectedItemId(itemId);
            }
        }
    }

    /**
     * Starts this activity with the login status banner flag, which showLoginStatusBannerIfNeeded
     * reads once the view model is ready.
     */
    public static void startWithBanner(Context context, Boolean showLoginStatus) {
        Intent intent = createIntent(context);
        intent.putExtra("show_login_status_banner", showLoginStatus);
        context.startActivity(intent);
    }

    private void onAlertStateChanged(Boolean isVisible) {
        if (isVisible) {
            showNotificationDialog();
        }
    }

    /**
     * Wraps the phone intent in a system chooser with the chooser title.
     */
    private void shareItem(PhoneIntentResult.StartActivity result) {
        String chooserTitle = getString(ResourceIds3.chooser_title);
        startActivity(Intent.createChooser(result.getIntentToStart(), chooserTitle));
    }

    private void onSyncFinished(kotlin.Unit activePage) {
        refreshBadges();
    }

    /**
     * Logs out the active session with the reason and closes this activity; every switch path ends
     * here.
     */
    private void finishInstanceSwitch(InstanceSwitchReason instanceSwitchReason) {
        appLifecycleHandler.logoutActiveWithReason(instanceSwitchReason);
        finish();
    }

    private void onBadgeChanged(Integer count) {
        refreshBadges();
    }

    /**
     * The extra is removed before validation, so an incomplete action is dropped, and a later
     * resume does not run the same action again. A complete action is tracked, its notification is
     * cancelled, and it is started in the view model.
     */
    private void handlePushAction() {
        ActionModelAction action = getPushAction();
        getIntent().removeExtra("push_action_extra");

        if (action == null || action.getPushNotification() == null || action.getActionModel() == null) {
            return;
        }

        analyticsTracker.trackNotificationAction(action, true);
        notificationManager.cancel(action.getPushNotification().getNotificationId(), 0);
        viewModel.startAction(action.getActionModel(), null, null, null, null, null, null, null, false, null, null);
    }

    private void onOfflineCountChanged(Integer count) {
        refreshBadges();
    }

    /**
     * Sends the choice as a first-prompt or a reprompt event when analytics is available.
     */
    private void trackNotificationChoice(
        boolean isFirstPrompt,
        AppseeAnalytics.PermissionChoice choice
    ) {
        AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null) {
            if (isFirstPrompt) {
                analytics.trackFirstPrompt(choice);
            } else {
                analytics.trackReprompt(choice);
            }
        }
    }

    /**
     * Reports an instance change with its trigger when analytics is available.
     */
    private void trackNotificationSource(AppseeAnalytics.TriggerType trigger) {
        AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null) {
            analytics.trackInstanceChange(trigger);
        }
    }

    /**
     * On each theme change, redraws the badges in the new colors and tints the progress bar.
     */
    private void onProgressThemeChanged(ThemeColors colors) {
        refreshBadges();
        binding.progressBar.getIndeterminateDrawable().setTint(colors.getProgressColor());
    }

    /**
     * Computes every badge again. The notification count goes to the notifications tab, and the
     * outbox count, zero while offline, goes to the settings tab. The ALP badge collects whatever
     * has no slot of its own. Example: no notifications tab with 3 unread, a settings tab with 2
     * outbox items and one overflow tab with 4 give ALP 7 and settings 2.
     */
    private void refreshBadges() {
        int notificationTabIndex;

        int notificationCount = tabRepository.getUnreadCount();
        notificationTabIndex = findTabIndex(TabType.NOTIFICATIONS.name());

        int offlineCount = sessionState.isOffline() ? 0 : getUnreadCount();
        int settingsTabIndex = findTabIndex(TabType.SETTINGS.name());

        List<kotlin.Triple<Integer, Integer, TabModel>> tabBadgeCounts = buildTabBadgeList();

        int alpTabIndex = findTabIndex(getString(ResourceIds3.alp_tab_type));
        if (alpTabIndex >= 0) {
            // The ALP tab also carries the counts of tabs that are not shown on their own
            int alpBadgeCount = notificationTabIndex >= 0 ? 0 : notificationCount;

            alpBadgeCount += settingsTabIndex >= 0 ? 0 : offlineCount;

            if (!tabBadgeCounts.isEmpty()) {
                for (kotlin.Triple<Integer, Integer, TabModel> item : tabBadgeCounts) {
                    if (item.getFirst() != -1) {
                        continue;
                    }
                    alpBadgeCount += item.getSecond();
                }
            }
            String alpLabel = getString(ResourceIds3.alp_tab_type);
            String alpDescription = alpLabel;
            if (alpBadgeCount > 0) {
                alpDescription += " " + getResources().getQuantityString(StringIds2.badge_count_description, alpBadgeCount, alpBadgeCount);
            }
            updateBadge(alpTabIndex, alpBadgeCount, alpDescription);
        }

        if (notificationTabIndex >= 0) {

            String notifLabel = getString(ResourceIds3.notifications_tab_label);
            String notifDescription = notifLabel;
            if (notificationCount > 0) {
                notifDescription += " " + getResources().getQuantityString(StringIds2.notification_count_description, notificationCount, notificationCount);
            }
            updateBadge(notificationTabIndex, notificationCount, notifDescription);
        }

        if (settingsTabIndex >= 0) {
            String settingsLabel = getString(ResourceIds3.settings_tab_label);
            String settingsDescription = settingsLabel;
            if (offlineCount > 0) {
                settingsDescription += " " + getResources().getQuantityString(StringIds2.badge_count_description, offlineCount, offlineCount);
            }
            updateBadge(settingsTabIndex, offlineCount, settingsDescription);
        }

        // Tabs with a position of their own get their own badge, labelled with the title and the
        // spoken count.
        if (!tabBadgeCounts.isEmpty()) {
            for (kotlin.Triple<Integer, Integer, TabModel> item : tabBadgeCounts) {
                if (item.getFirst() == -1) {
                    continue;
                }
                String tabTitle = item.getThird().getTitle() + " "
                    + getResources().getQuantityString(
                    StringIds2.badge_count_description,
                    item.getSecond(),
                    item.getSecond());
                timber.log.Timber.d("Tab index: %d, badge count: %d, tabAccessibilityText: %s", item.getFirst(),
                    item.getSecond(), tabTitle);
                updateBadge(item.getFirst(), item.getSecond(), tabTitle);
            }
        }
    }

    /**
     * Opens the trace screen for the current debug trace id, if there is one.
     */
    private void onDebugTraceClicked(View view) {
        DebugTrace debugTrace = viewModel.getStatus();
        if (debugTrace != null) {
            DebugDrawerTraceActivity.start(this, debugTrace.getId());
        }
    }

    /**
     * Visible shows the bar after a 100 ms delay; any other value hides it at once with GONE, so
     * it takes no layout space.
     */
    private void onConnectivityChanged(TabVisibility connectivityInfo) {
        if (connectivityInfo == TabVisibility.Visible) {
            new Handler().postDelayed(() -> showTabBar(), 100);
        } else {
            binding.bottomNavigation.setVisibility(View.GONE);
        }
    }

    private void onDebugHistoryClicked(View view) {
        DebugDrawerHistoryActivity.start(this);
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Dismissing the unsaved-changes dialog keeps the current state; only confirmation selects the
     * tab again.
     */
    @Override
    public void onDialogDismissed(UnsavedChangesDialog.Factory.DialogType dialogType) {

    }

    /**
     * Only request codes 248896 and 248897 re-run checkNotificationPermission; other grants are
     * ignored.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> permissions) {
        if (requestCode == 248896 || requestCode == 248897) {
            checkNotificationPermission();
        }
    }

    /**
     * A reselection first asks about unsaved changes when the view model has dialog info, and the
     * tab is selected again only when that dialog is confirmed through onDialogConfirmed; without
     * info it is selected again at once.
     */
    @Override
    public void onNavigationItemReselected(@NonNull MenuItem menuItem) {

        UnsavedChangesConfirmationDialogInfo
            info = viewModel.getUnsavedChangesDialogInfo();
        if (info != null) {
            UnsavedChangesDialog dialog =
                UnsavedChangesDialog.newDynamicInstance(info);
            DialogShowUtils.showFragmentIfNotFinishing(dialog, this, "UnsavedChangesDialogFragment", getSupportFragmentManager());
            return;
        }

        onCurrentTabSelected();
    }

    @Override
    public ActionBar getToolbar() {
        return getSupportActionBar();
    }

    @Override
    public ActivityResultLauncher<EnvironmentManagementActivity.EnvironmentManagementType> getEnvironmentLauncher() {
        return environmentLauncher;
    }

    /**
     * Shows the settings prompt only for request 248896, and only when somePermissionPermanentlyDenied reports true for
     * the denied permissions and the view model still wants to prompt.
     */
    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        if (i == 248896
            && pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, list)
            && viewModel.shouldShowNotificationPrompt()
        ) {
            showNotificationPrompt();
        }
    }

    /**
     * Only records the confirmed redirection in analytics, together with the offline state.
     */
    @Override
    public void onRedirectionConfirmed(
        @NonNull String title,
        @NonNull String message,
        @NonNull String url
    ) {
        final var analytics = analyticsProvider.get();
        if (analytics != null) {
            analytics.trackActionConfirmation(
                title,
                message,
                url,
                sessionState.isOffline(),
                AppseeAnalytics.ScreenType.RECORD
            );
        }
    }

    /**
     * Progress state straight from the view model, for observers outside the activity.
     */
    public LiveData<Boolean> getBusyState() {
        return viewModel.isInProgressLive();
    }

    @Override
    public void onDialogConfirmed(UnsavedChangesDialog.Factory.DialogType dialogType) {
        onCurrentTabSelected();
    }

    /**
     * Falls back to a provider that returns null until onCreate has created the view model, so
     * early callers get a null stack.
     */
    @Override
    public javax.inject.Provider<ScreenStack> getMenuProvider() {
        if (viewModel == null) {
            return getNullPresenter();
        }
        return viewModel.getMenuProvider();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void onPhoneOptionSelected(PhoneOptionsDialog.PhoneAction action, Phone phone) {
        PhoneIntentResult result = viewModel.createPhoneHandler(action, phone);
        if (result instanceof PhoneIntentResult.StartActivity) {
            shareItem((PhoneIntentResult.StartActivity) result);
        } else if (result instanceof PhoneIntentResult.Failure) {
            showShareError((PhoneIntentResult.Failure) result);
        }
    }

    /**
     * Returns false without delegating to super, so this window's views add no text to populated
     * accessibility events.
     */
    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return false;
    }

    @Override
    public void onMapsSdkInitialized(@NonNull com.google.android.gms.maps.MapsInitializer.Renderer version) {
        switch (version) {
            case LATEST:
                timber.log.Timber.d("The latest version of the renderer is used.");
                break;
            case LEGACY:
                timber.log.Timber.d("The legacy version of the renderer is used.");
                break;
            default:
                break;
        }
    }

    /**
     * Walks the tabs in menu order and stops at the first Favorites or ALP tab, skipping tabs
     * without a type. A Favorites tab is simply selected; an ALP tab is selected, and 500 ms later
     * openDefaultTab pushes favorites onto its stack, with errors logged.
     */
    public void selectFavoritesTab() {
        List<Tab> tabRequests = viewModel.getTabList();
        for (int index = 0; index < binding.bottomNavigation.getMenu().size(); index++) {
            String tabType = tabRequests.size() > index ? tabRequests.get(index).getTabType() : null;
            if (tabType == null) {
                continue;
            }
            if (tabType.equalsIgnoreCase(TabType.FAVORITES.name())) {
                viewModel.selectTabAt(index);
                break;
            }
            if (tabType.equalsIgnoreCase(getString(ResourceIds3.alp_tab_type))) {
                viewModel.selectTabAt(index);
                io.reactivex.rxjava3.disposables.Disposable disposable =
                    io.reactivex.rxjava3.core.Completable.complete()
                    .delay(500L, TimeUnit.MILLISECONDS)
                    .doOnComplete(this::openDefaultTab)
                    .subscribe(TabsActivity::doNothing, Logger2::logError);
                disposables.add(disposable);
                return;
            }
        }
    }

    @Override
    public Context getContext() {
        return this.getBaseContext();
    }

    /**
     * Every read goes through resolveSafeArgs, so extras cached under safe_args appear as ordinary
     * extras; when safe_args is present, each call builds a fresh copy.
     */
    @Override
    public Intent getIntent() {
        Intent intent = super.getIntent();
        Intent safeArgsIntent = resolveSafeArgs(intent);
        return safeArgsIntent != null ? safeArgsIntent : intent;
    }

    @Override
    public LiveData<List<PopupUiModel>> getPopups() {
        return viewModel.getPopups();
    }

    public void selectTabModel(@NonNull TabModel tab) {
        viewModel.selectTabModel(tab);
    }

    @Override
    public PopupManager getPopupStore() {
        return viewModel.getPopupManager();
    }

    /**
     * Order matters: cached parameter bundles are restored first, and a fullscreen video result
     * goes to the video view with that tag and stops there. 248898 then re-checks notifications,
     * the action manager sees the result next, and only results it does not claim reach super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            ParameterActivity.applyCachedBundle(data);
        }
        if (data != null && data.hasExtra("fullscreen_view_tag")) {
            String tag = data.getStringExtra("fullscreen_view_tag");
            View view = UiExtensionsKt.findViewByTag(binding.leftFrame, tag);
            if (view instanceof SuperVideoView) {
                SuperVideoView superVideoView = (SuperVideoView) view;
                superVideoView.setFullScreenResult(data);
            }
            return;
        }

        if (requestCode == 248898) {
            if (notificationManager.areNotificationsEnabled()) {
                checkNotificationPermission();
            }
        }

        if (actionManager.processActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Registers the result launcher and creates the view model before super.onCreate, which
     * restores fragments, so both exist by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        environmentLauncher = EnvironmentManagementLauncher.registerLauncher(this);
        setTheme(StyleIds2.app_theme);
        // The injected factory is replaced by the application component's factory before use.
        viewModelFactory = ((SkyNowApp) getApplication()).getAppComponent().getViewModelFactory();
        viewModel =
            new ViewModelProvider(this, viewModelFactory).get(DynamicMenuViewModel.class);
        super.onCreate(savedInstanceState);
        permissionHelper2.register(this);

        // After recreation the progress dialog is found by its tag and reused; otherwise a new one
        // is shown until onPresenterUpdated dismisses it.
        ProgressDialogFragment existingDialog = (ProgressDialogFragment)
            getSupportFragmentManager().findFragmentByTag("CustomProgressDialogFragment");
        if (existingDialog != null) {
            customProgressDialog = existingDialog;
        } else {
            customProgressDialog = ProgressDialogFragment.newInstance(
                getString(ResourceIds3.progress_message),
                false
            ).show(this);
        }

        // The startup trace starts only on a fresh start, not on a recreation with saved state.
        if (savedInstanceState == null) {
            TraceMetadataBundle bundle = TraceBundleFactory.INSTANCE.createDefaultBundle();
            startupTracer.startTraceMetadata(bundle);
        }

        // Seeds notificationsChecked from whether the PIN step was skipped; see
        // refreshNotificationPrompt.
        this.notificationsChecked = pinManager.isPinSkipped();
        appStateHandler.applySecureFlag(getWindow());
        // Must come before setupObservers and every other user of binding.
        binding = DataBindingUtil.setContentView(this, ResourceIds2.activity_tabs);

        registerActionManager();
        binding.setMenuModel(viewModel);
        binding.setMenuItems(themeLiveData);
        binding.setLifecycleOwner(this);

        setupObservers();
        registerNetworkCallbacks();
        observeLayoutChanges();

        viewModel.getStatusLiveData().observe(this, this::onConnectivityChanged);
        themeLiveData.observe(this, this::onProgressThemeChanged);
        sessionClock.observeSnackbars(this, actionManager,
            binding.snackbarContainer);
        logger.observeHomepageLoading(this);

        binding.cardView.setOnClickListener(this::onDebugTraceClicked);
        binding.iconView.setOnClickListener(this::onDebugHistoryClicked);

        // Unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenStateReceiver, filter);
        // Registers this activity as the listener for the renderer choice, asking for the latest
        // renderer; the outcome arrives in onMapsSdkInitialized(), which only logs which renderer is in use.
        com.google.android.gms.maps.MapsInitializer.initialize(
            this.getApplicationContext(),
            com.google.android.gms.maps.MapsInitializer.Renderer.LATEST,
            this
        );

        if (appLifecycleHandler != null) {
            appLifecycleHandler.registerGlobalRequestObserver();
        }

        // The deep-link action, the notification observers and the cross-instance data are all
        // read from the launch intent, after the view model and binding exist.
        handleDeepLinkIntent(getIntent());
        observeNotificationState();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            handleCrossInstanceData(extras);
        }
        instanceSwitchHelper.observePopups();
        // Tied to this lifecycle, so the callback goes away when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // Loading starts once every observer is in place.
        viewModel.startLoading();
        observeLoginState();
        showLoginStatusBannerIfNeeded();
    }

    /**
     * Releases what onCreate set up: the global request observer, the network listener, the screen
     * receiver, the scroll tracker state and both kinds of Rx subscription.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appLifecycleHandler != null) {
            appLifecycleHandler.unregisterGlobalRequestObserver();
        }
        unregisterNetworkListener();
        if (screenStateReceiver != null) {
            unregisterReceiver(screenStateReceiver);
        }
        ScrollTracker.INSTANCE.reset();
        badgeDisposable.dispose();
        disposables.clear();
    }

    /**
     * Only the deep-link action is read from a new intent; getIntent still returns the launching
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Intent safeArgsIntent = resolveSafeArgs(intent);
        if (safeArgsIntent != null) {
            handleDeepLinkIntent(safeArgsIntent);
        }
    }

    /**
     * Forwards the results to the notification helper after the framework has handled them.
     */
    @Override
    public void onRequestPermissionsResult(
        int requestCode, String[] permissions, int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        notificationHelper.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        );
    }

    /**
     * Each resume re-checks the notification prompt state and handles any pending push action.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshNotificationPrompt();
        handlePushAction();
    }

    /**
     * The item's order is its tab index from onTabsLoaded; returning true lets the bar mark the
     * item checked, and ALP tabs skip the selection analytics.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        viewModel.selectTabAt(menuItem.getOrder());
        trackTabView(menuItem.getOrder());
        if (!isAlpTab(menuItem.getOrder())) {
            Tab tab = viewModel.getTabAt(menuItem.getOrder());
            trackTabSelection(tab);
        }
        return true;
    }

    @Override
    public Tab findTab(String name) {
        return viewModel.getTabByName(name);
    }

    public void showHelpDialog() {
        HelpDialog.Companion.newInstance().show(
            getSupportFragmentManager(),
            HelpDialog.class.getSimpleName()
        );
    }

    @Override
    public void onWriteBack(ActionManager.WriteBackAction action) {
        actionManager.saveAndExecute(action, true);
    }

    /**
     * Pops the top screen of the current stack, if there is one.
     */
    @Override
    public void closeHost() {
        ScreenStack presenter = getMenuProvider().get();
        if (presenter != null) {
            presenter.removeFragment();
        }
    }
}
