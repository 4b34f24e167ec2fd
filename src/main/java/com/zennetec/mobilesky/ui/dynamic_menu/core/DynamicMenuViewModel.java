/*
 * Backs a tabbed menu screen: tab selection, tab lists and the current screen stack come from a
 * TabMenuController, the latest debug trace is mapped to text, a duration label and an in-progress
 * flag, and keyboard and fragment-attach events go to a TabVisibilityController. An enabled flag
 * is true only while the debug drawer source is on and the app is not offline. Rx subscriptions
 * from startLoading and observeLink share one CompositeDisposable that onCleared disposes, and
 * startLoading sets ready to true when its action-event stream completes. The action manager stays
 * null until setActionManager, and later action calls pass it on as it is then.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.app.NotificationManager;
import android.content.res.Resources;
import android.graphics.Rect;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.ActionExecutor;
import com.zennetec.mobilesky.utils.ActionHandlingComposition;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.auth.InstanceSwitchReason;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UnsavedChangesConfirmationDialogInfo;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import app.parameter.ParameterScreenState;
import app.parameter.ParameterScreenStateRegistry;

import app.docviewer.PhoneOptionsDialog;

import app.di.factories3.DebugDrawerState;
import app.di.factories3.DebugTrace;
import app.di.factories3.DebugTraceManager;
import app.di.factories3.TraceState;

import app.di5.PopupManager;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import tabvisibility.TabVisibility;
import tabvisibility.TabVisibilityController;
import tabvisibility.TabVisibilityEvent;

import app.ui2.MenuSource;

import app.core2.ServiceNowManager;

import app.navigation3.InstanceSwitchBannerProvider;

import app.res.OfflineModeManager;
import app.res.ResourceIds3;

import app.livedata.IntLiveData;

import app.phone.PhoneIntentLauncher;
import app.phone.PhoneIntentResult;

import app.favorites.NotificationSettingsRepository;

import app.actions.ButtonEventResolver;

import app.actions2.ActionEventUseCase;

import app.activitystream.ActivityHostFactory;

import app.notifications.CriticalNotificationPreferences;

import events.ActionEvent;
import logging.Logger2;

/**
 * Acts as a MenuSource through getMenuProvider and as an ActionExecutor through
 * getCompositeDisposable and getActionController, and startAction hands this object to the static
 * ActionExecutor.dispatchAction.
 */
public class DynamicMenuViewModel extends ViewModel implements MenuSource, ActionExecutor {

    /**
     * Fed by two sources added in the constructor; it holds no value until one of them emits while
     * it is observed, because MediatorLiveData only listens to its sources when it has an active
     * observer.
     */
    private final MediatorLiveData<Boolean> enabled = new MediatorLiveData<>();
    private final LiveData<TabVisibility> statusLiveData;
    /**
     * Only ever set to true, by onPopupRequested; nothing in this class sets it back to false.
     */
    private final MutableLiveData<Boolean> popupVisible = new MutableLiveData<>();

    final TabMenuController tabsController;
    private final DebugTraceManager statusRepository;
    private final OfflineModeManager featureFlags;
    private final Resources resources;
    private final TabVisibilityController eventSource;
    private final NotificationSettingsRepository settingsStore;
    private final ButtonEventResolver eventProcessor;
    private final InstanceSwitchResolver crossInstanceHelper;
    private final dagger.Lazy<InstanceSwitchBannerProvider> instanceSwitchProvider;
    /**
     * Created once in the constructor for TabsActivity and passed to every
     * ActionHandlingComposition and ActionEventUseCase built here.
     */
    private PopupManager popupProvider;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * Starts false and becomes true only after the startLoading stream completes; an error in that
     * stream leaves it false.
     */
    private final MutableLiveData<Boolean> ready = new MutableLiveData<>(false);
    /**
     * Null until setActionManager runs; onCleared checks for that, while getActionController,
     * startLoading and startAction pass it on as it is.
     */
    private ActionManager actionManager;
    private PendingResultStore actionHandler;

