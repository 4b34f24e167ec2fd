/*
 * Shows the application list from ApplicationsViewModel in a RecyclerView, sends row clicks and
 * toggle changes back to the view model, and shows error and network-warning snackbars. The
 * package-private fields are filled by ApplicationsFragmentMembersInjector and must be set before
 * onCreate creates the view model through viewModelFactory. onCreateView builds the binding,
 * toolbar and list, then attaches observers bound to the view lifecycle. The menu provider is
 * registered per view from onAttach, and onCreateMenu adds the filter item and starts observing
 * the filter flag that changes its icon.
 */
package app.applications;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.SnackbarFactory;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.ApplicationModel;

import dagger.android.support.DaggerFragment;

import app.lockscreen.LockScreenManager;

import app.state.ThemeColors;

import app.util.ColorUtils2;

import java.util.List;

import app.ui2.MenuSource;
import app.ui2.NetworkSettingsPrompt;

import app.res.OfflineModeManager;
import app.res.ColorIds;
import app.res.ResourceIdsExtra;
import app.res.ViewIds;
import app.res.ResourceIds2;
import app.res.ResourceIds3;

import app.databinding2.ListScreenBinding5;

import environment.EnvironmentLauncherHost;

import app.ui.Severity;

import app.status.RequestStatus;
import app.status.RequestState;

/**
 * Screen showing the list of applications.
 */
