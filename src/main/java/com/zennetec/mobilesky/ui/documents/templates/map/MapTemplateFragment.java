/*
 * Shows a document's items as clustered pins on a Google map next to a horizontal card carousel,
 * with a list mode that hides the map. The view model holds the shared selection state. That
 * includes the saved map and tab positions, the list sheet state (its zoom-level value) and the
 * card sheet state (its default-zoom value), which observers apply to the two
 * BottomSheetBehaviors. Map data flows into the carousel adapter, and the adapter's items become
 * markers whose rank is the carousel index. A pin tap therefore scrolls the carousel, and a
 * settled carousel scroll selects the pin. Camera fits, sheet waits and global layout listeners
 * hold work back until the map, sheets and lists have real sizes, and the first load also logs
 * pin, address and distance analytics.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bottomsheet.LatLngBoundsListener;
import app.bottomsheet.MapModule;
import app.bottomsheet.OnSlideCallback;
import app.bottomsheet.OnStateChangedCallback;
import app.sgv.card.MapMarkerItem;
import app.sgv.card.MarkerClusterRenderer;
import app.databinding2.MapScreenBinding;
import app.dialogs.AppSettingsDialogFragment;
import app.listtemplate.ListTemplateFragment;
import logging.AppLogger;
import app.navigation3.LocationHelper;
import app.navigation3.ThemedToolbarFocusKt;
import app.ui.Severity;
import app.offline4.OfflineMapVisibilityController;
import app.permission.PermissionHelper2;
import res.Colors;
import res.Dimens;
import res.Drawables;
import res.Ids;
import res.Layouts;
import app.res.OfflineModeManager;
import res.Strings;
import app.settings2.SettingsFlags;
import app.report.list.SgvAdapter;
import app.state.ThemeColors;
import app.util.ColorUtils2;
import app.util.KeyboardUtils2;
import app.upload2.AccessibilityHelper;
import app.upload2.ScrollTracker;
import app.upload2.ViewUtils;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.CardModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import events.Signal;

public class MapTemplateFragment extends ListTemplateFragment implements BaseMapAdapter.Listener, OnMapReadyCallback,
        GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMapClickListener, ClusterManager.OnClusterClickListener<MapMarkerItem>,
        ClusterManager.OnClusterItemClickListener<MapMarkerItem>, LatLngBoundsListener {

    ViewModelProvider.Factory viewModelFactory;
    MapModule cardAdapterFactory;
    PermissionHelper2 permissionChecker;
    IntentFactory intentFactory;
    OfflineModeManager connectivityChecker;
    OfflineMapVisibilityController animationHelper;
    SettingsFlags analyticsHelper;
    /**
     * May be null, or hold null before a value arrives; isDarkMode treats both cases as light
     * mode, while setupCardList passes the raw value on.
     */
    LiveData<Boolean> darkModeData;

    private MapTemplateViewModel viewModel;
    private MapScreenBinding binding;
    /**
     * Adapter of the horizontal poiList carousel; the index of each of its items is the rank
     * rebuildMarkers gives that item's marker, so a pin and its card are matched by that number.
     */
    private BaseMapAdapter carouselAdapter;
    private GoogleMap googleMap;
    private ClusterManager<MapMarkerItem> clusterManager;
    private MarkerClusterRenderer markerRenderer;
    /**
     * Null until rebuildMarkers first runs on a ready map; after that it holds the current pins
     * and is replaced, not edited, on each rebuild. selectMarker, fitMapToMarkers and
     * computeBounds read it, and computeBounds also needs it non-empty.
     */
    private List<MapMarkerItem> markers;
    /**
     * Behavior of statusPanel, the list sheet; package-visible so SheetExpandCallback can change
     * it and unregister from it.
     */
    BottomSheetBehavior listSheetBehavior;
    /**
     * Behavior of mapContainer, the card sheet; its state is driven by the view model's
     * default-zoom value through setCardSheetState, and several handlers wait on it before acting.
     */
    private BottomSheetBehavior cardSheetBehavior;
    /**
     * Refreshed from each map data load in onStateLoaded; while null, updateMarkerSnippet builds
     * marker titles without a card title.
     */
    private MapTemplateModel.ViewMappings viewMappings;

    /**
     * True only while fitMapToMarkers runs its camera call. onCameraMoveStarted() skips
     * resetCameraFlags while it is set. Every exit of that call (finish, cancel or
     * IllegalStateException) sets it back to false, so it can never stay stuck.
     */
    private boolean isCameraMoving;

    // Padding
    private int collapsedPaddingTop;
    private int expandedPaddingTop;
    private int sidePadding;
    /**
     * cardPeekHeight is already added into both bottom paddings by loadDimensions, and
     * setMapPadding(true) adds it a second time while a camera fit runs.
     */
    private int cardPeekHeight;
    private int expandedPaddingBottom;
    private int collapsedPaddingBottom;

    // Lists
    private SgvAdapter cardAdapter;

    // Analytics
    private final HashMap<String, Integer> addressCounts = new HashMap<>();
    /**
     * Filled by computeMostCommonCount from addressCounts, which rebuildMarkers refills. pinCount
     * stays -1 until that first run, and onStateLoaded checks for -1, so the map-open event is
     * logged at most once per fragment instance: a non-empty address map makes pinCount at least
     * 1.
     */
    private Integer mostCommonCount = 0;
    private Integer pinCount = -1;
    /**
     * Largest marker distance in metres measured by any computeBounds call; it only grows and is
     * not reset between loads.
     */
    private float maxDistance = 0f;
    /**
     * Set by computeBounds to None, All or Some by how many markers lie within 4000 km of the
     * user, and logged as the radius value.
     */
    private String radiusLabel = "All";

    /**
     * Packs every argument into one bundle under fixed keys, wrapping the lists and parameter data
     * as parcels; bundle arguments survive fragment recreation, unlike constructor fields.
     */
    public static MapTemplateFragment newInstance(String id, List<ParamValue<?>> values, ParameterData parameterData,
                                                  String initialContext, String initialSelectedItemId,
                                                  boolean shouldDisplayHomeAsUpEnable, List<ListParamFilterValue> filterValues,
                                                  String favoriteId, String offlineCacheKey) {
        MapTemplateFragment fragment = new MapTemplateFragment();
        Bundle arguments = new Bundle();
        arguments.putString("DOCUMENT_ID", id);
        arguments.putString("FAVORITE_ID", favoriteId);
        arguments.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(values));
        arguments.putParcelable("DOCUMENT_PARAMETER_DATA", org.parceler.Parcels.wrap(parameterData));
        arguments.putString("DOCUMENT_CONTEXT", initialContext);
        arguments.putString("AUTO_REDIRECTION_ITEM_ID", initialSelectedItemId);
        arguments.putParcelable("ARG_DOCUMENT_FILTERS", ParamValue.wrapParcelList(filterValues));
        arguments.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", shouldDisplayHomeAsUpEnable);
        arguments.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineCacheKey);
        // A map opened by its document id loads that document.
        arguments.putBoolean("ARG_IS_DYNAMIC", true);
        fragment.setSafeArguments(arguments);
        return fragment;
    }

    /**
     * Uses a ready bundle unchanged, so keys such as ARG_IS_DYNAMIC are present only if the caller
     * put them there.
     */
    public static MapTemplateFragment newInstance(Bundle arguments) {
        MapTemplateFragment fragment = new MapTemplateFragment();
        fragment.setSafeArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Pixel sizes need resources, available once attached; onMapReady reads them again when the
        // map arrives.
        loadDimensions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated before any setup call because every step below reaches the views
        // through it.
        binding = DataBindingUtil.inflate(inflater, Layouts.fragmentMapTemplate, container, false);
        binding.setMapTemplate(viewModel);
        binding.setData(headerState);
        binding.setVisible(darkModeData);
        binding.setEmpty(userSession.getCurrentUser().isEmpty());
        // Theme colors from headerState retint the title background through applyTheme for as long
        // as the view lives.
        headerState.observe(getViewLifecycleOwner(), this::applyTheme);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.toolbarTitle.setOnClickListener(this::onReloadClick);
        binding.title.setOnClickListener(this::onSearchClicked);
        setupToolbar();
        setupHeaderAdapter();
        // setupViews links the map fragment, creates both sheet behaviors and both adapters, and
        // wires the buttons; the scroll listener, click handlers and later observers all read
        // those fields.
        setupViews();
        initFooter();
        setupRecyclerViews(connectivityChecker.isOffline());
        attachSnapHelper();
        setupTabs();
        setupSwipeRefresh();
        // Run once here so the action row reflects the view model's filter state before any data
        // arrives.
        updateFooterVisibility();
        binding.searchHeader.button.setOnClickListener(this::onFilterButtonClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets late callbacks that check it, such as updateLocateButton and
        // the list branch of the scroll listener, skip their work after the view is gone.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    protected void setupHeaderAdapter() {
        // The map layout shows neither a header row nor tabs, so the base list's setup for them is
        // replaced by hiding those views.
        getHeaderRecycler().setVisibility(View.GONE);
    }

    @Override
    protected void setupTabs() {
        getTabLayout().setVisibility(View.GONE);
    }

    @Override
    protected void setupToolbar() {
        // When embedded, the toolbar is hidden and the activity's action bar is left as it is.
        if (isEmbedded()) {
            binding.sideMenu.toolbar.setVisibility(View.GONE);
            return;
        }
        // The toolbar must become the action bar before configureToolbarTitle runs, since that
        // call works on getSupportActionBar's result; the document name goes to both the toolbar
        // text and the activity title.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.sideMenu.toolbar);
        binding.sideMenu.primaryText.setText(viewModel.getDocumentName());
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            configureToolbarTitle(actionBar, binding.sideMenu.primaryText);
        }
        activity.setTitle(viewModel.getDocumentName());
    }

    @Override
    protected void onTitleChanged(String title) {
        // Rebuilds the toolbar only for a non-null title while the fragment is shown, so a hidden
        // fragment doesn't take over the activity's action bar.
        if (title != null && !isHidden()) {
            setupToolbar();
        }
    }

    @Override
    protected void initFooter() {
        // Footer chips render into chipRow, with this fragment as their callback.
        templateRenderer.attach(binding.chipRow, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asked only on first creation; after a restore savedInstanceState is non-null, so the
        // prompt isn't repeated on rotation.
        if (savedInstanceState == null) requestLocationPermission();
    }

    private static AppseeAnalytics getScreenFrom(MapTemplateFragment fragment) {
        return fragment.getTracker();
    }

    private AppseeAnalytics getCurrentScreen() {
        return getTracker();
    }

    private boolean hasLocationAccess() {
        // Needs an attached fragment because it reads the context's location service. Both the GPS
        // provider and the fine-location permission are required; with either missing, callers
        // treat the user position as unknown.
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        return isGPSEnabled && permissionChecker.checkPermissions(perms);
    }

    private void loadDimensions() {
        Resources resources = getResources();
        // Worked example: with mapPaddingBottomCollapsed at 16 px and cardPeekHeight at 100 px,
        // collapsedPaddingBottom is 116 px; the expanded bottom value adds the peek height the
        // same way.
        collapsedPaddingTop = resources.getDimensionPixelSize(Dimens.mapPaddingTopCollapsed);
        expandedPaddingTop = resources.getDimensionPixelSize(Dimens.mapPaddingTopExpanded);
        sidePadding = resources.getDimensionPixelSize(Dimens.mapPaddingSide);
        cardPeekHeight = resources.getDimensionPixelSize(Dimens.cardPeekHeight);
        expandedPaddingBottom = resources.getDimensionPixelSize(Dimens.mapPaddingBottomExpanded) + cardPeekHeight;
        collapsedPaddingBottom = resources.getDimensionPixelSize(Dimens.mapPaddingBottomCollapsed) + cardPeekHeight;
    }

    private void attachSnapHelper() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // PagerSnapHelper is attached only on phones in portrait. On tablets or in landscape the
        // carousel scroll listener does the snapping itself, which is why it checks the same two
        // conditions. Detached fragments skip this.
        if (!KeyboardUtils2.isTablet(context) && !KeyboardUtils2.isLandscape(context)) {
            PagerSnapHelper helper = new PagerSnapHelper();
            helper.attachToRecyclerView(binding.poiList);
        }
    }

    private boolean isDarkMode() {
        // True only when darkModeData exists and currently holds Boolean.TRUE.
        return darkModeData != null && darkModeData.getValue() != null && darkModeData.getValue();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Progress shows from the start; showPermissionWarning turns it off again.
        viewModel.setProgressEvent(true);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // The zoom-level value drives the list sheet state and the default-zoom value drives the
        // card sheet state. The busy value switches map or list mode, and the markers value
        // carries the selected cluster's members. All observers use the view lifecycle, so they
        // stop at onDestroyView.
        viewModel.getMapVisibleLiveData().observe(getViewLifecycleOwner(), this::onScreenDisplayChanged);
        viewModel.getToggleEvent().observeEvent(getViewLifecycleOwner(), () -> updateLocationButton());
        viewModel.getReloadEvent().observe(getViewLifecycleOwner(), this::onFilterChanged);
        viewModel.updateMarkers();
        viewModel.getMapDataLiveData().observe(getViewLifecycleOwner(), this::onStateLoaded);
        viewModel.getBusyLiveData().observe(getViewLifecycleOwner(), this::onMapModeChanged);
        viewModel.getMarkersLiveData().observe(getViewLifecycleOwner(), this::onSelectionChanged);
        viewModel.getZoomLevelLiveData().observe(getViewLifecycleOwner(), this::setListSheetState);
        viewModel.getDefaultZoomLiveData().observe(getViewLifecycleOwner(), this::setCardSheetState);
        // Offline changes re-run the map visibility helper for the current mode.
        connectivityChecker.offlineStateLiveData().observe(getViewLifecycleOwner(), this::updateVisibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // For a result with this request code, location is switched on and the camera centred only
        // if the fine-location permission is now granted; otherwise nothing happens.
        if (requestCode == 5925 && permissionChecker.checkPermissions(perms)) {
            enableMyLocation();
            centerOnUserLocation();
        }
    }

    private void updateVisibility(boolean isOffline) {
        // Forwards the current map-visible value together with the new offline flag, so the
        // visibility helper sees both states at once.
        animationHelper.updateMapVisibility(binding, viewModel.getMapVisibleLiveData().getValue(), viewModel, isOffline);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Sets the card sheet state to 5 through the view model's default-zoom value before the
        // base class handles the item; the same call comes before actions, filters, peeks and
        // cluster taps below.
        viewModel.setDefaultZoom(5);
        return super.onMenuItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission helper receives the result along with this fragment.
        permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void requestLocationIfNeeded() {
        boolean shouldShowRequestPermissionRationale = permissionChecker.shouldShowRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // When the helper reports that a rationale should be shown, a dialog explains the need
        // instead of asking again.
        if (shouldShowRequestPermissionRationale) {
            showLocationRationale();
        } else {
            requestLocationPermission();
        }
    }

    private void resetCameraFlags() {
        // Clears the map-view selection, so the next camera fit is treated as fresh and may show
        // the out-of-view snackbar. It also raises the location event flag, which a finished fit
        // lowers.
        viewModel.setMapViewSelected(false);
        viewModel.setLocationEvent(true);
    }

    private void requestLocationPermission() {
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // Prompts only when the permission is missing; the answer comes back through
        // onRequestPermissionsResult.
        if (!permissionChecker.checkPermissions(perms))
            permissionChecker.requestPermissionsFromFragment(this, getString(Strings.locationPermissionRequest), perms, 1010);
    }

    private void showLocationRationale() {
        int msg = Strings.locationPermissionRationale;
        AppSettingsDialogFragment dialogFragment = AppSettingsDialogFragment.newInstance(requireContext(), msg);
        dialogFragment.show(getChildFragmentManager(), AppSettingsDialogFragment.TAG);
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // A pan or zoom outside a fit means the map no longer shows the fitted view, so the flags
        // are cleared and the next fit runs its full finish path.
        if (!isCameraMoving) resetCameraFlags();
        // 1: the camera was moved by a user gesture
        if (reason == 1 && isListSheetExpanded()) {
            collapseListSheet();
        }
    }

    @Override
    public boolean isEmbedded() {
        return false;
    }

    @Override
    public boolean isTopLevel() {
        return false;
    }

    private void onCardSelected(int position) {
        // A carousel selection change only records the position in the view model; pin
        // highlighting happens in the scroll listener.
        viewModel.setScrollPosition(position);
    }

    @Override
    protected void setSubtitle(String s) {
        // s must be non-null. An empty subtitle makes the title row invisible while it keeps its
        // layout space.
        binding.subtitle.setText(s);
        binding.toolbarTitle.setVisibility(s.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The map layout has no tabs or header group, so this hook and the four after it do nothing
     * here.
     */
    @Override
    protected void removeTabsFrom(int fromPosition) {
    }

    @Override
    protected void selectTab(int tabPosition) {
    }

    @Override
    protected void bindHeaderGroup(ListTemplateModel model) {
    }

    @Override
    protected void bindTabs(List<String> tabs) {
    }

    @Override
    protected void bindTab(int index, String label) {
    }

    @Override
    protected void showPermissionWarning() {
        // Stops the progress state set by initViewModel before the base warning appears.
        viewModel.setProgressEvent(false);
        super.showPermissionWarning();
    }

    @Override
    public void onActionSelected(final ListTemplateItem item, ActionModel action, final boolean fromHeaderToolbar) {
        viewModel.setDefaultZoom(5);
        super.onActionSelected(item, action, fromHeaderToolbar);
    }

    @Override
    public UrlModel createUrlModel(String path) {
        // Map documents build no URL model; callers receive null.
        return null;
    }

    @Override
    public String getIdentifier() {
        return AppseeAnalytics.ScreenType.MAP.getValue();
    }

    @Override
    protected void initAdapter() {
        // Both fields point to one instance, so the base list code and this fragment share the
        // same view model.
        MapTemplateViewModel mapTemplateViewModel = new ViewModelProvider(this, viewModelFactory).get(MapTemplateViewModel.class);
        listViewModel = viewModel = mapTemplateViewModel;
    }

    @Override
    public MapTemplateViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Error snackbar in the cached document theme, anchored to the root view.
     */
    protected void showLoadError() {
        CustomSnackbar.fromResource(Strings.errorMessage, Severity.ERROR,
                documentCache.get()).showOn(binding.getRoot());
    }

    @Override
    protected void setupSwipeRefresh() {
        // Pull-to-refresh is always enabled; after a pull, the spinner state follows
        // hasLoadedData.
        getSwipeRefresh().setEnabled(true);
        getSwipeRefresh().setOnRefreshListener(this::refreshList);
    }

    private void refreshList() {
        getSwipeRefresh().setRefreshing(viewModel.hasLoadedData());
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Cases are checked in order, so a tap changes at most one sheet. A card sheet in any
        // state but hidden is sent state 5 through the view model; otherwise the list sheet
        // toggles between expanded and collapsed.
        if (cardSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            // Card is visible
            viewModel.setDefaultZoom(5);
        } else if (isListSheetExpanded()) {
            // Sheet is open
            collapseListSheet();
        } else {
            // Sheet is closed
            expandListSheet();
        }
    }

    @Override
    public void onItemClicked(final ListTemplateItem item) {
        super.onItemClicked(item);
    }

    @Override
    public ViewGroup getEmptyContainer() {
        // Error views go into errorContainer, while empty-state views go into emptyContainer.
        return binding.errorContainer;
    }

    public ViewGroup getHeaderContainer() {
        return binding.chipRow;
    }

    public ViewGroup getEmptyStateContainer() {
        return binding.emptyContainer;
    }

    @Override
    protected void attachEmptyView(View view, EmptyStateModel model) {
        // The base class gets a view built from the model. The given view is centred in the
        // empty-state container after it is cleared, so that container holds at most one view.
        super.attachEmptyView(createEmptyView(model), model);
        getEmptyStateContainer().removeAllViews();
        getEmptyStateContainer().addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onDismiss2() {
        // Moves focus to the toolbar's navigation button.
        ThemedToolbarFocusKt.focusNavigationButton(binding.sideMenu.toolbar, getContext());
    }

    @Override
    public void onActionClicked(final ListTemplateItem item, final ActionModel action) {
        // Attachment actions run here with the cast model; all other types go to the view model.
        if (action.getType() == ActionType.ATTACHMENT) {
            runAttachmentAction((AttachmentActionModel) action);
        } else {
            viewModel.runAction(action);
        }

        // Analytics: Log Action Clicked for Redirection
        AppseeAnalytics analytics = getTracker();
        // Tracked only for redirection actions and only when a tracker exists, with the current
        // offline state.
        if (analytics != null && action instanceof RedirectionActionModel) {
            analytics.trackCardFunctionTap((RedirectionActionModel) action, networkStatus.isOffline());
        }
    }

    @Override
    public TabLayout getTabLayout() {
        return binding.tabs;
    }

    @Override
    public RecyclerView getHeaderRecycler() {
        return binding.headerList;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.historyList;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefresh() {
        return binding.refreshLayout;
    }

    private void onSearchClicked(final View view) {
        // Taps on the search title and on the toolbar title both reload the document.
        viewModel.refreshDocument();
    }

    private void onReloadClick(final View view) {
        viewModel.refreshDocument();
    }

    private void onPeekClicked(final View view) {
        // The card sheet is sent state 5 first, then the list sheet is asked to expand.
        viewModel.setDefaultZoom(5);
        expandListSheet();
    }

    private void onToggleClicked(final View view) {
        // While offline, the mode switch is refused with an info snackbar instead of toggling.
        if (connectivityChecker.isOffline()) {
            String msg = getString(Strings.offlineToggleUnavailable);
            CustomSnackbar.fromText(msg, Severity.INFO,
                    documentCache.get()).showOn(getView());
        } else {
            viewModel.toggleMapView();
        }
    }

    private void onFilterChanged(Signal signal) {
        // After a filter reload, the list scroll position, clamped to 0 or more, becomes the saved
        // map position; the display is then redrawn for the current mode, which restores that
        // card.
        viewModel.setSavedMapPosition(Math.max(viewModel.getScrollPosition(), 0));
        onScreenDisplayChanged(viewModel.isMapVisible());
    }

    private void onScreenDisplayChanged(boolean showMap) {
        timber.log.Timber.d("setScreenDisplay called");
        // Map mode hides the list's refresh layout, and list mode shows it.
        binding.refreshLayout.setVisibility(showMap ? View.GONE : View.VISIBLE);
        binding.setRefreshing(showMap);
        // Footer visibility depends on the mode, so it is refreshed on each switch.
        updateFooterVisibility();
        final int mapPosition = viewModel.getSavedMapPosition();

        // -1 means no saved position, so there is nothing to restore.
        if (mapPosition == -1) {
            return;
        }
        if (showMap) {
            // Card offsets and camera fits need measured views. The work waits in one-shot global
            // layout listeners that remove themselves once the map, and in the second case the
            // carousel too, has a non-zero height.
            Fragment mapFragment = getChildFragmentManager().findFragmentById(Ids.mapFragment);
            // When the view model's map-visible state is set, it is cleared here; once the map is
            // measured, the carousel moves to the list's scroll position and the camera fits all
            // markers.
            if (viewModel.isMapVisibleState()) {
                if (mapFragment == null || mapFragment.getView() == null)
                    return;
                // Nothing is restored while the view model is still loading.
                if (viewModel.loadingState.isTrue())
                    return;
                viewModel.setMapVisibleState(false);
                View mapView = mapFragment.getView();
                mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The map object must exist and its view must be measured before the
                        // carousel offset and the camera fit can work.
                        if (googleMap != null && mapView.getHeight() != 0) {
                            mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int targetPosition = viewModel.getScrollPosition();
                            scrollToCard(Math.max(targetPosition, 0), false, true);
                        }
                    }
                });
            } else {
                if (viewModel.loadingState.isTrue())
                    return;
                binding.poiList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // If the map-visible state became set in the meantime, this listener
                        // removes itself and leaves the restore to that path.
                        if (viewModel.isMapVisibleState()) {
                            binding.poiList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            return;
                        }
                        if (googleMap != null && mapFragment != null &&
                                mapFragment.getView() != null &&
                                mapFragment.getView().getHeight() != 0 &&
                                binding.poiList.getHeight() != 0) {
                            // Can safely get positions and make sizes
                            binding.poiList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // The camera fits all markers only when the map view was already
                            // selected; otherwise only the saved card's pin is selected, and the
                            // camera moves only if that pin is out of view.
                            if (viewModel.isMapViewSelected()) {
                                scrollToCard(mapPosition, false, true);
                            } else {
                                scrollToCard(mapPosition, false, false);
                            }
                        }
                    }
                });
            }
        } else {
            int scrollPosition;
            // List mode scrolls the list to the card saved from the map, or to the last list
            // scroll position when the map-visible state is set, 20 px from the top.
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.historyList.getLayoutManager();
            if (viewModel.isMapVisibleState()) {
                scrollPosition = Math.max(viewModel.getScrollPosition(), 0);
            } else {
                scrollPosition = mapPosition;
            }
            layoutManager.scrollToPositionWithOffset(scrollPosition, 20);
        }
    }

    private void updateFooterVisibility() {
        // Worked example: with server filters enabled and an active trigger, map mode always shows
        // the row. List mode shows it only when there are items and no more pages to load, so 10
        // items with more pending hides it.
        final boolean hasFilterCapability =
                viewModel.serverFiltersEnabled && (viewModel.hasActiveFilterTrigger() ||
                        getDocumentFilters() != null);
        final boolean showActionRow = !viewModel.isMapVisible() ? hasFilterCapability &&
                viewModel.getMapItemCount() > 0 && !viewModel.canLoadMore() : hasFilterCapability;
        binding.actionRow.setVisibility(showActionRow ? View.VISIBLE : View.GONE);
    }

    private void setupMapFragment() {
        // Fails fast if the layout has no map fragment. getMapAsync later calls onMapReady, where
        // the map, the clusters and the data observer are set up.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(Ids.mapFragment);
        Objects.requireNonNull(mapFragment, "Failed to find SupportMapFragment");
        mapFragment.getMapAsync(this);
        View view = mapFragment.getView();
        if (view != null) {
            // The map's own descendants are hidden from accessibility services.
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        moveWatermark(mapFragment);
    }

    private void setupCarousel() {
        Context context = requireContext();
        // Card width comes from a dimension, and CenterZoomLayoutManager lays the cards out
        // horizontally. The shared carouselScrollListener is added to both lists and branches on
        // which one scrolled.
        carouselAdapter = cardAdapterFactory.createMap(context, documentCache, analyticsHelper);
        carouselAdapter.setItemWidthFromDimen(context, Dimens.carouselItemWidth);
        carouselAdapter.setListener(this);
        carouselAdapter.setSelectionListener(this::onCardSelected);
        CenterZoomLayoutManager layoutManager = new CenterZoomLayoutManager(context,
                RecyclerView.HORIZONTAL, false);
        binding.poiList.setLayoutManager(layoutManager);
        binding.poiList.setAdapter(carouselAdapter);
        binding.poiList.addOnScrollListener(carouselScrollListener);
    }

    private void setupCardList() {
        // Shows the members of a selected cluster in resultsList. Its position callback scrolls
        // historyList to the same index, and its background uses the theme's background color.
        cardAdapter = new SgvAdapter(documentCache, false, analyticsHelper,
                darkModeData.getValue(),
                () -> getScreenFrom(MapTemplateFragment.this));
        cardAdapter.setItemListener(this);
        cardAdapter.setPositionListener(this::scrollCardsTo);
        cardAdapter.setCallbacks(this);
        binding.resultsList.setAdapter(cardAdapter);
        binding.resultsList.setHasFixedSize(true);
        binding.resultsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.resultsList
                .setBackgroundColor(documentCache.get().getBackgroundColor());
        // backButton reuses the peek handler: the card sheet is sent state 5 and the list sheet is
        // asked to expand.
        binding.backButton.setOnClickListener(this::onPeekClicked);
    }

    private void setupCardScrollListener() {
        binding.historyList.addOnScrollListener(carouselScrollListener);
    }

    private void setupBottomSheet() {
        // The card sheet is hideable so it can leave the screen fully, and the behavior updates
        // sibling views' accessibility importance as its state changes.
        cardSheetBehavior = BottomSheetBehavior.from(binding.mapContainer);
        cardSheetBehavior.setHideable(true);
        cardSheetBehavior.setUpdateImportantForAccessibilityOnSiblings(true);
        cardSheetBehavior.addBottomSheetCallback(new OnStateChangedCallback() {
            @Override
            public void onNewState(int state) {
                // Only settled states are written back to the view model, so drags and settling
                // don't feed passing states into the default-zoom observer.
                if (state != BottomSheetBehavior.STATE_SETTLING && state != BottomSheetBehavior.STATE_DRAGGING) {
                    viewModel.setDefaultZoom(state);
                }

                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    // Once hidden, the view model restores its saved map state, and when an
                    // accessibility service runs, focus moves from the sheet back to the list
                    // panel and the toggle button.
                    viewModel.restoreMapState();
                    if (AccessibilityHelper.isAccessibilityServiceEnabled(requireContext())) {
                        binding.mapContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                        binding.statusPanel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        binding.primaryButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                }

                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    if (AccessibilityHelper.isAccessibilityServiceEnabled(requireContext())) {
                        binding.mapContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        binding.statusPanel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                        binding.primaryButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                    // Expanded puts a clickable scrim on the coordinator; collapsed and the other
                    // settled states remove it.
                    binding.coordinator.setClickable(true);
                    binding.coordinator.setBackgroundResource(Colors.sheetScrim);
                } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.coordinator.setClickable(false);
                    binding.coordinator.setBackground(null);
                    if (AccessibilityHelper.isAccessibilityServiceEnabled(requireContext())) {
                        binding.mapContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        binding.statusPanel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                        binding.primaryButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                } else if (state != BottomSheetBehavior.STATE_SETTLING && state != BottomSheetBehavior.STATE_DRAGGING) {
                    binding.coordinator.setClickable(false);
                    binding.coordinator.setBackground(null);
                    if (AccessibilityHelper.isAccessibilityServiceEnabled(requireContext())) {
                        binding.mapContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                        binding.statusPanel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        binding.primaryButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                }
            }
        });
        // Waits for the first non-zero coordinator height, then sets the peek height to half of
        // it; a 1600 px coordinator gives an 800 px peek.
        binding.coordinator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = binding.coordinator.getHeight();
                if (height != 0) {
                    binding.coordinator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    cardSheetBehavior.setPeekHeight(height / 2);
                }
            }
        });
    }

    private void setupListSheet() {
        // Keeps the view model's zoom level in step with settled list sheet states. On expanded or
        // collapsed, with a map present, the selection flags clear, padding returns to normal and
        // the locate button is checked against the new view.
        listSheetBehavior = BottomSheetBehavior.from(binding.statusPanel);
        listSheetBehavior.addBottomSheetCallback(new OnStateChangedCallback() {
            @Override
            public void onNewState(int state) {
                if (state != BottomSheetBehavior.STATE_DRAGGING && state != BottomSheetBehavior.STATE_SETTLING) {
                    viewModel.setZoomLevel(state);
                }
                if (googleMap != null && (state == BottomSheetBehavior.STATE_EXPANDED
                        || state == BottomSheetBehavior.STATE_COLLAPSED)) {
                    resetCameraFlags();
                    setMapPadding(false);
                    updateLocateButton(null);
                }
            }
        });
    }

    private void setupViews() {
        // retryButton and primaryButton both toggle map and list, clearButton fits all markers,
        // and closeIcon centres on the user.
        setupMapFragment();
        setupListSheet();
        setupBottomSheet();
        binding.retryButton.setOnClickListener(this::onToggleClicked);
        binding.primaryButton.setOnClickListener(this::onToggleClicked);
        // Tints come from the cached document theme; in dark mode retryButton uses the primary
        // color, and the bound text color switches to the on-primary color.
        binding.primaryButton.getBackground().setTint(documentCache.get().getBackgroundColor());
        binding.retryButton.getBackground()
                .setTint(isDarkMode() ? documentCache.get().getPrimaryColor() : documentCache.get().getBackgroundColor());
        binding.setColor(isDarkMode() ? documentCache.get().getOnPrimaryColor() : documentCache.get().getTextColor());
        binding.clearButton.setOnClickListener(this::onFitButtonClicked);
        binding.closeIcon.setOnClickListener(this::onLocateButtonClicked);
        setupCarousel();
        setupCardList();
        setupCardScrollListener();
    }

    private void scrollCardsTo(final int position) {
        // Scrolls historyList, which getRecyclerView returns, to the given index.
        getRecyclerView().scrollToPosition(position);
    }

    private void expandListSheet() {
        // Goes through the view model, whose zoom-level observer sets the sheet; skipped while
        // busy holds TRUE or when the sheet is already expanded.
        if (!Boolean.TRUE.equals(viewModel.getBusyLiveData().getValue()) && listSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            viewModel.setZoomLevel(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void collapseListSheet() {
        // Same rule as expandListSheet, applied to the collapsed state.
        if (!Boolean.TRUE.equals(viewModel.getBusyLiveData().getValue()) && listSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            viewModel.setZoomLevel(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void setListSheetState(int state) {
        // BottomSheetBehavior accepts the hidden state only when hideable, so hideable is switched
        // on just for that target and off for every other, which stops the user from swiping the
        // list away.
        listSheetBehavior.setHideable(state == BottomSheetBehavior.STATE_HIDDEN);
        listSheetBehavior.setState(state);
    }

    private void setCardSheetState(int state) {
        cardSheetBehavior.setState(state);
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        loadDimensions();
        // Starts with the padding used during fits: side margins plus the expanded top and bottom
        // values.
        map.setPadding(sidePadding, expandedPaddingTop, sidePadding, expandedPaddingBottom);
        Context context = requireContext();
        clusterManager = new ClusterManager<>(context, map);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        // The renderer draws clustered pins in document colors and reaches this fragment through
        // setMapScreen below.
        markerRenderer = new MarkerClusterRenderer(context, map,
                clusterManager, documentCache, analyticsHelper, () -> getCurrentScreen());
        clusterManager.setRenderer(markerRenderer);
        this.googleMap = map;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.setOnCameraMoveStartedListener(this);
        googleMap.setOnMapClickListener(this);
        // ClusterManager receives camera idle and marker click events, so it re-clusters after
        // each move and routes pin taps to onClusterClick and onClusterItemClick.
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        markerRenderer.setMapScreen(this);
        enableMyLocation();
        // Observed only now, so rebuildMarkers, which needs the map and clusterManager, runs for
        // each map data value once the map exists.
        viewModel.getMapDataLiveData().observe(getViewLifecycleOwner(), this::onMapDataChanged);
    }

    @Override
    public void onBoundsChanged(LatLngBounds bounds) {
        // Uses the new visible bounds directly instead of reading them from the projection.
        updateLocateButton(bounds);
    }

    @SuppressLint("MissingPermission")
    private void enableMyLocation() {
        // The map shows the user's location only with GPS and the permission; its own locate
        // button stays off because closeIcon does that job through centerOnUserLocation.
        if (hasLocationAccess()) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }

    private void onMapDataChanged(MapTemplateViewModel.MapData data) {
        rebuildMarkers();
    }

    private void fitMapToMarkers() {
        // With the card sheet showing and the list sheet not expanded, the card sheet is sent
        // state 5 and the fit waits for the list sheet to report expanded. The one-shot callback
        // removes itself before retrying, so retries don't stack.
        if (cardSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN && !isListSheetExpanded()) {
            viewModel.setDefaultZoom(5);
            listSheetBehavior.addBottomSheetCallback(new OnStateChangedCallback() {
                @Override
                public void onNewState(int state) {
                    if (state == BottomSheetBehavior.STATE_EXPANDED) {
                        listSheetBehavior.removeBottomSheetCallback(this);
                        fitMapToMarkers();
                    }
                }
            });
            return;
        }
        if (viewModel.loadingState.isTrue()) {
            return;
        }
        // The fit needs markers and a measured map view; newLatLngBounds with zero padding needs
        // the map laid out, or animateCamera throws IllegalStateException.
        if (markers == null || markers.isEmpty()) {
            return;
        }
        Fragment fragment = getChildFragmentManager().findFragmentById(Ids.mapFragment);
        if (fragment == null || fragment.getView() == null || fragment.getView().getHeight() <= 0) {
            return;
        }
        // Bounds cover markers within 4000 km of the user, or of the first marker when no location
        // is known.
        final LatLngBounds fitBounds = getFitBounds();
        try {
            isCameraMoving = true;
            // Fit padding includes the extra card peek height while the camera moves; both
            // callbacks and the catch restore normal padding.
            setMapPadding(true);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(fitBounds, 0),  new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    setMapPadding(false);
                    isCameraMoving = false;
                    // A finished fit lowers the location event flag that resetCameraFlags raises.
                    viewModel.setLocationEvent(false);
                    if (viewModel.isMapVisible()) {
                        // The out-of-view check runs only when the selection flag was clear before
                        // this fit; the flag is set now, so later fits skip the check until
                        // resetCameraFlags clears it.
                        boolean wasSelected = viewModel.isMapViewSelected();
                        viewModel.setMapViewSelected(true);
                        if (wasSelected) {
                            return;
                        }
                        LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
                        // Example: with pins at 10 km and 5000 km from the user, only the first is
                        // fitted, so not every pin lies in the view and the info snackbar appears.
                        boolean isClear = markers.stream().allMatch(m -> isWithin(bounds, m));
                        if (hasLocationAccess() && !isClear) {
                            final String snackbarMessage = getString(Strings.someLocationsOutOfView);
                            CustomSnackbar.fromText(snackbarMessage,
                                    Severity.INFO, documentCache.get())
                                    .setActionResource(Strings.snackbarAction, BaseTransientBottomBar::dismiss)
                                    .showOn(binding.bottomSheet);
                        }
                    }
                }

                private static boolean isWithin(final LatLngBounds bounds, final MapMarkerItem marker) {
                    return bounds.contains(marker.getPosition());
                }

                @Override
                public void onCancel() {
                    setMapPadding(false);
                    isCameraMoving = false;
                }
            });
        } catch (final IllegalStateException e) {
            // Resetting here lets onCameraMoveStarted() reset camera flags normally again after a
            // failed camera call.
            setMapPadding(false);
            isCameraMoving = false;
            timber.log.Timber.e(e);
        }
    }

    private void setMapPadding(boolean shouldAddBottomSheet) {
        // Worked example with a 16 px collapsed bottom and a 100 px peek: a collapsed list outside
        // a fit gives 116 px at the bottom, and during a fit 216 px, with expanded top padding and
        // side padding added too.
        final boolean isExpanded = isListSheetExpanded();
        final int bottomPadding = (isExpanded ? expandedPaddingBottom : collapsedPaddingBottom) +
                (shouldAddBottomSheet ? cardPeekHeight : 0);
        final int topPadding = shouldAddBottomSheet ? expandedPaddingTop : collapsedPaddingTop;
        final int horizontalPadding = shouldAddBottomSheet ? sidePadding : 0;
        googleMap.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);
    }

    /**
     * Moves the selected pin from the saved tab position to position, redrawing both; the camera
     * moves only if the new pin is outside the visible bounds. Out-of-range indexes skip that side
     * but are still saved. Pins are looked up by rank, which is the carousel index.
     */
    private void selectMarker(int position, boolean slide) {
        if (markers == null) {
            return;
        }
        // Indexes are checked against the carousel's items, because a marker rank is a carousel
        // index.
        List<ListTemplateItem> visibleItems = carouselAdapter.getItems();
        final int old = viewModel.getSavedTabPosition();
        // The previous pin is unselected only when its index is valid and differs from the new
        // one, and then its title and drawing are refreshed.
        if (old >= 0 && old < visibleItems.size() && old != position) {
            MapMarkerItem cluster = findMarkerByRank(old);
            if (cluster != null) {
                cluster.setSelected(false);
                updateMarkerSnippet(visibleItems.get(old), cluster);
                markerRenderer.refreshMarker(cluster, false);
            }
        }

        MapMarkerItem item = position >= 0 && position < visibleItems.size() ? findMarkerByRank(position) : null;
        if (item != null) {
            boolean isVisible = googleMap.getProjection().getVisibleRegion().latLngBounds.contains(item.getPosition());
            item.setSelected(true);
            updateMarkerSnippet(visibleItems.get(position), item);
            markerRenderer.refreshSelectedMarker(item, false);
            if (!isVisible) {
                // Any running camera animation is stopped first, so a running fit doesn't finish
                // away from the selected pin; slide chooses an animated or an instant move.
                googleMap.stopAnimation();
                if (slide) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(item.getPosition()));
                } else {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(item.getPosition()));
                }
            }
        }
        viewModel.setSavedTabPosition(position);
        viewModel.setSavedMapPosition(position);
    }

    private MapMarkerItem findMarkerByRank(int rank) {
        // Linear scan by rank. Items without coordinates get no marker, so ranks can have gaps,
        // and a card index may match nothing and return null.
        for (MapMarkerItem marker : markers) {
            if (marker.getRank() == rank) {
                return marker;
            }
        }
        return null;
    }

    private boolean isListSheetExpanded() {
        return listSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    private void showLoading(boolean loading) {
        // Bound as loading while the loaded item list is empty; see onStateLoaded.
        binding.setLoading(loading);
    }

    /**
     * Cluster handler. Members sharing one position can't be split by zooming, so cluster.getItems() is
     * handed to the view model instead, except for a cluster at the first marker's position. Other
     * clusters zoom to their markers' bounds with fit padding.
     */
    @Override
    public boolean onClusterClick(Cluster<MapMarkerItem> cluster) {
        if (isClusterAtSameLocation(cluster)) {
            // Returning false lets the map apply its default marker-click behavior, with no change
            // to sheets or view model.
            if (cluster.getPosition().equals(viewModel.getFirstMarkerPosition())) {
                return false;
            }
            // With the card sheet hidden, the members are set at once and the view model saves
            // state and zooms out. Otherwise the card sheet is sent state 5, and only when its
            // slide offset reaches -1.0 does the callback remove itself, send state 4 and set the
            // members.
            if (cardSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                // Card is hidden
                viewModel.setMarkers(cluster.getItems());
                viewModel.saveStateAndZoomOut();
            } else {
                viewModel.setDefaultZoom(5);
                cardSheetBehavior.addBottomSheetCallback(new OnSlideCallback() {
                    @Override
                    public void onSlideOffset(float offset) {
                        if (offset == -1.0f) {
                            cardSheetBehavior.removeBottomSheetCallback(this);
                            viewModel.setDefaultZoom(4);
                            viewModel.setMarkers(cluster.getItems());
                        }
                    }
                });
            }
            // Either way the list sheet collapses, and false lets the map's default marker
            // handling run.
            collapseListSheet();
            return false;
        }
        // Spread clusters zoom to their members' bounds, and padding is restored on finish or
        // cancel; true consumes the click.
        setMapPadding(true);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsOfMarkers(cluster.getItems()), 0), new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                setMapPadding(false);
            }

            @Override
            public void onCancel() {
                setMapPadding(false);
            }
        });
        return true;
    }

    private void onClusterItemSelected(MapMarkerItem item) {
        // Jumps the carousel to the pin's card without animation; selectMarker then moves the
        // camera only if that pin is out of view.
        scrollToCard(item.getRank(), false, false);
    }

    @Override
    public boolean onClusterItemClick(final MapMarkerItem m) {
        // A tap on the pin already saved is consumed without change. Otherwise the list sheet
        // expands and the carousel slides to the card: the scroll listener selects the pin once
        // the scroll settles, or it is selected at once when the list can't scroll that way.
        viewModel.setDefaultZoom(5);
        int newPosition = m.getRank();
        int old = viewModel.getSavedMapPosition();
        if (newPosition == old) {
            return true;
        }
        expandListSheet();
        scrollToCard(newPosition, true, false);
        return true;
    }

    private void scrollToCard(int position, boolean slider, boolean moveCamera) {
        // Pending item animations are ended so view holder positions are final before the offset
        // is measured.
        if (binding.poiList.isAnimating() && binding.poiList.getItemAnimator() != null) {
            binding.poiList.getItemAnimator().endAnimations();
        }

        // Integer.MAX_VALUE marks a card without a view holder; the float returned for it is 2^31,
        // which the int cast clamps back to Integer.MAX_VALUE, so the check holds. In that case
        // the list jumps to the position and a one-shot listener finishes the job.
        int offset = (int) getCardOffset(position);
        if (offset != Integer.MAX_VALUE) {
            animateToCard(offset, position, slider, moveCamera);
        } else {
            binding.poiList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager =
                            (LinearLayoutManager) binding.poiList.getLayoutManager();
                    int firstVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Waits until the target card is fully visible at either edge, then measures
                    // it and finishes as in the direct case.
                    if (firstVisiblePos == position || lastVisiblePos == position) {
                        recyclerView.removeOnScrollListener(this);
                        int offset = (int) getCardOffset(position);
                        animateToCard(offset, position, slider, moveCamera);
                    }
                }
            });
            binding.poiList.scrollToPosition(position);
        }
    }

    private float getCardOffset(int position) {
        // Offset in pixels from the carousel's pivot to the card's centre, positive when the card
        // lies to the right. Example: pivot 540 with card x 700 and width 320 gives 700 + 160 -
        // 540 = 320.
        float cardCenter = binding.poiList.getPivotX();
        final RecyclerView.ViewHolder vh = binding.poiList.findViewHolderForAdapterPosition(position);
        if (vh == null) {
            return Integer.MAX_VALUE;
        }
        final View view = vh.itemView;
        float newPosition = view.getX() + view.getWidth() / 2f;

        return newPosition - cardCenter;
    }

    private void animateToCard(int offset, int position, boolean animate, boolean moveCamera) {
        // When animated and scrollable, only a smooth scroll starts here, and the scroll listener
        // selects the card once idle. Otherwise selection happens now: the camera either fits all
        // markers or moves to the pin, and the list jumps by the offset.
        if (animate && binding.poiList.canScrollHorizontally(offset)) {
            binding.poiList.smoothScrollBy(offset, 0);
        } else {
            setSelectedCard(position);
            if (moveCamera) {
                fitMapToMarkers();
            } else {
                selectMarker(position, animate);
            }
            binding.poiList.scrollBy(offset, 0);
        }
    }

    @SuppressLint("PrintStackTraceIssue")
    private void rebuildMarkers() {
        // Needs both the map and clusterManager from onMapReady. Old pins are removed from both
        // before rebuilding, and markers becomes an empty list even when there are no items, so
        // readers never see stale pins.
        if (googleMap == null || clusterManager == null) {
            return;
        }
        clusterManager.clearItems();
        googleMap.clear();
        markers = new ArrayList<>();
        if (carouselAdapter == null || carouselAdapter.getItems().isEmpty()) return;

        // A saved position below 0 selects the first card.
        int selectedPos = viewModel.getSavedMapPosition();
        if (selectedPos < 0) {
            selectedPos = 0;
        }

        List<ListTemplateItem> items = carouselAdapter.getItems();
        if (items.size() > 0) {
            // Counts restart on every rebuild that reaches this point, which always has items.
            addressCounts.clear();
        }
        for (int index = 0; index < items.size(); index++) {
            ListTemplateItem item = items.get(index);
            // Items without coordinates get no pin, but the index still advances, so a rank stays
            // equal to its carousel index.
            if (item.getLocation() == null || item.getLocation().getCoordinates() == null) continue;
            Location.Coordinates coords = item.getLocation().getCoordinates();
            LatLng position = new LatLng(coords.getLatitude(), coords.getLongitude());
            MapMarkerItem marker = new MapMarkerItem(position);
            marker.setRank(index);
            marker.setTemplateItem(item);
            // The snippet holds the item id, which buildListItems uses to look cards up.
            marker.setSnippet(item.getId());
            marker.setSubtitle(item.getLocation().getAddress());
            // Counts pins per address, with a null address as its own key; computeMostCommonCount
            // reads these counts.
            addressCounts.put(item.getLocation().getAddress(), addressCounts.getOrDefault(item.getLocation().getAddress(), 0) + 1);
            final int pinColor = ViewUtils.parseColor(item.getPinColor(),
                    documentCache.get().getButtonTextColor());
            marker.setColor(pinColor); // Card pin color
            final boolean isSelected = index == selectedPos;
            marker.setSelected(isSelected);
            updateMarkerSnippet(item, marker);
            markers.add(marker);
        }
        // All pins are added first, then clustered in one pass.
        clusterManager.addItems(markers);
        clusterManager.cluster();
    }

    private void computeMostCommonCount() {
        // Finds the largest address count, and on a tie keeps the entry met first. Example:
        // addresses A, A, B give mostCommonCount 2.
        Map.Entry<String, Integer> address = null;
        for (Map.Entry<String, Integer> entry : addressCounts.entrySet()) {
            if (address == null || entry.getValue().compareTo(address.getValue()) > 0) {
                address = entry;
            }
        }
        if (address != null) {
            mostCommonCount = address.getValue();
        }
        // pinCount is the number of distinct addresses, so several items at one address count
        // once; A, A, B give 2.
        pinCount = addressCounts.size();
    }

    private void updateLocateButton(LatLngBounds bounds) {
        // closeIcon is hidden only when the user's location is known and inside the bounds, which
        // default to the current view when null.
        LatLng latLng = getUserLatLng();

        if (binding == null || googleMap == null) {
            return;
        }
        if (bounds == null) {
            bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        }
        binding.closeIcon.setVisibility(latLng != null && bounds.contains(latLng) ? View.GONE : View.VISIBLE);
    }


    private void centerOnUserLocation() {
        // Same wait as fitMapToMarkers: the card sheet is sent state 5, and the move repeats once
        // the list sheet reports expanded.
        if (cardSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN && !isListSheetExpanded()) {
            viewModel.setDefaultZoom(5);
            listSheetBehavior.addBottomSheetCallback(new OnStateChangedCallback() {
                @Override
                public void onNewState(int state) {
                    if (state == BottomSheetBehavior.STATE_EXPANDED) {
                        listSheetBehavior.removeBottomSheetCallback(this);
                        centerOnUserLocation();
                    }
                }
            });
            return;
        }
        final LatLng latLng = getUserLatLng();
        if (latLng != null) {
            GoogleMap map = googleMap;
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        } else {
            // Without a known position, the user is asked for the permission or shown the
            // rationale dialog.
            requestLocationIfNeeded();
        }
    }

    private LatLng getUserLatLng() {
        // Returns the last known position only when location access is available; otherwise, or
        // with no stored fix, it returns null.
        if (hasLocationAccess()) {
            final android.location.Location lastKnownLocation =
                    LocationHelper.getLastKnownLocation(this.getContext());
            if (lastKnownLocation != null) {
                return new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            }
        }
        return null;
    }

    private void onFitButtonClicked(@SuppressWarnings("unused") final View v) {
        fitMapToMarkers();
    }

    private void onLocateButtonClicked(@SuppressWarnings("unused") final View v) {
        centerOnUserLocation();
    }

    private void applyTheme(ThemeColors colors) {
        // Skipped when detached or when the drawable can't be loaded; otherwise the title
        // background is tinted with the theme's button text color.
        final Context context = getContext();
        if (context == null) {
            return;
        }
        Drawable drawable = AppCompatResources.getDrawable(context, Drawables.titleBackground);
        if (drawable != null) {
            drawable.setTint(colors.getButtonTextColor());
        } else {
            return;
        }
        binding.title.setBackgroundDrawable(drawable);
    }

    private void updateLocationButton() {
        Drawable drawable;
        // In map mode retryButton shows the map icon and primaryButton plays the animation; list
        // mode swaps the two roles.
        if (viewModel.isMapVisible()) {
            drawable = ResourcesCompat.getDrawable(getResources(), Drawables.toggleIconMapMode, null);
            binding.retryButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            styleToggleButton(binding.primaryButton);
        } else {
            drawable = ResourcesCompat.getDrawable(getResources(), Drawables.toggleIconListMode, null);
            binding.primaryButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            styleToggleButton(binding.retryButton);
        }
    }

    private void styleToggleButton(AppCompatButton button) {
        // The animation follows the mode; in dark mode list view the button's text, background and
        // icon take the document's on-primary and primary colors.
        int currentDrawableRes = viewModel.isMapVisible() ?
                Drawables.toggleAnimToList : Drawables.toggleAnimToMap;
        Drawable anim = ResourcesCompat.getDrawable(getResources(), currentDrawableRes, null);
        if (isDarkMode() && !viewModel.isMapVisible()) {
            button.setTextColor(Color.parseColor(ColorUtils2.toHexString(documentCache.get().getOnPrimaryColor())));
            button.getBackground().setColorFilter(Color.parseColor(ColorUtils2.
                            toHexString(documentCache.get().getPrimaryColor())),
                    PorterDuff.Mode.SRC_ATOP);
        }
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(anim, null, null, null);
        if (anim instanceof AnimatedVectorDrawable) {
            AnimatedVectorDrawable animDrawable = (AnimatedVectorDrawable) anim;
            if (isDarkMode() && !viewModel.isMapVisible()) {
                animDrawable.setColorFilter(Color.parseColor(ColorUtils2
                                .toHexString(documentCache.get().getOnPrimaryColor())),
                        PorterDuff.Mode.SRC_ATOP);
            }
            animDrawable.start();
        }
    }

    private void updateMarkerSnippet(ListTemplateItem item, MapMarkerItem marker) {
        // Builds the marker title read as its description: a card title from viewMappings, then
        // the address, or the coordinates when there is no address and both values are non-zero.
        // Example: latitude 48.1 with longitude 0.0 adds no location text.
        String content = "";
        String title = "";
        if (viewMappings != null) {
            CardModel cardModel = CardModel.from(item, viewMappings, requireContext(), 0, 0);
            if (cardModel.getTitle() != null) {
                title = cardModel.getTitle();
            }
        }

        if (item.getLocation() != null && item.getLocation().getAddress() != null) {
            content = item.getLocation().getAddress();
        } else if (item.getLocation() != null && item.getLocation().getCoordinates() != null &&
                item.getLocation().getCoordinates().getLongitude() != 0.0d &&
                item.getLocation().getCoordinates().getLatitude() != 0.0d ) {
            content = String.format(getString(Strings.coordinatesFormat),
                    String.valueOf(item.getLocation().getCoordinates().getLatitude()),
                    String.valueOf(item.getLocation().getCoordinates().getLongitude()));
        }
        // Selected pins use a separate string, so the selection is part of the title.
        if (marker.isSelected()) {
            content = String.format(getString(Strings.selectedMarkerDescription), title, content);
        } else {
            content = String.format(getString(Strings.markerDescription), title, content);
        }
        marker.setTitle(content);
    }

    private void onFilterButtonClicked(final View v) {
        viewModel.setDefaultZoom(5);
        onFilterMenuSelected();
    }

    private void setSelectedCard(int position) {
        // Highlights the card and saves its index as the map position in one step.
        if (carouselAdapter != null) {
            carouselAdapter.setSelectedPosition(position);
        }
        viewModel.setSavedMapPosition(position);
    }

    private LatLngBounds getFitBounds() {
        // A last known location is used only with location access; otherwise the first marker is
        // the reference point.
        LatLngBounds bounds;
        if (hasLocationAccess()) {
            final android.location.Location lastKnownLocation =
                    LocationHelper.getLastKnownLocation(this.getContext());
            if (lastKnownLocation != null) {
                bounds = computeBounds(lastKnownLocation);
            } else {
                bounds = computeBounds(null);
            }
        } else {
            bounds = computeBounds(null);
        }
        return bounds;
    }

    private LatLngBounds computeBounds(android.location.Location location) {
        // Worked example with a user fix and pins at 10, 50 and 5000 km: the first two are fitted
        // along with the user's point, radiusLabel becomes Some and maxDistance reaches at least
        // 5,000,000 m. Without a fix the first marker is the reference; its own distance is 0, so
        // positions is never empty and the recursion ends.
        android.location.Location tmp = location != null ? location : new android.location.Location("");
        if (location == null) {
            LatLng firstPosition = markers.get(0).getPosition();
            tmp.setLatitude(firstPosition.latitude);
            tmp.setLongitude(firstPosition.longitude);
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<LatLng> positions = new ArrayList<>();
        for (MapMarkerItem item : markers) {
            android.location.Location itemLocation = new android.location.Location("");
            itemLocation.setLatitude(item.getPosition().latitude);
            itemLocation.setLongitude(item.getPosition().longitude);
            float distance = tmp.distanceTo(itemLocation);
            // Only markers closer than 4000 km to the reference point are fitted
            if (distance < 4000000) {
                positions.add(item.getPosition());
            }
            if (maxDistance < distance) {
                maxDistance = distance;
            }
        }

        if (location == null || positions.size() == 0) {
            radiusLabel = "None";
        } else if (positions.size() == markers.size()) {
            radiusLabel = "All";
        } else {
            radiusLabel = "Some";
        }

        // If every pin lies 4000 km or more from the user, the fit restarts with the first marker
        // as reference.
        if (positions.isEmpty()) {
            return computeBounds(null);
        } else {
            if (location != null) {
                builder.include(new LatLng(location.getLatitude(),
                        location.getLongitude()));
            }
            for (LatLng position : positions) {
                builder.include(position);
            }
            return builder.build();
        }
    }

    private LatLngBounds boundsOfMarkers(Collection<MapMarkerItem> markerItems) {
        // Bounds that just contain every given pin.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MapMarkerItem item : markerItems) {
            builder.include(item.getPosition());
        }
        return builder.build();
    }

    private void moveWatermark(SupportMapFragment fragment) {
        // Moves the map's tagged watermark view into listContainer and adds a copy in
        // zoomControlsContainer; mutate() gives the copied drawable its own state, so later
        // changes to it don't reach other drawables from the same resource.
        if (fragment.getView() != null) {
            View view = ((ViewGroup) fragment.getView()).findViewWithTag("GoogleWatermark");
            if (view != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                binding.listContainer.addView(view);

                Drawable copyDrawable =
                        ((ImageView) view).getDrawable().mutate();
                ImageView copy = new ImageView(getContext());
                copy.setImageDrawable(copyDrawable);
                binding.zoomControlsContainer.addView(copy);
            }
        }
    }

    private void updateResultCount(Collection<MapMarkerItem> selectedMarkers) {
        // A selection of fewer than two pins clears the results list and sends the card sheet
        // state 5; two or more fill the list and show their count.
        if (selectedMarkers == null || selectedMarkers.size() < 2) {
            cardAdapter.updateItems(new ArrayList<>(), carouselAdapter.getItemViews());
            viewModel.setDefaultZoom(5);
        } else {
            final List<SgvAdapter.ListItem> items = buildListItems(selectedMarkers);
            cardAdapter.updateItems(items, carouselAdapter.getItemViews());
            String msg = getString(Strings.itemCount, items.size());
            binding.emptyText.setText(msg);
        }
    }

    private List<SgvAdapter.ListItem> buildListItems(Collection<MapMarkerItem> marker) {
        // Cards are keyed by item id, matching the marker snippets, and with duplicate ids the
        // later item wins. Markers whose id is not found are logged and skipped.
        final Map<String, SgvAdapter.ListItem> visibleItems = new HashMap<>();
        for (final ListTemplateItem item : carouselAdapter.getItems()) {
            final SgvAdapter.ListItem listItem = SgvAdapter.ListItem.sgvRow(item);
            visibleItems.put(item.getId(), listItem);
        }

        final List<SgvAdapter.ListItem> cardItems = new ArrayList<>();

        for (MapMarkerItem clusterItem : marker) {
            if (!visibleItems.containsKey(clusterItem.getSnippet())) {
                AppLogger.INSTANCE.log("MapTemplateFragment: Lookup failed");
                continue;
            }

            cardItems.add(visibleItems.get(clusterItem.getSnippet()));
        }
        return cardItems;
    }

    private void onStateLoaded(MapTemplateViewModel.MapData data) {
        // The carousel gets the new items and view mappings; rebuildMarkers reads these adapter
        // items when it builds pins.
        updateFooterVisibility();

        List<ListTemplateItem> items = data.getItems();
        List<ItemView> itemViews = data.getItemViews2();
        viewMappings = data.getViewMappings2();
        carouselAdapter.updateItems(items, itemViews, viewMappings);

        // First-load analytics: a non-empty addressCounts means rebuildMarkers has run, so markers
        // is set. getFitBounds is called here only to update radiusLabel and maxDistance, and its
        // bounds are discarded.
        if (items.size() > 0 && pinCount == -1 && !addressCounts.isEmpty()) {
            if (markers.size() > 0) {
                getFitBounds();
                computeMostCommonCount();
                logMapScreenOpen(getTracker(), new HashMap<>());
            }
        }

        // The loading indicator stays on while the load has no items.
        showLoading(items.size() == 0);
        viewModel.applyMapStyles();
    }

    private void onSelectionChanged(Collection<MapMarkerItem> items) {
        // The first member of the selection moves the carousel to its card; then the results list
        // is filled or cleared.
        if (items != null) {
            items.stream()
                 .findFirst()
                 .ifPresent(this::onClusterItemSelected);
        }
        updateResultCount(items);
    }

    private void onMapModeChanged(Boolean isMap) {
        // isMap switches map gestures and map taps; list mode removes the tap handler.
        if (googleMap != null) {
            googleMap.getUiSettings().setAllGesturesEnabled(isMap);
            googleMap.setOnMapClickListener(isMap ? this : null);
        }

        // Bottom margins are set to negated dimensions, so a 24 px dimension becomes -24;
        // primaryButton and listContainer take different ones in each mode.
        int verticalPadding = isMap ? Dimens.mapModeToggleOffset : Dimens.defaultBottomOffset;

        ViewGroup.MarginLayoutParams btnParams = (ViewGroup.MarginLayoutParams) binding.primaryButton.getLayoutParams();
        btnParams.bottomMargin = getResources().getDimensionPixelSize(verticalPadding) * -1;

        verticalPadding = isMap ? Dimens.defaultBottomOffset : Dimens.listModeWatermarkOffset;
        btnParams = (ViewGroup.MarginLayoutParams) binding.listContainer.getLayoutParams();
        btnParams.bottomMargin = getResources().getDimensionPixelSize(verticalPadding) * -1;

        // When the list sheet is hidden in map mode, it is asked to expand, and
        // SheetExpandCallback makes it non-hideable once it gets there.
        if (isMap) {
            if (listSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                listSheetBehavior.addBottomSheetCallback(new SheetExpandCallback(this));
                expandListSheet();
            }
        } else {
            // List mode sends 5 as the list sheet state through the zoom-level observer.
            viewModel.setZoomLevel(5);
        }
    }

    private void logMapScreenOpen(AppseeAnalytics screen, Map<String, Object> customFields) {
        // Custom fields combine the address stats, the radius label, the max distance (or -1
        // without location access), record and pin counts, the initial view and the offline state.
        customFields.put(AppseeAnalytics.AnalyticsKey.APPLICATION_NAME.getKeyString(),
                screen.getAppName());
        customFields.put(AppseeAnalytics.AnalyticsKey.SCREEN_NAME.getKeyString(),
                getTracker().getSessionId());
        customFields.put(AppseeAnalytics.AnalyticsKey.SCREEN_ID.getKeyString(),
                getTracker().getSessionScreen());
        customFields.put(AppseeAnalytics.AnalyticsKey.SCREEN_TYPE.getKeyString(),
                getIdentifier());
        customFields.put(AppseeAnalytics.AnalyticsKey.MAP_MRP.getKeyString(),
                mostCommonCount);
        customFields.put(AppseeAnalytics.AnalyticsKey.MAP_MRP_RADIUS.getKeyString(),
                radiusLabel);
        customFields.put(AppseeAnalytics.AnalyticsKey.MAP_POI_MAX_DISTANCE.getKeyString(),
                hasLocationAccess() ? (maxDistance) : -1.0f);
        customFields.put(AppseeAnalytics.AnalyticsKey.MAP_NUMBER_OF_RECORDS.getKeyString(),
                carouselAdapter.getItems().size());
        customFields.put(AppseeAnalytics.AnalyticsKey.MAP_NUMBER_OF_PINS.getKeyString(),
                pinCount);
        customFields.put(AppseeAnalytics.AnalyticsKey.MAP_INITIAL_VIEW.getKeyString(),
                viewModel.getTemplate().isMapDefaultView() ? "Map" : "List");
        customFields.put(AppseeAnalytics.AnalyticsKey.OFFLINE_MODE.getKeyString(),
                networkStatus.isOffline());
        DocumentMetadata documentMetadata = viewModel.getDocumentMetadata();
        // The document context is attached to the tracker before the event is sent.
        screen.setDocumentContext(documentMetadata);
        screen.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent.MAP_SCREEN_OPEN.getEventString(), customFields);
    }

    private static boolean allSamePosition(final Cluster<MapMarkerItem> cluster, final MapMarkerItem marker) {
        return marker.getPosition().equals(cluster.getPosition());
    }

    private boolean isClusterAtSameLocation(Cluster<MapMarkerItem> cluster) {
        // True when every member sits exactly on the cluster's position, so zooming can't split
        // the cluster.
        return cluster.getItems().stream().allMatch(m -> allSamePosition(cluster, m));
    }

    /**
     * Shared by poiList and historyList and active only when a scroll settles. The map branch
     * picks a card, may snap to centre it, and selects its pin, while the list branch saves the
     * first fully visible row.
     */
    private final RecyclerView.OnScrollListener carouselScrollListener =
            new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Every scroll state change releases playing players through the tracker.
            ScrollTracker.INSTANCE.releasePlayingPlayers();
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition();
            // -1 means no card is fully visible, so nothing is chosen.
            if (firstVisibleItemPosition == -1) {
                return;
            }

            if (viewModel.isMapVisible() && recyclerView == binding.poiList) {
                int newPosition = firstVisibleItemPosition;
                boolean shouldSnap;

                // With one card fully visible, phones in portrait already snap with
                // PagerSnapHelper, so only tablets and landscape re-centre here.
                if (firstVisibleItemPosition == lastVisibleItemPosition) {
                    shouldSnap = KeyboardUtils2.isTablet(recyclerView.getContext()) ||
                            KeyboardUtils2.isLandscape(recyclerView.getContext());
                } else if (firstVisibleItemPosition == 0) {
                    // its the head of the list
                    if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
                        // All cards fit on screen, so a settled scroll steps the selection forward
                        // and wraps; with 3 cards, saved 2 gives 3, which wraps to 0.
                        newPosition = viewModel.getSavedMapPosition() + 1;
                        if (newPosition == layoutManager.getItemCount()) {
                            newPosition = 0;
                        }
                    } else if (lastVisibleItemPosition != 1
                            && viewModel.getSavedMapPosition() != 0
                            && viewModel.getSavedMapPosition() != 1) {
                        // Otherwise a 50 px nudge and selecting card 1 move away from the head,
                        // unless card 1 is the last visible or card 0 or 1 is already saved, in
                        // which case card 0 is chosen.
                        recyclerView.scrollBy(50, 0);
                        newPosition = 1;
                    } else {
                        // snap back to the first position
                        newPosition = 0;
                    }
                    shouldSnap = false;
                } else if (lastVisibleItemPosition != layoutManager.getItemCount() - 1) {
                    if (lastVisibleItemPosition - firstVisibleItemPosition == 1) {
                        // Two cards are visible: keep the one closer to the center
                        float left = getCardOffset(firstVisibleItemPosition),
                                right = getCardOffset(lastVisibleItemPosition);

                        // With two cards, the one whose centre lies closer to the pivot wins; with
                        // more, the middle index is used, so cards 3 to 7 give 5.
                        if (Math.abs(left) > Math.abs(right)) {
                            newPosition = lastVisibleItemPosition;
                        }
                    } else {
                        newPosition = (lastVisibleItemPosition + firstVisibleItemPosition) / 2;
                    }
                    shouldSnap = true;
                } else {
                    // its the tail of the list
                    if (firstVisibleItemPosition != layoutManager.getItemCount() - 2
                            && viewModel.getSavedMapPosition() != lastVisibleItemPosition) {
                        // At the tail, unless the second-last card is the first visible or the
                        // last card is saved, the second-last card is chosen with a -50 px nudge;
                        // if it was already saved, the last card is chosen without a nudge, as in
                        // the other case.
                        int savedPosition = viewModel.getSavedMapPosition();
                        newPosition = lastVisibleItemPosition - 1;
                        if (savedPosition != newPosition) {
                            recyclerView.scrollBy(-50, 0);
                        } else {
                            newPosition = lastVisibleItemPosition;
                        }
                    } else {
                        newPosition = lastVisibleItemPosition;
                    }
                    shouldSnap = false;
                }

                if (shouldSnap) {
                    int pixels = (int) getCardOffset(newPosition);
                    // A snap that moves the list returns early, and the next idle state selects
                    // the card after it settles.
                    if (pixels != 0 && recyclerView.canScrollHorizontally(pixels)) {
                        recyclerView.smoothScrollBy(pixels, 0);
                        return;
                    }
                }
                // Pin and card change only when the choice differs from the saved map position.
                if (newPosition != viewModel.getSavedMapPosition()) {
                    selectMarker(newPosition, true);
                    setSelectedCard(newPosition);
                }
            } else if (!viewModel.isMapVisible() && binding != null &&
                    recyclerView == binding.historyList) {
                // List mode saves the first fully visible row as the map position and clears both
                // map flags, so the map restores that card when shown again.
                viewModel.setMapVisibleState(false);
                viewModel.setMapViewSelected(false);
                viewModel.setSavedMapPosition(firstVisibleItemPosition);
            }
        }
    };

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // ignore
    }
}