    boolean notificationAccessRequired;
    boolean skipPolicyCheck;
    /**
     * Resolved again on every call to resetActiveTab, hasActiveSession and isTabBusy, each of
     * which treats a null result as nothing to do or as false.
     */
    javax.inject.Provider<CriticalNotificationPreferences> tabProvider;
    NotificationManager notificationManager;

    private final UserSessionRepository repository;
    private final ServiceNowManager sessionManager;
    private final PhoneIntentLauncher tabBarFactory;

    /**
     * Mirrors the latest value from the drawer source; it starts false, so enabled stays false
     * until that source reports true.
     */
    private boolean online;
    private boolean busy;

    ParameterScreenStateRegistry stateRegistry;

    DynamicMenuViewModel(
            TabMenuController tabsController,
            DebugDrawerState debugDrawerState,
            DebugTraceManager statusRepository,
            OfflineModeManager featureFlags,
            Resources resources,
            TabVisibilityController eventSource,
            NotificationSettingsRepository settingsStore,
            ButtonEventResolver eventProcessor,
            InstanceSwitchResolver crossInstanceHelper,
            dagger.Lazy<InstanceSwitchBannerProvider> instanceSwitchProvider,
            ActivityHostFactory activityHostFactory,
            boolean notificationAccessRequired,
            boolean skipPolicyCheck,
            javax.inject.Provider<CriticalNotificationPreferences> tabProvider,
            NotificationManager notificationManager,
            UserSessionRepository repository,
            ServiceNowManager sessionManager,
            PhoneIntentLauncher tabBarFactory,
            PendingResultStore actionHandler,
            ParameterScreenStateRegistry stateRegistry
    ) {
        this.stateRegistry = stateRegistry;
        this.tabsController = tabsController;
        this.statusRepository = statusRepository;
        this.featureFlags = featureFlags;
        // Seeded from the current offline state, so updateEnabled has a real value for busy even
        // if the offline source has not emitted yet.
        this.busy = featureFlags.isOffline();
        this.resources = resources;
        this.eventSource = eventSource;
        // Read once here; getStatusLiveData returns this same LiveData for the life of the view
        // model.
        this.statusLiveData = eventSource.getVisibility();
        // Each emission updates one field and recomputes the combined flag; neither source is
        // observed until enabled itself has an active observer.
        enabled.addSource(debugDrawerState.getDebugDrawerOnLiveData(), this::onOnlineChanged);
        enabled.addSource(featureFlags.offlineStateLiveData(), this::onBusyChanged);
        this.settingsStore = settingsStore;
        this.crossInstanceHelper = crossInstanceHelper;
        this.eventProcessor = eventProcessor;
        this.instanceSwitchProvider = instanceSwitchProvider;
        // The popup manager is created for TabsActivity; getPopups and getPopupManager expose it.
        this.popupProvider = activityHostFactory.create(TabsActivity.class);
        this.notificationAccessRequired = notificationAccessRequired;
        this.skipPolicyCheck = skipPolicyCheck;
        this.tabProvider = tabProvider;
        this.notificationManager = notificationManager;
        this.repository = repository;
        this.sessionManager = sessionManager;
        this.tabBarFactory = tabBarFactory;
        this.actionHandler = actionHandler;
    }

    private void onOnlineChanged(boolean online) {
        this.online = online;
        updateEnabled();
    }

    private void onBusyChanged(boolean busy) {
        this.busy = busy;
        updateEnabled();
    }

    private void updateEnabled() {
        // Example: drawer on (true) while offline (true) gives true && false = false; drawer on
        // while online gives true.
        enabled.setValue(online && !busy);
    }

    private void onPopupRequested(boolean show) {
        // A false result from canSwitchChannel is ignored, so the popup is never hidden from here.
        if (show) {
            popupVisible.setValue(true);
        }
    }

    public void onCustomMapParentFragmentChanged(Boolean attached) {
        // attached is a boxed Boolean that the conditional unboxes, so it must not be null.
        TabVisibilityEvent event = attached ? TabVisibilityEvent.CustomMapParentFragmentAttached : TabVisibilityEvent.CustomMapParentFragmentDetached;
        eventSource.onTabVisibilityEvent(event);
    }