public class ApplicationsFragment extends DaggerFragment
        implements ApplicationAdapter.ApplicationListener, MenuProvider {

    /**
     * These fields are package-private, not private, because ApplicationsFragmentMembersInjector
     * assigns them directly from the same package.
     */
    LinkManager appUtils;
    ViewModelProvider.Factory viewModelFactory;
    OfflineModeManager featureFlags;
    LiveData<ThemeColors> headerState;
    LockScreenManager navigator;
    UserSessionRepository errorHelper;
    EnvironmentLauncherHost storage;
    javax.inject.Provider<AppseeAnalytics> analyticsProvider;
    AnalyticsTracker analytics;
    NetworkSettingsPrompt router;
    /**
     * binding and adapter are created in onCreateView. refreshMenuItem is assigned in onCreateMenu
     * and read by updateMenuIcon.
     */
    private ApplicationsViewModel viewModel;
    private ListScreenBinding5 binding;
    private ApplicationAdapter adapter;
    private MenuItem refreshMenuItem;

    /**
     * Shows the network warning and stops refreshing when a request could not be made.
     */
    private void onLoadingFinished(Boolean isLoading) {
        // The value comes from the view model's refresh requests, where true means a load or
        // launch could not be started. Only then is the warning shown and a swipe-refresh spinner
        // stopped. false does nothing here.
        if(isLoading) {
            router.showWirelessWarning(binding.getRoot());
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Shows or hides the up button in the ActionBar depending on the given count.
     */
    private void updateHeaderForBackStack(Integer notificationCount) {
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar == null) {
            return;
        }

        // The up button appears only when the feature is enabled and the count is above one. For
        // example, a count of 1 hides it and a count of 2 shows it.
        if (!errorHelper.isFeatureEnabled() || notificationCount <= 1) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            return;
        }

        actionBar.setDisplayHomeAsUpEnabled(true);

        // The tint is the header text colour from the current theme colours when one has been
        // emitted, otherwise colorWarning.
        int tint = 0;
        if (headerState.getValue() != null) {
            tint = headerState.getValue().getScreenHeaderTextColor();
        } else {
            tint = getResources().getColor(ColorIds.colorWarning);
        }

        Drawable upIcon = ColorUtils2.getTintedDrawable(
                getContext(),
                ResourceIdsExtra.iconBack,
                tint
        );

        actionBar.setHomeAsUpIndicator(upIcon);

        actionBar.setHomeActionContentDescription(
                ResourceIds3.homeActionDescription
        );
    }

    /**
     * Toggles hiding of applications that are not selected.
     */
    private void refreshApplications() {
        viewModel.toggleHideUnavailable();
    }

    private void trackLauncherOpened() {
        AppseeAnalytics appsee = analyticsProvider.get();
        // getValue reads the current count without observing it. The method returns early when
        // either value is null, so nothing is tracked before a count exists.
        Integer count = errorHelper.getNotificationCount().getValue();

        if (appsee == null || count == null) {
            return;
        }

        appsee.trackInstanceListOpen(AppseeAnalytics.TriggerType.LAUNCHER_SCREEN, count);
    }

    private ScreenStack getDynamicMenu() {
        if(getActivity() instanceof MenuSource) {
            // This returns null when the host activity is not a MenuSource. launchApplication then
            // skips the navigation push.
            return ((MenuSource) getActivity()).getMenuProvider().get();
        }
        return null;
    }

    /**
     * Configures the toolbar.
     */
    private void setupToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar);
        }
    }

    /**
     * Registers the MenuProvider.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Observing the view lifecycle owner registers this menu provider once for each created
        // view and ties it to that view's lifecycle. The provider is removed when the view is
        // destroyed and added again if the view is recreated.
        getViewLifecycleOwnerLiveData()
                .observe(this, owner -> {
                    if (owner != null && context instanceof ComponentActivity) {
                        ((ComponentActivity) context).addMenuProvider(this, owner);
                    }
                });
    }

    /**
     * Sets up the recycler view.
     */
    private void setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // The adapter is created here, before onCreateView attaches the items observer, because
        // onAppsChanged writes to it.
        adapter = new ApplicationAdapter(featureFlags);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);

        DividerItemDecoration divider = new DividerItemDecoration(
                getContext(),
                DividerItemDecoration.VERTICAL
        );
        divider.setDrawable(getResources().getDrawable(ResourceIdsExtra.listDivider));
        binding.recyclerView.addItemDecoration(divider);
    }

    /**
     * Handles menu creation.
     */
    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        // The new item is kept in refreshMenuItem so updateMenuIcon can change its icon later.
        refreshMenuItem = menu.add(
                Menu.NONE,
                ViewIds.menuFilter,
                99,
                ResourceIds3.filterMenuTitle
        );

        refreshMenuItem.setIcon(ResourceIdsExtra.iconFilter);
        refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        refreshMenuItem.setIconTintList(ColorStateList.valueOf(Color.WHITE));

        // This observer is attached only after refreshMenuItem is assigned, because updateMenuIcon
        // dereferences that field.
        viewModel.getHideUnavailable()
                .observe(getViewLifecycleOwner(), this::updateMenuIcon);
    }

    /**
     * Handles menu selection.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == ViewIds.menuFilter
        ) {
            refreshApplications();
            return true;
        }

        // The up button opens the environment list through the injected launcher and then records
        // the launcher-screen analytics event.
        if (id == android.R.id.home) {
            storage
                    .getEnvironmentLauncher()
                    .launch(
                            new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true)
                    );
            trackLauncherOpened();
            return true;
        }

        return false;
    }


    /**
     * Updates the filter menu icon.
     */
    private void updateMenuIcon(Boolean hide) {
        // A null value is treated the same as false and gives the plain filter icon.
        int icon = hide != null && hide
                ? ResourceIdsExtra.iconFilterActive
                : ResourceIdsExtra.iconFilter;

        refreshMenuItem.setIcon(icon);
    }

    /**
     * Displays applications.
     */
    private void onAppsChanged(List<AppItem> items) {
        adapter.setItems(items);

        boolean empty = items == null || items.isEmpty();
        // The empty state shows only when there are no rows and nothing is loading. For example,
        // an empty list that arrives while loading is true keeps the placeholder hidden.
        viewModel.emptyStateVisible.set(empty && !viewModel.loading.get());
    }

    /**
     * Shows errors.
     */
    private void onErrorChanged(RequestStatus status) {
        // Only ERROR states produce a snackbar. A null or blank message falls back to the generic
        // error string.
        if (status != null &&
                status.getState() == RequestState.ERROR) {

            CustomSnackbar snackbar =
                    SnackbarFactory.createErrorSnackbar(
                            TextUtils.isEmpty(status.getMessage())
                                    ? getString(ResourceIds3.genericError)
                                    : status.getMessage(),
                            headerState.getValue()
                    );

            snackbar.showOn(binding.getRoot());
        }
    }

    /**
     * Handles app click.
     */
    @Override
    public void onApplicationClick(ApplicationModel application) {

        // An offline click on an application without offline support shows an info snackbar and
        // returns before analytics and launch.
        if(featureFlags.isOffline() && ! application.isOfflineSupported()) {
            CustomSnackbar.fromText(
                    getString(ResourceIds3.appNotAvailableOffline,application.getName()),
                    Severity.INFO, headerState.getValue())
                    .showOn(binding.getRoot());
            return;
        }

        // The open-app event is skipped when no tracker was injected.
        if (analytics != null) {
            analytics.trackOpenApp(application.getId(), application.getName(), null);
        }

        // getDynamicMenu may return null. The view model then posts the availability result but
        // pushes no destination.
        viewModel.launchApplication(application.getId(), getDynamicMenu());
    }

    /**
     * Handles toggle changes.
     */
    @Override
    public void onApplicationChecked(ApplicationModel application, boolean checked) {
        // The toggle change is sent straight to the view model by id. The adapter row keeps the
        // checked state the user set until the items list is posted again.
        viewModel.setApplicationChecked(application.getId(), checked);
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        // Not used.
    }

    /**
     * Creates the ViewModel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment, so it survives view recreation.
        // viewModelFactory must already be set, and DaggerFragment injects in onAttach, which runs
        // before onCreate.
        viewModel =
                new ViewModelProvider(this, viewModelFactory)
                        .get(ApplicationsViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(
                inflater,
                ResourceIds2.layoutApplications,
                container,
                false
        );

        // The lifecycle owner lets the layout's bindings observe LiveData such as the headerState
        // set below.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setSearchState(headerState);

        setupToolbar();
        setupRecyclerView();

        // Pull-to-refresh calls loadApplications. The spinner is stopped by onLoadingFinished only
        // when the request cannot be made.
        binding.swipeRefresh.setOnRefreshListener(
                viewModel::loadApplications
        );

        // These observers are tied to the view lifecycle, so they are detached when the view is
        // destroyed and attached again in the next onCreateView.
        viewModel.getItems()
                .observe(getViewLifecycleOwner(),
                        this::onAppsChanged);

        viewModel.getErrors()
                .observe(getViewLifecycleOwner(),
                        this::onErrorChanged);

        viewModel.getRefreshRequests()
                .observe(
                        getViewLifecycleOwner(),
                        refreshing -> onLoadingFinished(refreshing)
                );

        errorHelper.getNotificationCount()
                .observe(
                        getViewLifecycleOwner(),
                        this::updateHeaderForBackStack
                );

        return binding.getRoot();
    }
}
