/*
 * Keeps the tab bar in step with the tab-bar model and the theme. A combined LiveData feeds each
 * new model to a background computation in TabStateCalculator, and the result, a list of Tab and
 * ScreenStack pairs, is folded into a TabGroup and posted on the main thread; a null model resets
 * everything instead. The last result in tabSelection and the posted group in tabState are the
 * shared state that the selection, refresh and lookup methods read, and selectedIndex tracks the
 * chosen position, with -1 for none. Badge pullers, analytics events and the overflow tab's screen
 * stack are updated when the tab list changes.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.badge.BadgeCountManager;

import app.util.ColorUtils2;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;

import app.res.OfflineModeManager;
import app.res.ResourceIds3;

import logging.Logger2;

import app.livedata.CombinedLiveData;
import app.livedata.IntLiveData;

import app.navigation2.NavigationScreen;
import app.navigation2.TabNavigationModel;

import app.state.ThemeColors;

import navigation2.NavigationStackObserver;

import app.upload3.AttachmentFeatureGate;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class TabMenuController {
    private final Context context;
    final BadgeCountManager badgeCounter;
    /**
     * Assigned only when a badge count arrives and set to null by clearTabs, so getTabModels
     * returns null until the first count comes in.
     */
    private List<TabModel> tabModels;
    /**
     * Starts at -1, and clearTabs sets it back to -1; destinationLiveData turns that value into a
     * LiveData that never emits.
     */
    private IntLiveData selectedIndex = new IntLiveData(-1);
    /**
     * Null until the first load finishes and again after clearTabs. It is written with postValue,
     * so getValue keeps returning the previous group until the main thread runs the posted update.
     */
    private MutableLiveData<TabGroup> tabState = new MutableLiveData<>();
    /**
     * Emits each non-null tab-bar model as soon as it arrives, before its tabs are computed.
     */
    private io.reactivex.rxjava3.subjects.PublishSubject<TabBarModel> modelSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    /**
     * The model the user last picked. It is passed to the calculator as the current choice, and
     * maybeNavigateToDestination uses it to reopen a tab hidden behind the overflow tab.
     */
    private TabModel selectedTab = null;
    /**
     * Holds the most recent computation: the Tab and ScreenStack pairs, the tab models, the hidden
     * overflow models and the chosen index.
     */
    private TabStateCalculator.TabUpdateResult tabSelection = TabStateCalculator.Companion.getEmptyState();
    /**
     * Tracks the load and selection subscriptions so that clearTabs can cancel them; clear()
     * leaves the container usable for later loads.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    private final javax.inject.Provider<ThemeColors> themeProvider;
    private final NavigationStackObserver eventLogger;
    private final TabStateCalculator tabSelector;
    private final AttachmentFeatureGate visibilityPolicy;
    private final DocumentRepository documentRepository;
    private final javax.inject.Provider<AppseeAnalytics> navigationProvider;
    /**
     * When set, replaces a tab whose type matches the overflow tab string, but only in the values
     * that getTabAt and getSelectedTab return.
     */
    private TabModel overrideTab = null;

    public TabMenuController(Context context, UserSessionRepository tabRepository, javax.inject.Provider<AnalyticsTracker> navigationAnalyticsProvider, javax.inject.Provider<ThemeColors> themeProvider, LiveData<ThemeColors> themeLiveData, OfflineModeManager offlineModeManager, NavigationStackObserver eventLogger, TabStateCalculator tabSelector, AttachmentFeatureGate visibilityPolicy, DocumentRepository documentRepository, javax.inject.Provider<AppseeAnalytics> navigationProvider, BadgeCountManager badgeCounter) {
        this.context = context;
        this.analyticsProvider = navigationAnalyticsProvider;
        this.themeProvider = themeProvider;
        this.eventLogger = eventLogger;
        this.tabSelector = tabSelector;
        this.visibilityPolicy = visibilityPolicy;
        this.documentRepository = documentRepository;
        this.navigationProvider = navigationProvider;
        this.badgeCounter = badgeCounter;
        // The bar model is paired with the theme, so a change to either reruns onTabBarLoaded. A
        // theme change with the same model recomputes the tabs and reads the bar colour again.
        // observeForever ties neither observer to a lifecycle.
        new CombinedLiveData<>(tabRepository.getTabBar(), themeLiveData, null, null, null, kotlin.Pair::new).observeForever(data -> onTabBarLoaded(data));
        // When offline mode turns on, the tabs other than the chosen one may be popped back to
        // their roots; see onVisibilityChanged.
        offlineModeManager.offlineStateLiveData().observeForever(offlineModeEnabled -> onVisibilityChanged(visibilityPolicy, offlineModeManager, offlineModeEnabled));
    }

    /**
     * An index outside the tab list, such as -1, yields a new MutableLiveData that never emits, so
     * getSelectedDestination shows nothing instead of throwing.
     */
    private LiveData<FragmentState> destinationLiveData(Integer index) {
        return (index.intValue() < 0 || index.intValue() >= this.tabSelection.getTabs().size()) ? new MutableLiveData<>() : this.tabSelection.getTabs().get(index.intValue()).getSecond().getCurrentState();
    }

    /**
     * Declared to throw so that it fits Single.fromCallable in loadTabBar; any failure goes to the
     * error handler there.
     */
    private TabStateCalculator.TabUpdateResult buildTabSelection(TabBarModel tabsModel) throws Exception {
        return selectTabs(tabsModel);
    }

    /**
     * Reducer for applyTabSelection. It appends the pair's Tab to the accumulator's list and
     * returns that same group, so the seed TabGroup is changed in place and not copied.
     */
    private static TabGroup addTab(TabGroup t, kotlin.Pair p) throws Throwable {
        Tab tab = (Tab) p.getFirst();
        t.getTabs().add(tab);
        return t;
    }

    /**
     * Runs on the main thread. The new group is posted only when it differs from the current one;
     * the index, analytics and overflow navigation are updated only when the tab list itself
     * changed, so a colour-only change keeps the current selection.
     */
    private void applyTabSelection(TabBarModel newTabsModel, TabStateCalculator.TabUpdateResult tabSelection) throws Throwable {
        boolean wasEmpty = this.tabSelection.getTabs().isEmpty();
        this.tabSelection = tabSelection;
        // blockingGet returns at once because fromIterable over a list emits synchronously.
        TabGroup tabState = io.reactivex.rxjava3.core.Observable.fromIterable(tabSelection.getTabs()).reduce(toTabState(newTabsModel), (group, pair) -> addTab(group, pair)).blockingGet();
        if (this.tabState.getValue() == null || !tabState.equals(this.tabState.getValue())) {
            // Compares only the tab lists, so a group that differs from the current one only in
            // colour leaves tabsChanged false.
            boolean tabsChanged = this.tabState.getValue() == null || !tabState.getTabs().equals(this.tabState.getValue().getTabs());
            startBadgePullers(this.tabSelection.getTabModels(), tabState.getTabs());
            this.tabState.postValue(tabState);
            if (tabsChanged) {
                reportSelectionEvent(this.tabSelection);
                this.selectedIndex.postValue(Integer.valueOf(this.tabSelection.getTabIndex()));
                reportTabAnalytics(this.tabSelection.getTabIndex());
                // On the first load selectedTab is still null here, because it is set only after
                // this block, so no screen is pushed.
                maybeNavigateToDestination(this.selectedTab, this.tabSelection);
            }
        }
        // Only the step from no tabs to some tabs sets selectedTab from the visible models; later
        // loads keep the user's choice.
        if (wasEmpty && !this.tabSelection.getTabs().isEmpty()) {
            this.selectedTab = this.tabSelection.getOnSightTabModels().get(this.tabSelection.getTabIndex());
        }
    }

    private void startBadgePullers(List<TabModel> allTabs, List<Tab> tabs) {
        allTabs.forEach(tabModel -> startBadgeCountPuller(tabs, allTabs, tabModel));
    }

    /**
     * Only models with a badge id get a puller. The callback captures the tab list of the group
     * just built, so counts are written onto those Tab objects.
     */
    private void startBadgeCountPuller(List<Tab> tabs, List<TabModel> allTabs, final TabModel tabModel) {
        if (tabModel.getBadgeCountId() != null) {
            timber.log.Timber.d("setting up badge count puller for %s", tabModel.getBadgeCountId());
            this.badgeCounter.addBadgeCount(tabModel.getBadgeCountId(), newCount -> onBadgeCountReceived(tabModel, tabs, allTabs, newCount));
        }
    }

    private static void setBadgeCount(Integer newCount, Tab tab) {
        tab.currentBadgeCount = newCount;
    }

    private static boolean isSameTab(TabModel tabModel, Tab tab) {
        return tabModel.getId().equals(tab.getId());
    }

    /**
     * Objects.equals lets a model with no analytics id match a null id.
     */
    private static boolean hasAnalyticsSysId(String analyticsSysId, TabModel tab) throws Throwable {
        return Objects.equals(tab.getAnalyticsSysId(), analyticsSysId);
    }

    /**
     * Sets the count on the model and, in place, on the first Tab with the same id. The posted
     * TabGroup shares those Tab objects, so readers see the new count on their next read even
     * though tabState emits nothing. It returns null to fit the Kotlin Unit callback.
     */
    private kotlin.Unit onBadgeCountReceived(final TabModel tabModel, List<Tab> tabs, List<TabModel> allTabs, final Integer newCount) {
        timber.log.Timber.d("received badge count %s", newCount);
        tabModel.currentBadgeCount = newCount;
        tabs.stream().filter(tab -> isSameTab(tabModel, tab)).findFirst().ifPresent(tab -> setBadgeCount(newCount, tab));
        this.tabModels = allTabs;
        return null;
    }

    /**
     * Returns without reporting when the list is empty or the index is at or past its end; a tab
     * with no analytics id sends no event.
     */
    private void reportTabAnalytics(int index) {
        List<kotlin.Pair<Tab, ScreenStack>> tabs = this.tabSelection.getTabs();
        if (tabs.isEmpty() || tabs.size() <= index) {
            return;
        }
        Tab tab = tabs.get(index).getFirst();
        if (tab.analyticsTabSysId != null) {
            this.eventLogger.selectTab(new NavigationScreen.AlpScreen(tab.analyticsTabSysId));
        }
    }

    private void reportSelectionEvent(TabStateCalculator.TabUpdateResult result) {
        this.eventLogger.setTabs(TabNavigationModel.Companion.fromTabDiffResult(result));
    }

    /**
     * Uses the bar's colour, or the theme's primary colour when ColorUtils2 cannot use the bar's
     * colour; the theme is read from the provider on each call.
     */
    private TabGroup toTabState(TabBarModel tabBarModel) {
        return new TabGroup(ColorUtils2.parseColorOrDefault(tabBarModel.getColor(), this.themeProvider.get().getPrimaryColor()));
    }

    /**
     * Builds a new Tab from overrideTab and leaves the stored one unchanged, so once the override
     * is removed later lookups show the original tab again.
     */
    private Tab resolveOverride(Tab tab) {
        if (this.overrideTab != null) {
            String tabType = tab.tabType;
            if (tabType != null && tabType.equalsIgnoreCase(this.context.getString(ResourceIds3.more_tab_string))) {
                tab = new Tab(this.overrideTab.getId(), this.overrideTab.getTitle(), this.overrideTab.getIconName(), this.overrideTab.getAnalyticsSysId(), this.overrideTab.getType().name(), this.overrideTab.getAppScopeInfo(), this.overrideTab.getBadgeCountId());
            }
        }
        return tab;
    }

    /**
     * Passes the previous models, the new ones and the current choice. The existing overflow pair
     * is passed only when there are tabs and some of them are hidden.
     */
    private TabStateCalculator.TabUpdateResult selectTabs(TabBarModel model) {
        kotlin.Pair<Tab, ScreenStack> moreTabPresenterPair;
        // the tab at index 4 holds the tabs that do not fit in the bar
        if (!this.tabSelection.getTabs().isEmpty() && !this.tabSelection.getMoreHiddenTabModels().isEmpty()) {
            moreTabPresenterPair = this.tabSelection.getTabs().get(4);
        } else {
            moreTabPresenterPair = null;
        }
        return this.tabSelector.updateTabs(this.context, this.tabSelection.getTabModels(), model.getTabs(), this.selectedTab, moreTabPresenterPair);
    }

    private void loadTabBar(final TabBarModel model) {
        // The tabs are computed on a scheduler from Schedulers and applied on the one from
        // AndroidSchedulers. Errors are logged and never reach the caller. The subscription is
        // tracked so that clearTabs can dispose of it.
        io.reactivex.rxjava3.disposables.Disposable next = io.reactivex.rxjava3.core.Single.fromCallable(() -> buildTabSelection(model)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> applyTabSelection(model, result), Logger2::logError);
        this.disposables.add(next);
    }

    /**
     * Applies only when the chosen model's analytics id is among the hidden models and the chosen
     * index is 4. In that case a destination screen for the model is pushed onto the overflow
     * tab's stack; in every other case nothing happens.
     */
    private void maybeNavigateToDestination(TabModel model, TabStateCalculator.TabUpdateResult result) {
        if (model != null) {
            List<String> moreHiddenAnalyticsIds = result.getAnalyticsIds(result.getMoreHiddenTabModels());
            if (moreHiddenAnalyticsIds.contains(model.getAnalyticsSysId()) && result.getTabIndex() == 4) {
                kotlin.Pair<Tab, ScreenStack> selectedPair = result.getTabs().get(result.getTabIndex());
                ScreenStack screens = selectedPair.getSecond();
                com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen destinationScreen = DestinationScreenFactory.createTabScreen(model);
                screens.push(destinationScreen);
            }
        }
    }

    /**
     * Goes through getTabAt, so an override also applies to what is reported. Nothing is sent when
     * the tab is missing or the provider gives null.
     */
    private void trackTabSelected(int index) {
        Tab tab = getTabAt(index);
        AnalyticsTracker analyticsTracker = this.analyticsProvider.get();
        if (tab != null && analyticsTracker != null) {
            analyticsTracker.openAppWithScope(tab.getAnalyticsTabSysId(), tab.getTitle(), tab.appScopeInfo);
        }
    }

    /**
     * Resets every piece of tab state to the empty result, releases the badge pullers and cancels
     * pending loads and selections.
     */
    private void clearTabs() {
        timber.log.Timber.d("#clear");
        this.selectedTab = null;
        this.tabSelector.clearCache();
        this.tabSelection = TabStateCalculator.Companion.getEmptyState();
        this.selectedIndex.postValue(-1);
        this.tabState.postValue(null);
        this.badgeCounter.release();
        this.disposables.clear();
        this.tabModels = null;
    }

    /**
     * Acts only when offline mode turns on, and then only if the attachment gate reports disabled
     * or the manager can work offline.
     */
    private void onVisibilityChanged(AttachmentFeatureGate visibilityPolicy, OfflineModeManager offlineModeManager, Boolean offlineModeEnabled) {
        if (offlineModeEnabled != null) {
            boolean hideInOfflineMode = visibilityPolicy.isAttachmentUploadEnabled();
            if (offlineModeEnabled.booleanValue() && (!hideInOfflineMode || offlineModeManager.canWorkOffline())) {
                refreshOtherTabs();
            }
        }
    }

    /**
     * A null pair or model clears everything. Otherwise the model is loaded and also published on
     * modelSubject.
     */
    private void onTabBarLoaded(kotlin.Pair<TabBarModel, ThemeColors> data) {
        TabBarModel model = data != null ? data.getFirst() : null;
        if (model != null) {
            loadTabBar(model);
            this.modelSubject.onNext(model);
        } else {
            clearTabs();
        }
    }

    /**
     * Pops the tab's stack back to its root. For the overflow tab with hidden models, selectedTab
     * is cleared first so that a later update does not push the hidden tab's screen again.
     */
    public void reselectTab(int index) {
        if (index == 4 && !this.tabSelection.getMoreHiddenTabModels().isEmpty()) {
            this.selectedTab = null;
        }
        if (this.tabSelection.getTabs().size() <= index) {
            timber.log.Timber.e("Reselect tab trying to access index out of bounds");
            return;
        }
        this.tabSelection.getTabs().get(index).getSecond().popToRoot();
        reportTabAnalytics(index);
    }

    public void refreshAllTabs() {
        for (int i = 0; i < this.tabSelection.getTabs().size(); i++) {
            this.tabSelection.getTabs().get(i).getSecond().popToRoot();
            reportTabAnalytics(i);
        }
    }

    /**
     * Skips the chosen tab, so the user keeps their place in it.
     */
    public void refreshOtherTabs() {
        int selected = this.selectedIndex.getValueOrZero();
        for (int i = 0; i < this.tabSelection.getTabs().size(); i++) {
            if (i != selected) {
                this.tabSelection.getTabs().get(i).getSecond().popToRoot();
                reportTabAnalytics(i);
            }
        }
    }

    /**
     * When the index lies inside the posted group, the first model with the same analytics id is
     * passed to onTabModelSelected before subscribe returns. Because selectedIndex is posted, a
     * second call made before the update is applied still compares against the old index.
     */
    public void selectTab(int index) {
        int selected = this.selectedIndex.getValueOrZero();
        if (this.tabState.getValue() != null && index >= 0 && index < getTabState().getValue().getTabs().size()) {
            final String analyticsSysId = this.tabState.getValue().getTabs().get(index).getAnalyticsTabSysId();
            io.reactivex.rxjava3.disposables.Disposable next = io.reactivex.rxjava3.core.Observable.fromIterable(this.tabSelection.getTabModels()).filter(tabModel -> hasAnalyticsSysId(analyticsSysId, tabModel)).take(1L).subscribe(this::onTabModelSelected, Logger2::logError);
            this.disposables.add(next);
        }
        if (index != selected) {
            this.selectedIndex.postValue(Integer.valueOf(index));
            reportTabAnalytics(index);
            trackTabSelected(index);
        }
    }

    public void setOverrideTab(TabModel overrideTab) {
        this.overrideTab = overrideTab;
    }

    /**
     * A screen tab sets the analytics document context from the metadata of its redirect document;
     * any other tab clears the context.
     */
    public void onTabModelSelected(TabModel tab) {
        this.selectedTab = tab;
        if (tab instanceof ScreenTabModel) {
            ScreenTabModel screenTabModel = (ScreenTabModel) this.selectedTab;
            String documentId = screenTabModel.getRedirection().getDestinationDocumentId();
            DocumentMetadata document = this.documentRepository.getDocumentMetadata(documentId);
            AppseeAnalytics appseeAnalytics = this.navigationProvider.get();
            appseeAnalytics.setDocumentContext(document);
            return;
        }
        AppseeAnalytics appseeAnalytics2 = this.navigationProvider.get();
        appseeAnalytics2.clearDocumentContext();
    }

    public List<TabModel> getTabModels() {
        return this.tabModels;
    }

    /**
     * Walks all the stacks but keeps the tags and root tag of the chosen one only: with 5 tabs and
     * index 2, only stack 2 contributes. The root stays empty when no stack matches the index.
     */
    public SwipeLayoutCloser buildSummary() {
        String selectedTabRoot = "";
        Set<String> allTags = new HashSet<>();
        for (int i = 0; i < this.tabSelection.getTabs().size(); i++) {
            ScreenStack presenter = this.tabSelection.getTabs().get(i).getSecond();
            Set<String> tags = presenter.existingTags();
            if (i == this.selectedIndex.getValueOrZero()) {
                allTags.addAll(tags);
                selectedTabRoot = presenter.getRootTag();
            }
        }
        return new SwipeLayoutCloser(allTags, this.tabSelector.getTabIds(), selectedTabRoot);
    }

    public ScreenStack getSelectedTabPresenter() {
        int selected = this.selectedIndex.getValueOrZero();
        if (selected >= 0 && selected < this.tabSelection.getTabs().size()) {
            return this.tabSelection.getTabs().get(selected).getSecond();
        }
        return null;
    }

    /**
     * Each call builds a new switchMap that, whenever selectedIndex changes, follows the current
     * state of that tab's stack.
     */
    public LiveData<FragmentState> getSelectedDestination() {
        return Transformations.switchMap(this.selectedIndex, index -> destinationLiveData(index));
    }

    /**
     * Reads the posted TabGroup and not tabSelection, and applies any override. Returns null when
     * nothing is posted or the index is out of range.
     */
    public Tab getSelectedTab() {
        int selectionIndex = this.selectedIndex.getValueOrZero();
        TabGroup tabState = this.tabState.getValue();
        if (tabState != null && !tabState.getTabs().isEmpty() && selectionIndex >= 0 && selectionIndex < tabState.getTabs().size()) {
            Tab tab = tabState.getTabs().get(selectionIndex);
            if (tab != null) {
                return resolveOverride(tab);
            }
            return null;
        }
        return null;
    }

    public io.reactivex.rxjava3.subjects.PublishSubject<TabBarModel> getModelSubject() {
        return this.modelSubject;
    }

    public IntLiveData getSelectedIndex() {
        return this.selectedIndex;
    }

    public LiveData<TabGroup> getTabState() {
        return this.tabState;
    }

    /**
     * Returns the Tab of the first stack that holds the tag, or null if none does; no override is
     * applied.
     */
    public Tab findTabContaining(String tag) {
        for (kotlin.Pair<Tab, ScreenStack> tabSelect : this.tabSelection.getTabs()) {
            ScreenStack loader = tabSelect.getSecond();
            Set<String> tags = loader.existingTags();
            if (tags.contains(tag)) {
                return tabSelect.getFirst();
            }
        }
        return null;
    }

    public Tab getTabAt(int i) {
        TabGroup tabState = this.tabState.getValue();
        if (tabState != null && !tabState.getTabs().isEmpty() && i >= 0 && i < tabState.getTabs().size()) {
            Tab tab = tabState.getTabs().get(i);
            if (tab != null) {
                return resolveOverride(tab);
            }
            return null;
        }
        return null;
    }

    /**
     * Returns null when no tab is chosen or the index is out of range.
     */
    public FragmentState getSelectedDestinationModel() {
        ScreenStack selectedTabPresenter = getSelectedTabPresenter();
        if (selectedTabPresenter == null) {
            return null;
        }
        return selectedTabPresenter.getTopLevelFragmentState();
    }
}