    void selectTabAt(int position) {
        tabsController.selectTab(position);
    }

    public void onKeyboardVisibilityChanged(Rect r, int heightDiff) {
        // The keyboard counts as open when heightDiff minus r.bottom exceeds 15% of heightDiff:
        // with heightDiff 2000 and bottom 1400, 600 > 300 gives KeyboardOpen; with bottom 1900,
        // 100 < 300 gives KeyboardClosed.
        TabVisibilityEvent event =
                (heightDiff - r.bottom) > (heightDiff * 0.15) ? TabVisibilityEvent.KeyboardOpen : TabVisibilityEvent.KeyboardClosed;
        eventSource.onTabVisibilityEvent(event);
    }

    public void resetActiveTab() {
        // Marks both DND prompts as already shown; if the provider yields null, nothing changes.
        CriticalNotificationPreferences tab = tabProvider.get();
        if (tab != null) {
            tab.setPromptForDndPermissionAlreadyShown();
            tab.setFirstPromptForDndPermissionAlreadyShown();
        }
    }

    public List<TabModel> getTabs() {
        return tabsController.getTabModels();
    }

    SwipeLayoutCloser getDocumentState() {
        return tabsController.buildSummary();
    }

    public InstanceSwitchResolver.InstanceSwitchAction getInstanceSwitchHandler(CrossInstanceData data) {
        return crossInstanceHelper.resolve(data);
    }

    LiveData<FragmentState> getTabLiveState() {
        return tabsController.getSelectedDestination();
    }

    AppScopeInfo getActiveAppScopeInfo() {
        // With no selected tab this returns null rather than an app scope.
        Tab tab = tabsController.getSelectedTab();
        if (tab != null) {
            return tab.appScopeInfo;
        }
        return null;
    }

    public LiveData<Boolean> isTabMissing() {
        // Each call builds a new mapped LiveData that emits true while the tab state is null.
        return Transformations.map(tabsController.getTabState(), DynamicMenuViewModel::isNullTab);
    }

    public LiveData<String> getStatusTextLive() {
        // Shows "--" when there is no trace, otherwise the trace's display name.
        return Transformations.map(statusRepository.getLatestTraceLiveData(), DynamicMenuViewModel::getStatusText);
    }

    public LiveData<String> getStatusLabelLive() {
        // Uses an instance method reference because the label is formatted from resources.
        return Transformations.map(statusRepository.getLatestTraceLiveData(), this::getStatusLabel);
    }

    public DebugTrace getStatus() {
        return statusRepository.getLatestTrace();
    }

    io.reactivex.rxjava3.subjects.PublishSubject<TabBarModel> getTabBarStream() {
        return tabsController.getModelSubject();
    }

    public LiveData<List<PopupUiModel>> getPopups() {
        return popupProvider.getPopups();
    }

    public PopupManager getPopupManager() {
        return popupProvider;
    }

    public LiveData<Boolean> getPopupVisible() {
        return popupVisible;
    }

    IntLiveData getSelectedTabIndex() {
        return tabsController.getSelectedIndex();
    }

    TabGroup getTabState() {
        // Snapshot of the current value; null before any tab group has been set.
        return tabsController.getTabState().getValue();
    }

    LiveData<TabGroup> getTabStateLiveData() {
        return tabsController.getTabState();
    }

    Tab getTabAt(int index) {
        return tabsController.getTabAt(index);
    }

    public Tab getTabByName(String name) {
        return tabsController.findTabContaining(name);
    }

    public LiveData<TabVisibility> getStatusLiveData() {
        return statusLiveData;
    }

    List<Tab> getTabList() {
        // Falls back to a new empty list while there is no tab group, so callers always get a
        // list.
        return getTabStateLiveData().getValue() == null ? new ArrayList<>() : getTabStateLiveData().getValue().getTabs();
    }


