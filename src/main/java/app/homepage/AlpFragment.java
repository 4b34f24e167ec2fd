/*
 * Builds the page in code: a data-bound header above a SwipeRefreshLayout that wraps a
 * RecyclerView of sections fed by a SectionAdapter. An AlpViewModel, obtained in onAttach and
 * initialized in onCreate with the launcher id from the arguments, supplies the sections, title,
 * user and loading flag through LiveData observed in onViewCreated. The fragment is the adapter's
 * click listener and hands redirections, events and actions back to the view model, together with
 * the selected tab's title for tracking. Resume, permission and activity results are forwarded to
 * the view model, and screen analytics go out once each time the navigator shows the page.
 */
package app.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.carousel.SectionAdapter;
import app.carousel.SectionViewTypeResolver;
import app.core2.ServerVersion;
import app.core2.VirtualAgentManager;
import app.core3.DocumentActionResolver;
import app.databinding2.ProfileHeaderBinding;
import app.di.debug.DebugPreferences;
import app.di.factories3.PerformanceTraceRouter;
import app.globalsearch.GlobalSearchFragment;
import app.popups.PopupHost;
import app.safeargs.SafeArgsDaggerSupportFragment;
import app.settings2.SettingsFlags;
import app.state.ThemeColors;
import app.theme4.ThemeRepository;
import app.theme4.ThemeSnackbarHelper;
import app.ui2.NetworkSettingsPrompt;
import app.upload2.NetworkMonitor;
import app.util.KeyboardUtils2;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.mobilesky.utils.ActionExecutor;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.rest.models.GlobalSearchConfigModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import environment.EnvironmentLauncherHost;
import listeners.CustomMapItemClickListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * The app launcher page (ALP) of a tab: shows the header and the visible sections of one ALP,
 * refreshes it on a pull and runs the actions its items carry. The fields are set by
 * DependencyInjector; the root graph also hands on the debug preferences the section holders read.
 */
public class AlpFragment extends SafeArgsDaggerSupportFragment implements ActionListener {

    /**
     * Argument keys: newInstance writes them, and getAlpId and onCreate read them back.
     */
    private static final String ARG_ALP_ID = "alpId";
    private static final String ARG_TOP_LEVEL = "isTopLevel";

    /**
     * These fields must be filled in before onAttach, which reads viewModelFactory, and before
     * onCreateView, which reads most of the rest.
     */
    SectionViewTypeResolver sectionTypeResolver;
    ServerVersion serverVersion;
    Provider<AppseeAnalytics> analyticsProvider;
    TabMenuController tabMenuController;
    ChartAccessibilityRepo chartAccessibilityRepo;
    AppPreferences appPreferenceManager;
    NetworkSettingsPrompt networkSettingsPrompt;
    NetworkMonitor networkMonitor;
    EnvironmentLauncherHost environmentLauncherHost;
    LiveData<Boolean> featureFlags;
    DeepLinkNavigator deepLinkNavigator;
    LinkManager linkManager;
    SettingsFlags settingsFlags;
    OfflineImageLoader offlineImageLoader;
    DocumentActionResolver documentActionResolver;
    PerformanceTraceRouter performanceTraceRouter;
    Provider<ThemeColors> themeColorsProvider;
    ThemeSnackbarHelper themeSnackbarHelper;
    ThemeRepository themeRepository;
    ViewModelProvider.Factory viewModelFactory;
    VirtualAgentManager virtualAgentManager;
    public DebugPreferences debugPreferences;

    /**
     * View state created in onCreateView; it stays null until a view exists, which is why
     * onSaveInstanceState checks the adapter.
     */
    private AlpViewModel viewModel;
    private SectionAdapter sectionsAdapter;
    private ProfileHeaderBinding header;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set when the navigator has just shown this screen; the next resume then tracks it once.
     */
    private boolean destinationUpdated;

    /**
     * Without an explicit flag the page counts as top level.
     */
    public static AlpFragment newInstance(@NonNull String alpId) {
        return newInstance(alpId, true);
    }

