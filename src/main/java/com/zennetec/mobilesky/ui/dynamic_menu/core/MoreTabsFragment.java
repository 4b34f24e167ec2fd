/*
 * Shows a vertical list of tabs passed in the fragment's arguments, where newInstance stored them
 * with Parceler. onCreateView builds the list adapter and, under the view lifecycle, observes the
 * theme colours, the tab bar and the notification count; each change rebuilds the adapter,
 * refreshes every row or updates the header icon. Tapping a row marks the tab as pending in the
 * hosting activity, records the override selection and analytics, then pushes the tab's screen
 * onto the ScreenStack taken from the activity. The pendingTab field links that tap to the next
 * bind of the same row, which plays a theme colour animation once and then clears it.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.upload2.AccessibilityHelper;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.utils.ColorAnimations;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.offline.OfflineOutboxManager;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabType;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import app.databinding2.BannerListBinding4;
import app.databinding2.HeaderBinding2;

import environment.EnvironmentLauncherHost;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.ui2.MenuSource;

import app.trace.metadata.ScreenTypeMapper;

import app.barcode.sync.PushNotificationsRepository;

import org.parceler.Parcels;

import res.Drawables;
import res.Layouts;
import app.res.OfflineModeManager;
import res.Strings;

import app.safeargs.SafeArgsDaggerSupportFragment;

import app.tabs.offline.TabOfflineHandler;

import app.state.ThemeColors;

public class MoreTabsFragment extends SafeArgsDaggerSupportFragment {

    /**
     * Argument key under which newInstance stores the wrapped tab list and getMoreTabs reads it
     * back.
     */
    private static final String MORE_TABS_LIST = "more_tabs_list";

    /**
     * Set in onCreateView and nulled in onDestroyView; every callback that touches it is
     * registered with the view lifecycle owner, so those callbacks stop before it is cleared.
     */
    private BannerListBinding4 binding;
    /**
     * Replaced whenever the tab bar emits a non-null value; onTabsChanged refreshes whichever
     * instance is current.
     */
    private TabAdapter adapter;

    /**
     * Tab tapped most recently; the next bind of a row whose tab equals it animates that row to
     * the theme colours and resets this to null.
     */
    private TabModel pendingTab;

    /**
     * Theme colours shared by the header binding and each row binding; any change triggers a full
     * refresh of the rows.
     */
    @Inject
    LiveData<ThemeColors> tabsLiveData;

    /**
     * Source of the unread count that drives the badge on a NOTIFICATIONS row.
     */
    @Inject
    PushNotificationsRepository notificationsViewModel;

    /**
     * Supplies the tab bar, the notification count used by the header icon and launch analytics,
     * and the flag that lets the header icon show.
     */
    @Inject
    UserSessionRepository tabBarRepository;

    /**
     * Its count drives the badge on a SETTINGS row; when this is null, such rows fall back to the
     * tab's stored badge count.
     */
    @Inject
    OfflineOutboxManager offlineManager;

    @Inject
    TabMenuController tabSelectionHandler;

    /**
     * Held as a Provider so each analytics call fetches the instance at that moment; every use
     * checks the result for null.
     */
    @Inject
    javax.inject.Provider<AppseeAnalytics> analyticsProvider;

    @Inject
    DocumentRepository documentRepository;

    @Inject
    EnvironmentLauncherHost environmentLauncher;

    /**
     * Checked on each header icon click to choose between the help dialog and the environment
     * list.
     */
    @Inject
    OfflineModeManager featureToggles;

    @Inject
    TabOfflineHandler tooltipHelper;

    /**
     * Records the app-open event after a tapped tab's screen has been pushed.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * With any host other than TabsActivity, or a null tab, nothing changes, so no row will
     * animate on its next bind.
     */
    private void notifyTabSelected(TabModel tabModel) {
        // Only updates pendingTab when there's an actual tab to select.
        if (tabModel != null && getActivity() != null && getActivity() instanceof TabsActivity) {
            pendingTab = tabModel;
            ((TabsActivity) getActivity()).selectTabModel(tabModel);
        }
    }

    /**
     * Returns null unless the activity is a MenuSource; rows built with a null host ignore taps.
     */
    private ScreenStack getTabHost() {
        if (!(getActivity() instanceof MenuSource)) {
            return null;
        }
        return ((MenuSource) getActivity()).getMenuProvider().get();
    }

    /**
     * A null unwrap result becomes an empty list, so the adapter shows zero rows instead of
     * failing in getItemCount.
     */
    private List<TabModel> getMoreTabs() {
        Parcelable parcelable = getSafeArguments().getParcelable(MORE_TABS_LIST);
        List<TabModel> tabModels = Parcels.unwrap(parcelable);

        return tabModels == null ? new ArrayList<>() : tabModels;
    }

    private void observeTabBar() {
        tabBarRepository.getTabBar().observe(getViewLifecycleOwner(), this::onTabBarChanged);
    }

    /**
     * Null values are ignored; any other value rebuilds the adapter from the same argument list,
     * so each row is bound again from scratch.
     */
    private void onTabBarChanged(TabBarModel tabBarModel) {
        if (tabBarModel == null) {
            return;
        }

        adapter = new TabAdapter(getMoreTabs());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The colour value is not read here; rows read the LiveData through their bindings, so
     * re-binding all rows is enough.
     */
    private void onTabsChanged(ThemeColors themeColors) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Offline with a TabsActivity host opens the help dialog; in every other case, including
     * offline under another host, it launches the standard instance list and logs that launch.
     */
    private void onMoreClicked(View view) {
        if (featureToggles.isOffline() && getActivity() instanceof TabsActivity) {
            ((TabsActivity) getActivity()).showHelpDialog();
        } else {
            environmentLauncher.getEnvironmentLauncher().launch(new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true));
            trackLauncherScreen();
        }
    }

    /**
     * Example: with the feature enabled, a count of 1 hides the icon and 2 shows it; with it
     * disabled the icon stays hidden whatever the count.
     */
    private void onBadgeCountChanged(Integer badgeCount) {
        if (tabBarRepository.isFeatureEnabled()) {
            binding.iconView.setVisibility(badgeCount > 1 ? View.VISIBLE : View.GONE);
        } else {
            binding.iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the tab's title and id into the analytics object, skipping each null value so the
     * value set earlier stays in place.
     */
    private void trackTabAnalytics(TabModel tabModel) {
        String appName = null;
        String appSysId = null;

        AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null) {
            appName = tabModel.getTitle();
            appSysId = tabModel.getId();

            if (appName != null) {
                analytics.setAppName(appName);
            }

            if (appSysId != null) {
                analytics.setTabId(appSysId);
            }
        }
    }

    /**
     * Hands the tab to the menu controller as an override; skipped when the controller is null.
     */
    private void selectTab(TabModel tabModel) {
        if (tabSelectionHandler != null) {
            tabSelectionHandler.setOverrideTab(tabModel);
        }
    }

    /**
     * Logs the instance list opening with the current notification count; nothing is logged while
     * that LiveData has no value yet.
     */
    private void trackLauncherScreen() {
        AppseeAnalytics analyticsTracker = analyticsProvider.get();
        Integer notificationsCount = tabBarRepository.getNotificationCount().getValue();
        if (analyticsTracker != null && notificationsCount != null) {
            analyticsTracker.trackInstanceListOpen(AppseeAnalytics.TriggerType.LAUNCHER_SCREEN, notificationsCount);
        }
    }

    /**
     * ALP tabs log nothing here, matched by enum constant name. Screen tabs set their destination
     * document as context and name the screen by its type when known; other tabs use the ALP
     * screen type and store title and id in the session fields. Both paths then log the tab open
     * with its badge count and set the tab title.
     */
    private void trackTabLaunch(TabModel tabModel) {
        if (tabModel.getType().name().equals(TabType.ALP.name())) {
            return;
        }
        AppScopeInfo appScopeInfo = tabModel.getAppScopeInfo();

        AppseeAnalytics analyticsTracker = analyticsProvider.get();
        if (analyticsTracker != null) {
            String screenName = tabModel.getTitle();
            if (tabModel instanceof ScreenTabModel) {
                ScreenTabModel screenTabModel = (ScreenTabModel) tabModel;
                // The document may be null; it is still set as context, and only the screen type
                // update needs a non-null document with a type.
                DocumentMetadata document = documentRepository.getDocumentMetadata(screenTabModel.getRedirection().getDestinationDocumentId());
                analyticsTracker.setDocumentContext(document);
                if (document != null && document.getType() != null) {
                    analyticsTracker.updateScreen(ScreenTypeMapper.Companion.mapTemplateToScreenType(document.getType()));
                }
            } else {
                analyticsTracker.updateScreen(AppseeAnalytics.ScreenType.ALP.getValue());
                analyticsTracker.setSessionId(screenName);
                analyticsTracker.setSessionScreen(tabModel.getId());
            }

            analyticsTracker.trackTabOpen(appScopeInfo, AppseeAnalytics.ScreenType.ALP, tabModel.currentBadgeCount);
            analyticsTracker.setTabTitle(screenName);
        }
    }

    /**
     * Returns a static MORE destination that carries the arguments rather than a fragment
     * instance; getMoreTabs later reads the list from the same key.
     */
    public static DestinationScreen newInstance(List<TabModel> moreTabs) {
        Bundle args = new Bundle();
        args.putParcelable(MORE_TABS_LIST, Parcels.wrap(moreTabs));
        return DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.MORE, args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (BannerListBinding4) DataBindingUtil.inflate(inflater, Layouts.layoutMoreTabs, container, false);
        // First adapter; onTabBarChanged replaces it once the tab bar emits.
        adapter = new TabAdapter(getMoreTabs());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.setData(tabsLiveData);
        tabsLiveData.observe(getViewLifecycleOwner(), this::onTabsChanged);
        // Needed so the LiveData bound in the layout pushes its updates into the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.iconView.setOnClickListener(this::onMoreClicked);

        observeTabBar();

        // Header icon visibility follows the notification count for as long as the view lives.
        tabBarRepository.getNotificationCount().observe(getViewLifecycleOwner(), this::onBadgeCountChanged);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unbinding and dropping the binding lets the old view be collected while the fragment
        // object lives on; a new view gets a fresh binding in onCreateView.
        super.onDestroyView();
        if(binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    /**
     * Inner rather than static so each row can use the fragment's injected fields, pendingTab and
     * view lifecycle owner.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder {

        private final HeaderBinding2 binding;
        private final ScreenStack host;
        /**
         * A single observer per holder, so the exact same reference can be removed when the holder
         * is rebound.
         */
        private final Observer<Integer> badgeObserver = this::updateBadge;
        /**
         * Badge source observed at the moment, or null while the row shows a static count.
         */
        private LiveData<Integer> badgeLiveData;

        public TabViewHolder(@NonNull HeaderBinding2 binding, ScreenStack host) {
            super(binding.getRoot());
            this.binding = binding;
            this.host = host;
        }

        /**
         * Runs only when a host exists: pending tab, override selection, analytics, a push of a
         * new tab screen, then app-open tracking.
         */
        private void onTabClicked(TabModel tabModel, View view) {
            if (host != null) {
                notifyTabSelected(tabModel);
                selectTab(tabModel);
                trackTabAnalytics(tabModel);
                trackTabLaunch(tabModel);
                host.push(DestinationScreenFactory.createTabScreen(tabModel));
                AnalyticsTracker analyticsTracker = MoreTabsFragment.this.analyticsTracker;
                if (analyticsTracker != null) {
                    analyticsTracker.trackOpenApp(tabModel.getAnalyticsSysId(), tabModel.getTitle(), tabModel.getAppScopeInfo());
                }
            }
        }

        /**
         * Example: 0 makes the label invisible but keeps its space and sets its text to "0"; 3
         * shows "3".
         */
        private void updateBadge(Integer badgeCount) {
            binding.subtitle.setVisibility(badgeCount > 0 ? View.VISIBLE : View.INVISIBLE);
            binding.subtitle.setText(String.valueOf(badgeCount));
        }

        /**
         * Runs again for every position the holder shows, so each step overwrites whatever the
         * previous tab left in the row.
         */
        public void bind(TabModel tab) {
            binding.setState(tabsLiveData);

            binding.title.setText(tab.getTitle());

            // The icon key is formatted into a drawable name and looked up at runtime;
            // getIdentifier returns 0 when no drawable has that name, which selects the default
            // icon.
            String iconName = getString(Strings.ic_icon3, TabIconNameUtils.getIconKey(tab));
            int identifier = getResources().getIdentifier(
                    iconName,
                    "drawable",
                    getContext().getPackageName()
            );
            binding.icon.setImageResource(identifier != 0 ? identifier : Drawables.defaultTabIcon);

            binding.headerContainer.setOnClickListener(v -> onTabClicked(tab, v));

            // Notification and settings badges follow live counts, observed with the view
            // lifecycle. Re-binding a recycled holder first removes its earlier observer.
            if (badgeLiveData != null) {
                badgeLiveData.removeObserver(badgeObserver);
                badgeLiveData = null;
            }
            // Notifications rows follow the unread count, settings rows follow the outbox count
            // when it exists; other rows show their stored count only if it is positive and
            // otherwise hide the label.
            if (tab.getType() == TabType.NOTIFICATIONS) {
                badgeLiveData = notificationsViewModel.getUnreadCountLiveData();
                badgeLiveData.observe(getViewLifecycleOwner(), badgeObserver);
            } else if (tab.getType() == TabType.SETTINGS && offlineManager != null) {
                badgeLiveData = offlineManager.getCount();
                badgeLiveData.observe(getViewLifecycleOwner(), badgeObserver);
            } else if (tab.currentBadgeCount > 0) {
                updateBadge(tab.currentBadgeCount);
            } else {
                binding.subtitle.setVisibility(View.INVISIBLE);
            }

            // The animation plays once: clearing pendingTab stops later binds of the same tab from
            // repeating it.
            if (tab.equals(pendingTab)) {
                ColorAnimations.animateToTheme(binding.headerContainer, tabsLiveData.getValue());
                pendingTab = null;
            }

            tooltipHelper.bindTab(tab, binding.headerContainer);

            // Announces the row to accessibility services as a button labelled with the tab title.
            AccessibilityHelper.setRoleAndContentDescription(binding.headerContainer, Button.class.getSimpleName(), tab.getTitle());
        }
    }

    /**
     * Row count is fixed by the list given at construction; changes arrive through
     * notifyDataSetChanged or a new adapter.
     */
    private class TabAdapter extends RecyclerView.Adapter<TabViewHolder>  {

        private final List<TabModel> tabs;

        private TabAdapter(List<TabModel> tabs) {
            this.tabs = tabs;
        }

        @Override
        public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
            holder.bind(tabs.get(position));
        }

        @NonNull
        @Override
        public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            HeaderBinding2 binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    Layouts.layoutTabItem,
                    parent,
                    false
            );
            // The host is looked up for each new holder; holders created under an activity that is
            // not a MenuSource keep a null host.
            return new TabViewHolder(binding, getTabHost());
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }
}