    public FragmentState getActiveTabState() {
        // Returns null when no tab is selected; otherwise the presenter's current state, which may
        // itself be null.
        ScreenStack tab = tabsController.getSelectedTabPresenter();
        if (tab != null) {
            return tab.getCurrentState().getValue();
        }
        return null;
    }

    public kotlin.Pair<InstanceSwitchReason.BannerType, String> getBannerMessage() {
        // The banner provider arrives as a dagger Lazy, so it is created on the first call here
        // and reused afterwards.
        return instanceSwitchProvider.get().resolveBanner();
    }

    public PhoneIntentResult createPhoneHandler(PhoneOptionsDialog.PhoneAction action, Phone phone) {
        return tabBarFactory.resolveIntent(action, phone);
    }

    @Override
    public javax.inject.Provider<ScreenStack> getMenuProvider() {
        // A method reference, so each get() reads whichever presenter is selected at that moment
        // rather than the one selected when this provider was handed out.
        return this::getCurrentTab;
    }

    private ScreenStack getCurrentTab() {
        return tabsController.getSelectedTabPresenter();
    }

    public void postEvent(TabVisibilityEvent event) {
        eventSource.onTabVisibilityEvent(event);
    }

    public void setActionManager(ActionManager actionManager) {
        this.actionManager = actionManager;
        // Also installs the injected PendingResultStore as the manager's auth provider.
        actionManager.setAuthProvider(actionHandler);
    }

    public LiveData<Boolean> getEnabled() {
        return enabled;
    }

    private static Boolean isNullTab(TabGroup group) {
        return group == null;
    }

    private static String getStatusText(DebugTrace trace) {
        if (trace == null) {
            return "--";
        } else {
            return trace.getDisplayName();
        }
    }

    /**
     * True only for a trace in state IN_PROGRESS; no trace counts as not in progress.
     */
    private static Boolean isInProgress(DebugTrace trace) {
        if (trace == null) {
            return false;
        } else {
            return trace.getState() == TraceState.IN_PROGRESS;
        }
    }

    /**
     * Returns "--" both for no trace and for a trace without a duration; otherwise a duration such
     * as 250 is formatted into the trace_duration_label string.
     */
    private String getStatusLabel(DebugTrace trace) {
        if (trace == null) {
            return "--";
        }

        Long duration = trace.getDurationMillis();
        if (duration != null) {
            return resources.getString(ResourceIds3.trace_duration_label, duration);
        }
        return "--";
    }

    public boolean hasActiveSession() {
        // Reports the first-prompt-shown flag; a null from the provider counts as no session.
        CriticalNotificationPreferences tab = tabProvider.get();
        if (tab == null) {
            return false;
        } else {
            return tab.isFirstPromptForDndPermissionAlreadyShown();
        }
    }

    private boolean isTabBusy() {
        // Reports the prompt-shown flag, or false when the provider yields null.
        CriticalNotificationPreferences tab = tabProvider.get();
        if (tab == null) {
            return false;
        } else {
            return tab.isPromptForDndPermissionAlreadyShown();
        }
    }

    public LiveData<Boolean> isInProgressLive() {
        return Transformations.map(statusRepository.getLatestTraceLiveData(), DynamicMenuViewModel::isInProgress);
    }

    public LiveData<Boolean> getReady() {
        return ready;
    }

    @Override
    public io.reactivex.rxjava3.disposables.CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    @Override
    public ActionHandlingComposition getActionController() {
        // Builds a new composition on each call, with the io scheduler for work and the main
        // thread for results, using whatever action manager is set at that moment.
        return new ActionHandlingComposition(actionManager, eventProcessor, popupProvider, io.reactivex.rxjava3.schedulers.Schedulers.io(), io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(),  featureFlags, sessionManager);
    }

    /**
     * Declared with throws Throwable so it fits RxJava's Action interface for doOnComplete.
     */
    private void markReady() throws Throwable {
        ready.setValue(true);
    }

    /**
     * Empty completion callback that matches RxJava's Action, so subscribe can take it alongside
     * the error logger.
     */
    private static void doNothing() throws Throwable {
        //Nothing
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the subscriptions from startLoading and observeLink; anything added to a
        // disposed CompositeDisposable is disposed at once.
        disposables.dispose();
        // setActionManager may never have run, so the manager is checked before its secondary
        // disposables are cleared.
        if (actionManager != null) {
            actionManager.clearSecondaryDisposables();
        }
    }