    public static AlpFragment newInstance(@NonNull String alpId, boolean isTopLevel) {
        AlpFragment fragment = new AlpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ALP_ID, alpId);
        args.putBoolean(ARG_TOP_LEVEL, isTopLevel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This is null when the arguments carry no id; onCreate then skips initialization.
     */
    @Nullable
    public String getAlpId() {
        return getSafeArguments().getString(ARG_ALP_ID);
    }

    /**
     * Called by the navigator each time it shows this screen.
     */
    public void updateDestinationFlag() {
        destinationUpdated = true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The null check keeps the view model already held when the fragment is attached again, so
        // it is not looked up a second time.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(AlpViewModel.class);
        }
        // A popup store is set only when the host implements PopupHost; otherwise the view model's
        // popups manager stays unset.
        if (context instanceof PopupHost) {
            viewModel.setPopupsManager(((PopupHost) context).getPopupStore());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String alpId = getAlpId();
        // A view model kept across re-creation already has its id, so initialize runs only the
        // first time. A missing top-level flag defaults to true, as in newInstance.
        if (alpId != null && !viewModel.hasAlpId()) {
            viewModel.initialize(alpId, getSafeArguments().getBoolean(ARG_TOP_LEVEL, true),
                    new ActionManager(this, getTag()));
        }
        // This runs on every onCreate, so a re-created fragment binds again to the view model that
        // was kept.
        viewModel.attachFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // The header is inflated unattached because it is added to the page layout further down.
        header = DataBindingUtil.inflate(inflater, com.zennetec.mobilesky.R.layout.homepage_header_collapse, container, false);
        // The header binding is tied to the view's lifecycle, so its LiveData updates stop when
        // the view is destroyed.
        header.setLifecycleOwner(getViewLifecycleOwner());
        header.setViewModel(viewModel);
        header.setData(viewModel.getThemeColorsLiveData());
        header.searchIcon.setThemeLiveData(viewModel.getThemeColorsLiveData());
        // Tapping the icon and tapping its tooltip action both open the same global search.
        header.searchIcon.setOnIconWithToolClickClickListener(new CustomMapItemClickListener() {
            @Override
            public void onIconClick() {
                openGlobalSearch();
            }

            @Override
            public void onTooltipActionClick() {
                openGlobalSearch();
            }
        });

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The colors are read once, when the view is created; a later theme change only shows once
        // the view is built again.
        recyclerView.setBackgroundColor(themeColorsProvider.get().getBackgroundColor());
        sectionsAdapter = new SectionAdapter(getAlpId(), viewModel.getOfflineModeTracker(), offlineImageLoader,
                themeColorsProvider, context, performanceTraceRouter, analyticsProvider.get(), chartAccessibilityRepo,
                viewModel.getDocumentRepository(), getViewLifecycleOwner(), viewModel.getLoadingStatus(), settingsFlags,
                debugPreferences, KeyboardUtils2.isTablet(context), sectionTypeResolver, new ChartViewTypeResolver(),
                documentActionResolver);
        sectionsAdapter.setClickListener(this);
        // This puts back what onSaveInstanceState stored through saveState; on a first creation
        // the bundle is null.
        sectionsAdapter.restoreState(savedInstanceState);
        recyclerView.setAdapter(sectionsAdapter);

        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setColorSchemeColors(themeColorsProvider.get().getAccentColor());
        // A pull only starts the refresh; the spinner is turned off by the loading observer in
        // onViewCreated.
        refreshLayout.setOnRefreshListener(viewModel::refresh);

        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(header.getRoot());
        // A height of 0 with weight 1 makes the refresh layout fill all the space below the
        // header.
        page.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are bound to the view lifecycle, so they are removed with the view and are not
        // stacked up when the view is re-created.
        viewModel.getAlpStateLiveData().observe(getViewLifecycleOwner(),
                screen -> sectionsAdapter.submitSections(screen.getVisibleSections()));
        viewModel.getAlpModelLiveData().observe(getViewLifecycleOwner(),
                alp -> header.titleText.setText(alp.getTitle()));
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), header::setUser);
        viewModel.getLoadingStatus().observe(getViewLifecycleOwner(), loading -> {
            // Boolean.TRUE.equals treats a null loading value as not loading, for both the adapter
            // and the spinner.
            sectionsAdapter.setLoading(Boolean.TRUE.equals(loading));
            refreshLayout.setRefreshing(Boolean.TRUE.equals(loading));
        });
    }

    /** Opens global search with the header's search configuration, as a typed search. */
    private void openGlobalSearch() {
        // The search start is recorded as a typed search before navigating. A null search context
        // config id becomes an empty string through Objects.toString.
        GlobalSearchConfigModel config = viewModel.getGlobalSearchConfig();
        viewModel.onSearchStarted(GlobalSearchFragment.SearchStartType.TEXT);
        viewModel.navigateTo(GlobalSearchFragment.createDestinationScreen(
                Objects.toString(config.getSearchContextConfigId(), ""), config.getId(),
                config.getGlobalSearchSources(), config.getPlaceholder(), config.getSearchContextApplicationId(),
                viewModel.isVoiceSearchEnabled(), viewModel.isVisionApiEnabled(),
                GlobalSearchFragment.SearchStartType.TEXT, config.getServerSearchType()));
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.resumeActions();
        // The flag limits tracking to the first resume after the navigator shows the page. For
        // example, when the navigator shows the page the flag is set, and onResume tracks the page
        // and clears the flag; a later resume after returning from another screen tracks nothing.
        if (destinationUpdated) {
            destinationUpdated = false;
            viewModel.trackAlpShown();
            viewModel.trackCurrentAlp(getCurrentTabName());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter is null if no view was ever created, and then there is no section state to
        // save.
        if (sectionsAdapter != null) {
            sectionsAdapter.saveState(outState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Nullable
    private String getCurrentTabName() {
        // The result is null when there is no tab controller or no selected tab, and tracking then
        // receives null.
        Tab tab = tabMenuController != null ? tabMenuController.getSelectedTab() : null;
        return tab != null ? tab.getTitle() : null;
    }

    @Override
    public void onRedirect(Redirection redirection) {
        // The redirection is tracked first and then handled, both by the view model.
        viewModel.trackRedirection(redirection, getCurrentTabName());
        viewModel.handleRedirection(redirection);
    }

    @Override
    public void onEvent(String eventName, Map<String, Object> params) {
        // The params are copied into a new map, and null becomes an empty map, so the view model
        // always gets a non-null mutable map.
        viewModel.trackEvent(eventName, params != null ? new HashMap<>(params) : new HashMap<>());
    }

    @Override
    public void onAction(ActionModel actionModel, String eventName, String key) {
        // The view model handles the action with the tab title, and then ActionExecutor dispatches
        // it with this launcher's id and the item key; every other optional argument is null or
        // false.
        viewModel.handleAction(actionModel, eventName, getCurrentTabName());
        ActionExecutor.dispatchAction(viewModel, actionModel, eventName, null, getAlpId(), null, null,
                null, null, false, null, key, false);
    }
}