    public void startAction(ActionModel actiondata, String passedValue, String screenName, String viewId, ActionEvent listener, String SysId, List<? extends ParamValue<?>> parameterMap, ParameterData pd, boolean reloadAllScreens, String surgeryId, String docId) {
        // Delegates to the static dispatcher with this view model as the executor, passing false
        // for the trailing flag.
        ActionExecutor.dispatchAction(this, actiondata, passedValue, screenName, viewId, listener, SysId, parameterMap, pd, reloadAllScreens, surgeryId, docId, false);
    }

    public LiveData<kotlin.Unit> getActivePageLive() {
        return tabsController.badgeCounter.getBadgeCounts();
    }

    public void observeLink(String link) {
        // canSwitchChannel may return null, in which case nothing is subscribed and the popup
        // state is left as it is.
        io.reactivex.rxjava3.core.Single<Boolean> single = settingsStore.canSwitchChannel(link);
        if (single != null) {
            // Work runs on the io scheduler and the result is observed on the main thread because
            // onPopupRequested calls setValue; errors are only logged.
            io.reactivex.rxjava3.disposables.Disposable result = single.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onPopupRequested, Logger2::e);
            // Kept in disposables so onCleared cancels it.
            disposables.add(result);
        }
    }

    void selectCurrentTab() {
        // The selected index may have no value yet; only an existing index is reselected, and
        // getValue is read twice.
        if (getSelectedTabIndex().getValue() != null) {
            int index = getSelectedTabIndex().getValue();
            tabsController.reselectTab(index);
        }
    }

    public void startLoading() {
        // Builds a new use case on each call from the current action manager and a new action
        // controller; results are moved to the main thread because markReady uses setValue.
        io.reactivex.rxjava3.disposables.Disposable disposable = new ActionEventUseCase(repository, eventProcessor, popupProvider, getActionController(), actionManager, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(), io.reactivex.rxjava3.schedulers.Schedulers.io())
                .execute()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(this::markReady)
                .subscribe(DynamicMenuViewModel::doNothing, Logger2::e);
        // Kept in disposables so onCleared cancels loading.
        disposables.add(disposable);
    }


    public void selectTabModel(TabModel referencedTab) {
        tabsController.onTabModelSelected(referencedTab);
    }

    void selectTabIndex(int i) {
        tabsController.reselectTab(i);
    }

    public UnsavedChangesConfirmationDialogInfo getUnsavedChangesDialogInfo() {
        Tab selectedTab = tabsController.getSelectedTab();
        // Keeps states that are not resumable and are dirty: for A (resumable, dirty), B (not
        // resumable, clean) and C (not resumable, dirty) only C passes, and the first match
        // supplies the dialog info.
        final List<ParameterScreenState> data = stateRegistry.getStatesForTab(selectedTab).stream()
                .filter(DynamicMenuViewModel::hasNoChanges)
                .filter(ParameterScreenState::getDirty)
                .collect(Collectors.toList());

        if (data.isEmpty()) {
            // Null means no state of the selected tab passed both filters.
            return null;
        } else {
            return data.get(0).getUnsavedChangesConfirmationDialogInfo();
        }
    }

    private static boolean hasNoChanges(final ParameterScreenState r) {
        // True when the state is not resumable.
        return !r.getResumable();
    }

    public boolean shouldShowNotificationPrompt() {
        // && binds tighter than ||, so this reads required && not granted && (first prompt not
        // shown || (skipPolicyCheck && prompt not shown)); with required, not granted, first
        // prompt shown, skipPolicyCheck true and prompt not shown, the result is true.
        return notificationAccessRequired &&
                !notificationManager.isNotificationPolicyAccessGranted() &&
                (
                        !hasActiveSession() ||
                                skipPolicyCheck &&
                                        !isTabBusy()
                );
    }

}
