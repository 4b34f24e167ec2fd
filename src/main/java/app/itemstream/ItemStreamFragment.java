package app.itemstream;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.core3.DocumentActionResolver;
import app.docs.DocumentFragment;
import app.docviewer.DocumentViewModel;
import app.docviewer.FavoriteDocumentFragment;
import app.docviewer.ListFilterViewModel;
import app.docviewer.PhoneOptionsDialog;
import app.docviewer.TemplateType2;
import app.document.DocumentTemplateViewModel;
import logging.Logger2;
import app.menu.MenuItemButton;
import app.res.OfflineModeManager;
import app.res.ResourceIds3;
import app.res.ResourceIdsExtra;
import app.res.ThemedDialogBuilderFactory;
import app.res.ViewIds;
import app.state.ThemeColors;
import app.ui.Severity;
import app.upload2.AccessibilityHelper;
import app.util.ColorUtils2;
import app.util.DialogShowUtils;

import javax.inject.Provider;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.gson.JsonElement;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.params.ParamValueUtils;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.nowchat.R;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BooleanFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.OrderOptions;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.parceler.Parcels;

/**
 * Base fragment for item stream documents with filtering and sorting.
 */
public abstract class ItemStreamFragment<I extends ListTemplateItem> extends FavoriteDocumentFragment implements PhoneOptionsDialog.PhoneOptionListener {

    /**
     * Request code passed to FilterActivity.startForResult and matched again in onActivityResult
     * to recognise the filter result.
     */
    public static final int REQUEST_ID_FILTER = 200;

    /**
     * Looked up in onViewCreated and null when the layout has no drawer, so every drawer helper
     * below checks it first.
     */
    private DrawerLayout drawerLayout;
    /**
     * Created only in onCreateMenu, so it is null before the menu exists and when nested in a
     * DocumentFragment; applyViewState and updateHeaderUi check it before use.
     */
    private MenuItemButton filterMenuButton;
    Provider<AppseeAnalytics> analytics;
    DocumentRepository documentRepository;
    UserSessionRepository repository;
    IntentFactory intentFactory4;
    Provider<Boolean> filterEnabled;
    LiveData<Boolean> darkTheme;
    /**
     * Consulted on home-button clicks to choose between the offline help dialog and the
     * environment list.
     */
    OfflineModeManager deviceState;
    DocumentActionResolver destinationResolver;
    /**
     * Filter fields keyed by filter id. The first non-empty state seeds it, a FilterActivity
     * result replaces it wholesale, updateFilterUi drops it when filters become inactive, and
     * onSaveInstanceState persists its values.
     */
    private HashMap<String, CellFilter> filterFields = new HashMap<>();
    /**
     * Categories keyed by category id; each one's ordinal orders it, and a synthetic all-items
     * category with ordinal -1 is added when more than one exists.
     */
    private HashMap<String, Category> filterCategories = new HashMap<>();
    /**
     * Bundle keys under which the two maps' values are saved and restored.
     */
    private final String serverFilterKey = "server_filter";
    private final String filterCategoryKey = "filter_category";

    /**
     * Stops a second FilterActivity launch while one is pending; every branch of onActivityResult
     * for REQUEST_ID_FILTER clears it.
     */
    private boolean filterActivityOpen;
    /**
     * Created in onCreate and read by updateHeaderUi to pick high-contrast content descriptions.
     */
    private AccessibilitySettings accessibilitySettings;

    /**
     * Prefixes the instance label to a title, so label "Sales" with title "Filter" gives "Sales,
     * Filter"; an empty or null label leaves the title unchanged.
     */
    public CharSequence formatTitle(CharSequence titleRecInstanceLabel) {
        String recInstance = getViewModel().getInstanceLabel();
        if (!TextUtils.isEmpty(recInstance)) {
            return String.format("%s, %s", recInstance, titleRecInstanceLabel);
        } else {
            return titleRecInstanceLabel;
        }
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // A nested fragment adds no menu items; the parent's menu is left as it is.
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof DocumentFragment) {
            // No own menu when nested in a DocumentFragment.
            return;
        }
        super.onCreateMenu(menu, menuInflater);
        // Adds the filter item with order 19 under the id that onMenuItemSelected dispatches on.
        MenuItem filterButton = menu.add(Menu.NONE, ViewIds.filterMenuItem, 19, ResourceIds3.filterMenuTitle);
        filterButton.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        filterMenuButton = new MenuItemButton(filterButton);
        // The custom button view takes the click, so it is routed back through onMenuItemSelected
        // to share the menu-selection path.
        filterMenuButton.setOnClickListener(v -> onFilterButtonClick(filterButton, v));
        // The state observer may already have fired while filterMenuButton was still null, so the
        // current state is applied now that the button exists.
        applyViewState(getViewModel().getState());
        // Retitles every item, including those added by the superclass, with the instance label
        // prefix.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setTitle(formatTitle(item.getTitle()));
        }
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem item) {
        final int id = item.getItemId();
        if (id == ViewIds.filterMenuItem) {
            onFilterMenuSelected();
        } else if (id == android.R.id.home) {
            // The home button only switches instances when this tab is selected and switching is
            // enabled; otherwise, or when the host is not a TabsActivity, the superclass handles
            // it.
            if (isCurrentTabSelected()) {
                if (getViewModel().isInstanceSwitchEnabled()) {
                    // Offline, the help dialog opens instead of the environment list, which is
                    // only launched online.
                    if (deviceState.isOffline()) {
                        if (getActivity() instanceof TabsActivity) {
                            ((TabsActivity) getActivity()).showHelpDialog();
                            return true;
                        }
                    } else if (getActivity() instanceof TabsActivity) {
                        ((TabsActivity) getActivity()).getEnvironmentLauncher().launch(new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true));
                        trackLauncherScreen();
                        return true;
                    }
                }
            }
        }
        return super.onMenuItemSelected(item);
    }

    /**
     * Sends the launcher-screen event only when a tracker exists and the notification count
     * LiveData already holds a value.
     */
    private void trackLauncherScreen() {
        AppseeAnalytics tracker = getTracker();
        Integer notifications = repository.getNotificationCount().getValue();
        if (tracker != null && notifications != null) {
            tracker.trackInstanceListOpen(AppseeAnalytics.TriggerType.LAUNCHER_SCREEN, notifications);
        }
    }

    /**
     * A null sort mode clears the subtitle to an empty string; otherwise the mode's name resource
     * is resolved and passed on.
     */
    private void updateTitle(ListFilterViewModel.FilterSortMode sortMode) {
        String mode = sortMode == null ? "" : getString(sortMode.getNameRes());
        setSubtitle(mode);
    }

    /**
     * Allows subclasses to set the subtitle.
     */
    protected void setSubtitle(String subtitle) {

    }

    /**
     * Each call reports a fresh analytics record, then either launches FilterActivity once with
     * the current maps and state (filter mode) or toggles the end drawer.
     */
    protected void onFilterMenuSelected() {
        AppseeAnalytics tracker = getTracker();
        if (tracker != null) {
            Map<String, Object> record = new HashMap<>();
            putFilterAnalytics(tracker, record);
        }
        if (isFilterMode()) {
            if (!filterActivityOpen) {
                FilterActivity.startForResult(getDocumentTitle(), getDocumentId2(), this, filterFields, filterCategories, REQUEST_ID_FILTER, getViewModel().getStateLiveData().getValue());
                filterActivityOpen = true;
            }
        } else {
            if (isDrawerOpen()) {
                closeDrawer();
            } else {
                openDrawer();
            }
        }
    }

    /**
     * Runs when clearing is confirmed or when FilterActivity returns without filters. If the
     * fragment arguments carry filters, the view model is marked refreshing and its param values
     * are dropped; filters are always reset and the views rebound.
     */
    private void applyFilters() {
        List<ParamValue<?>> serverFilters = getDocumentFilters();
        getViewModel().setRefreshing(serverFilters != null);
        getViewModel().setRefreshPending(true);
        boolean filtersApplied = serverFilters != null;
        if (filtersApplied) {
            getViewModel().setParamValues(null);
        }
        getViewModel().resetFilters();
        bindViews();
    }

    /**
     * Asks the view model to refresh filters for whichever mode is active.
     */
    public void refreshFilters() {
        getViewModel().refreshFilters(isFilterMode());
    }

    /**
     * Records a phone-call event for the record screen together with the current offline flag.
     */
    private void trackRecordAction() {
        AppseeAnalytics tracker = getTracker();
        if (tracker != null) {
            tracker.trackPhoneCall(networkStatus.isOffline(), AppseeAnalytics.ScreenType.RECORD);
        }
    }

    /**
     * Adds or updates the selected filter in the view model and updates the UI.
     */
    public void addFilter(CellFilter cellFilter) {
        // The view model takes the change first; then any visible filter sheet is updated to
        // match.
        getViewModel().onCellFilterChanged(cellFilter);
        updateFilterFragment(cellFilter);
    }

    private void updateFilterFragment(CellFilter cellFilter) {
        // The sheet is found by tag, so nothing happens when none has been added.
        Fragment option = getChildFragmentManager().findFragmentByTag(FilterSheetFragment.TAG);
        if (option != null) {
            FilterSheetFragment filterSheet = (FilterSheetFragment) option;
            filterSheet.updateFilter(cellFilter);
        }
    }

    /**
     * Theme colors changed, so the header icon is re-tinted; updateHeaderUi reads the colors
     * itself from titleLiveData.
     */
    private void onTitleChanged(ThemeColors themeColors) {
        updateHeaderUi(getViewModel().hasActiveFilterTrigger());
    }

    /**
     * Applies a filter state to the menu button and drawer. A null state, or a missing button,
     * hides the button or skips the work.
     */
    private void applyViewState(ListFilterViewModel.FilterState state) {
        if (state != null && filterMenuButton != null) {
            final boolean filterTrigger = getViewModel().hasActiveFilterTrigger();
            boolean sorting = state.isSortingOn();
            // The filter button is visible only while sorting is on.
            filterMenuButton.setVisible(sorting);
            // Recall means the state is filtered, the arguments carry filters and the device is
            // online; then the icon is forced active and the sort mode is taken from the argument
            // filters.
            boolean recall = state.isFiltered() && getDocumentFilters() != null && !networkStatus.isOffline();
            if (recall) {
                updateFilterUi(true, true);
                getViewModel().setSortMode(getDocumentFilters());
            } else {
                updateFilterUi(state.isActive(), filterTrigger);
            }
            if (sorting) {
                // In server-filter mode the filters live in FilterActivity, so the drawer stays
                // locked closed.
                if (isFilterMode()) {
                    lockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
                if (state.getCellFilters() != null) {
                    // Argument values are merged into the cell filters only on recall; otherwise
                    // null is passed and no preselection happens.
                    showFilterList(state.getCellFilters(), state.getServerCategories(), state.getFilterMode(), state.getCount(), state.isVisible(), recall ? mergeParamFilters(state.getCellFilters()) : null);
                }
            } else {
                lockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        } else if (filterMenuButton != null) {
            filterMenuButton.setVisible(false);
        }
    }

    /**
     * Fills the record with app and applet names, the field count and whether any categories
     * exist, e.g. 3 fields and no categories give a count of 3 and false, then sends the
     * open-filters event.
     */
    private void putFilterAnalytics(AppseeAnalytics analytics, Map<String, Object> props) {
        props.put(AppseeAnalytics.AnalyticsKey.APPLICATION_NAME.getKeyString(), analytics.getAppName());
        props.put(AppseeAnalytics.AnalyticsKey.FILTER_FIELDS_COUNT.getKeyString(), filterFields.size());
        props.put(AppseeAnalytics.AnalyticsKey.FILTER_CATEGORIES_DEFINED.getKeyString(), !filterCategories.isEmpty());
        props.put(AppseeAnalytics.AnalyticsKey.APPLET_NAME.getKeyString(), analytics.getCurrentAppName());
        props.put(AppseeAnalytics.AnalyticsKey.APPLET_TYPE.getKeyString(), analytics.getCurrentScreen());
        analytics.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent.OPEN_FILTERS_DIALOG.getEventString(), props);
    }

    /**
     * In filter mode, seeds the maps; otherwise shows or updates the drawer sheet. The filters
     * argument holds merged argument values, or null.
     */
    protected void showFilterList(List<? extends CellFilter> cellFilters, List<Category> categories, FilterMode mode, int count, boolean filterTrigger, List<? extends CellFilter> filters) {
        final boolean filterMode = isFilterMode();
        if (filterMode) {
            // Seeding happens only while the map is empty, so later state updates do not overwrite
            // fields returned by FilterActivity.
            if (filterFields.isEmpty()) {
                for (CellFilter cellFilter : cellFilters) {
                    if (cellFilter instanceof FiltersModel) {
                        filterFields.put(cellFilter.getId(), cellFilter);
                    }
                    if (cellFilter instanceof ItemSorting) {
                        filterFields.put(((ItemSorting) cellFilter).getId(), cellFilter);
                    }
                }
                // Merged filters from the arguments replace the plain ones with the same id.
                if (filters != null) {
                    for (CellFilter cellFilter : filters) {
                        filterFields.put(cellFilter.getId(), cellFilter);
                        if (cellFilter instanceof ItemSorting) {
                            filterFields.put("", cellFilter);
                        }
                    }
                }
            }

            // Categories are seeded once, while the map is empty, in the same way as the fields.
            if (filterCategories.isEmpty()) {
                int currSize = categories.size();
                // A lone category starts selected unless argument filters exist, in which case
                // applyCategoryToFilters decides.
                if (currSize == 1) {
                    categories.get(0).setSelected(filters == null);
                }
                // Ordinals follow list order: categories A, B get 0 and 1, and the all-items
                // category added below gets -1 so it sorts first.
                int ordinal = 0;
                for (Category category : categories) {
                    applyCategoryToFilters(filters, category);
                    category.setOrdinal(ordinal);
                    filterCategories.put(category.getId(), category);
                    ordinal++;
                }
                // The all-items category is added only when there is more than one category; an
                // existing entry with that id is reused and moved to ordinal -1.
                if (filterCategories.size() > 1) {

                    Category lookBackCategory = filterCategories.get(getResources().getString(ResourceIds3.allCategoryId));
                    if (lookBackCategory == null) {
                        lookBackCategory = new Category();
                        lookBackCategory.setTitle(getResources().getString(ResourceIds3.allCategoryTitle));
                        lookBackCategory.setCategoryId(getResources().getString(ResourceIds3.allCategoryId));
                        // Starts selected only when no argument filters were merged.
                        lookBackCategory.setSelected(!(filters != null));
                    }
                    lookBackCategory.setOrdinal(-1);
                    filterCategories.put(lookBackCategory.getId(), lookBackCategory);
                }
            }
        } else {
            View view = getView();
            if (view != null) {
                View fragmentContainer = view.findViewById(ViewIds.filterContainer);
                // Without the container there is nowhere to host the sheet, so nothing is shown.
                if (fragmentContainer == null) {
                    return;
                }
                FilterSheetFragment filterFragment = null;
                FragmentManager fragmentManager = getChildFragmentManager();
                Fragment filterSheet = fragmentManager.findFragmentByTag(FilterSheetFragment.TAG);
                if (filterSheet instanceof FilterSheetFragment) {
                    filterFragment = (FilterSheetFragment) filterSheet;
                }
                // FilterSheetFragment takes an ArrayList, so the list is reused when it already is
                // one and copied otherwise.
                ArrayList<CellFilter> filters2 = cellFilters instanceof ArrayList ? (ArrayList<CellFilter>) cellFilters : new ArrayList<>(cellFilters);
                if (filterFragment == null) {
                    filterFragment = FilterSheetFragment.newInstance(filters2, mode, count, filterTrigger);
                } else {
                    // On reuse the view model's trigger is synced from the sheet's stored
                    // is_filtered argument.
                    filterFragment.updateFilters(filters2, mode, count, filterTrigger);
                    getViewModel().setFilterTrigger(filterFragment.getSafeArguments().getBoolean("is_filtered"));
                }
                if (!filterFragment.isAdded()) {
                    // commitAllowingStateLoss avoids the IllegalStateException a plain commit
                    // throws when state callbacks arrive after the instance state was saved.
                    getChildFragmentManager().beginTransaction().replace(ViewIds.filterContainer, filterFragment, FilterSheetFragment.TAG).commitAllowingStateLoss();
                }
                if (view != null) {
                    View drawerInstance = view.findViewById(ViewIds.filterContainer);
                }
            }
        }
    }

    /**
     * Only when merged filters and non-empty argument filters both exist; each argument value's
     * categories are compared with this category.
     */
    private void applyCategoryToFilters(List<? extends CellFilter> documentFilters, Category category) {
        if (documentFilters != null && getDocumentFilters() != null) {
            if (getDocumentFilters().size() > 0) {
                List<ParamValue<?>> paramValues = getDocumentFilters();
                paramValues.forEach(value -> selectCategories(category, value));
            }
        }
    }

    /**
     * A param value without categories leaves the category as it is.
     */
    private static void selectCategories(Category category, ParamValue value) {
        Iterable<String> categories = value.getFilterCategories();
        if (categories != null) {
            categories.forEach(c -> selectCategory(category, c));
        }
    }

    /**
     * An exact id match selects the category; nothing here ever deselects one.
     */
    private static void selectCategory(Category category, String value) {
        String categoryId = category.getId();
        if (categoryId.equals(value)) {
            category.setSelected(true);
        }
    }

    public void setFilterMode(FilterMode mode) {
        getViewModel().setFilterMode(mode);
    }

    /**
     * Drawer helpers all work on the END gravity drawer and do nothing without a drawer.
     */
    public void closeDrawer() {
        if (drawerLayout != null && isDrawerOpen()) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    private void openDrawer() {
        if (drawerLayout != null && !isDrawerOpen()) {
            // Locked open after opening so a swipe cannot close it; applyViewState relocks it
            // closed later.
            drawerLayout.openDrawer(GravityCompat.END);
            lockDrawer(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        }
    }

    private void lockDrawer(int lockModeLockedClosed) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(lockModeLockedClosed);
        }
    }

    private boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessibilitySettings = new AccessibilitySettings(requireContext());
        restoreFilters(savedInstanceState);
        initAdapter();
        if (savedInstanceState == null) {
            initViewModel();
        }
    }

    private void restoreFilters(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Only FiltersModel and ItemSorting entries are put back, keyed by their ids.
            List<CellFilter> restoredFilters = savedInstanceState.getParcelableArrayList(serverFilterKey);
            if (restoredFilters != null) {
                for (CellFilter filter : restoredFilters) {
                    if (filter instanceof FiltersModel || filter instanceof ItemSorting) {
                        filterFields.put(filter.getId(), filter);
                    }
                }
            }
            // Categories are keyed by id again because onSaveInstanceState stored only the values.
            List<Category> restoredCategories = savedInstanceState.getParcelableArrayList(filterCategoryKey);
            if (restoredCategories != null) {
                for (Category category : restoredCategories) {
                    filterCategories.put(category.getId(), category);
                }
            }
        }
    }

    /**
     * Seeds the view model with the auto-redirect item id and the offline data source key.
     */
    protected void initViewModel() {
        final ListFilterViewModel<I> viewModel = getViewModel();
        viewModel.setSelectedItemId(getAutoRedirectItemId());
        viewModel.setActionId(getOfflineDataSourceKey());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers use the view lifecycle owner, so they detach when the view is destroyed and
        // reattach when it is recreated.
        observeViewModel();
        titleLiveData.observe(getViewLifecycleOwner(), this::onTitleChanged);
        drawerLayout = view.findViewById(ViewIds.drawerLayout);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the map values are saved; restoreFilters rebuilds the keys from each entry's getId.
        outState.putParcelableArrayList(serverFilterKey, new ArrayList<>(filterFields.values()));
        outState.putParcelableArrayList(filterCategoryKey, new ArrayList<>(filterCategories.values()));
    }

    protected void showClearFilterDialog() {
        // Themed builder: the positive button triggers the reset, and the negative button has no
        // listener and only dismisses.
        AlertDialog.Builder builder = new ThemedDialogBuilderFactory.ThemedAlertDialogBuilder(getContext(), darkTheme.getValue());
        builder.setMessage(ResourceIds3.clearFiltersMessage)
                .setPositiveButton(ResourceIds3.clearFiltersConfirm, (dialog, id) -> {
                    onResetConfirmed(dialog, id);
                }).setNegativeButton(R.string.no, null);

        AlertDialog dialog = builder.create();

        // Tint the dialog buttons with the theme color once shown.
        dialog.setOnShowListener(dialogInterface -> tintDialogButtons(dialog, dialogInterface));

        // Disable the title area.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }

        DialogShowUtils.showIfNotFinishing(dialog);
    }

    private void onResetConfirmed(DialogInterface dialog, int id) {
        // Filters are cleared first, then the cleared message is announced through the
        // accessibility manager.
        applyFilters();
        AccessibilityHelper.announceText((AccessibilityManager) requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE),
                getResources().getString(ResourceIds3.filtersClearedAnnouncement),
                requireContext().getPackageName());
    }

    private void tintDialogButtons(AlertDialog dialog, DialogInterface dialogInterface) {
        // Both buttons take the document's accent color.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(documentCache.get().getAccentColor());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(documentCache.get().getAccentColor());
    }

    @Override
    protected String getFavoriteId() {
        Bundle args = getSafeArguments();
        if (args.isEmpty()) {
            Logger2.error("Fragment without arguments");
            return null;
        }
        return args.getString("FAVORITE_ID");
    }

    protected abstract void initAdapter();

    /**
     * Registers six observers: state, selected item, toast events, filter trigger, sort mode and
     * home-button visibility, each bound to the view lifecycle.
     */
    protected void observeViewModel() {
        ListFilterViewModel<I> viewModel = getViewModel();
        viewModel.getStateLiveData().observe(getViewLifecycleOwner(), this::applyViewState);
        viewModel.getSelectedItemLiveData().observe(getViewLifecycleOwner(), this::onItemClick);
        viewModel.getToastEvents().observeEvent(getViewLifecycleOwner(), this::showErrorSnackbar);
        viewModel.getFilterTrigger().observe(getViewLifecycleOwner(), this::updateHeaderUi);
        viewModel.getSortModeLiveData().observe(getViewLifecycleOwner(), this::updateTitle);
        viewModel.getShowHomeButton().observe(getViewLifecycleOwner(), this::updateHomeButton);
    }

    private void updateHomeButton(Boolean historyButton) {
        // Acts only when an action bar exists and this tab is selected; the up indicator is tinted
        // with the header text color.
        final ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null && isCurrentTabSelected()) {
            if (historyButton) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(ColorUtils2.getTintedDrawable(getContext(), ResourceIdsExtra.icHomeUp, documentCache.get().getScreenHeaderTextColor()));
                actionBar.setHomeActionContentDescription(ResourceIds3.homeContentDescription);
            } else {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    private void onFilterButtonClick(@NonNull MenuItem item, View view) {
        // Funnels the button's click into the shared menu dispatch.
        onMenuItemSelected(item);
    }

    /**
     * Inactive state drops both maps so the next showFilterList seeds them again; the icon set
     * here is then replaced by updateHeaderUi's tinted one.
     */
    protected void updateFilterUi(boolean filterState, boolean filterTrigger) {
        if (!filterState) {
            filterMenuButton.setIcon(getResources().getDrawable(ResourceIdsExtra.icFilterDefault));
            filterFields = new HashMap<>();
            filterCategories.clear();
        }
        // The header shows active only when the state is active and a trigger is set, e.g.
        // active=true, trigger=false shows inactive.
        updateHeaderUi(filterState && filterTrigger);
    }

    /**
     * Picks the active or inactive icon tinted with the header text color; before theme colors
     * arrive the icon is set to null.
     */
    protected void updateHeaderUi(boolean filterTrigger) {
        int filterDrawable;
        Drawable headerDrawable = null;
        final ThemeColors colors = titleLiveData.getValue();
        if (colors != null) {
            if (filterTrigger) {
                filterDrawable = ResourceIdsExtra.icFilterActive;
            } else {
                filterDrawable = ResourceIdsExtra.icFilterInactive;
            }
            headerDrawable = ColorUtils2.getTintedDrawable(getContext(), filterDrawable, colors.getScreenHeaderTextColor());
        }
        boolean isHighContrastEnabled = accessibilitySettings.isHighContrastEnabled();
        if (filterMenuButton != null) {
            // The generic description is set first and replaced by a state-specific one only in
            // high-contrast mode.
            filterMenuButton.setContentDescription(this.getString(ResourceIds3.filterContentDescription));
            if (filterTrigger) {
                filterMenuButton.setTitle(getString(ResourceIds3.filterActiveTitle));
                if (isHighContrastEnabled) {
                    filterMenuButton.setContentDescription(this.getString(ResourceIds3.filterActiveDescription));
                }
            } else {
                filterMenuButton.setTitle(getString(ResourceIds3.filterInactiveTitle));
                if (isHighContrastEnabled) {
                    filterMenuButton.setContentDescription(this.getString(ResourceIds3.filterInactiveDescription));
                }
            }
            filterMenuButton.setTooltipText(getString(ResourceIds3.filterTooltip));
            filterMenuButton.setIcon(headerDrawable);
        }
    }

    /**
     * Back first pops child fragments, such as a FilterSearchFragment added with addToBackStack,
     * then closes an open drawer; false lets the host handle back.
     */
    public boolean handleBackPressed() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        } else if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ID_FILTER) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String cacheKey = data.getStringExtra("filter_activity_bundle_cache_key");
                Bundle saveFlag = SkyNowApp.getAppSettings().getCachedBundle(cacheKey);
                // A missing cached bundle becomes an empty one, whose is_filtered reads false.
                if (saveFlag == null) {
                    saveFlag = new Bundle();
                }
                // An unfiltered result clears filters like the reset dialog and releases the
                // launch guard.
                if (!saveFlag.getBoolean("is_filtered", false)) {
                    applyFilters();
                    filterActivityOpen = false;
                    return;
                }
                getViewModel().setFilterTrigger(true);
                if (cacheKey == null) {
                    Logger2.warn("Must use safe arguments in ItemStreamDocumentFragment!!!");
                }
                // Fields, categories and params come back wrapped with Parcels and are unwrapped
                // into raw lists.
                List backendFilters = Parcels.unwrap(saveFlag.getParcelable("be_filters"));
                List backendCategories = Parcels.unwrap(saveFlag.getParcelable("be_filter_categories"));
                List backendParams = Parcels.unwrap(saveFlag.getParcelable("be_params"));
                if (backendFilters != null) {
                    // The maps are rebuilt keyed by id, so a later entry with the same id replaces
                    // an earlier one; a null list keeps the current map.
                    HashMap<String, CellFilter> tempHash = new HashMap<>();
                    for (CellFilter object : (List<CellFilter>) backendFilters) {
                        tempHash.put(object.getId(), object);
                    }
                    filterFields = tempHash;
                }
                if (backendCategories != null) {
                    HashMap<String, Category> tempHashCategories = new HashMap<>();
                    for (Category category : (List<Category>) backendCategories) {
                        tempHashCategories.put(category.getId(), category);
                    }
                    filterCategories = tempHashCategories;
                }
                filterActivityOpen = false;
                if (backendParams != null) {
                    getViewModel().updateFilterValues(backendParams);
                }
                // Params go to the view model before the document refresh, so the refresh uses
                // them.
                getViewModel().refreshDocument();
            } else {
                // A cancelled result only releases the launch guard.
                filterActivityOpen = false;
            }
        }
    }

    @Override
    public abstract ListFilterViewModel<I> getViewModel();

    protected abstract void bindViews();

    //Server filters enabled
    protected boolean isFilterMode() {
        // Server-filter mode follows the view model's flag.
        return getViewModel().serverFiltersEnabled;
    }

    /**
     * Supplies the view model's filter id, which FilterActivity receives as its first argument.
     */
    private String getDocumentTitle() {
        return getViewModel().getFilterId();
    }

    public void showFilterDetail(CellFilter filter) {
        // Reuses a search fragment already present by tag and only swaps its filter.
        FilterSearchFragment searchFilterFragment = (FilterSearchFragment) getChildFragmentManager().findFragmentByTag(FilterSearchFragment.TAG);
        if (searchFilterFragment == null) {
            searchFilterFragment = FilterSearchFragment.newInstance(filter);
        } else {
            searchFilterFragment.setFilter2(filter);
        }

        if (!searchFilterFragment.isAdded()) {
            // Added on top of the container and onto the back stack, so handleBackPressed pops it.
            getChildFragmentManager().beginTransaction().add(ViewIds.filterContainer, searchFilterFragment, FilterSearchFragment.TAG).addToBackStack(null).commit();
        }
    }

    /**
     * Fetched from the provider on every call; callers check the result for null.
     */
    protected AppseeAnalytics getTracker() {
        return analytics.get();
    }

    private void showErrorSnackbar() {
        // Short error snackbar styled from the document cache, with an action that dismisses it.
        CustomSnackbar
                .fromResourceShort(ResourceIds3.errorMessage, Severity.ERROR, documentCache.get())
                .setAction(ResourceIds3.snackbarActionLabel, BaseTransientBottomBar::dismiss)
                .showOn(getView());
    }

    /**
     * Handles the item click. This could either be a redirect, an attachment or an item action.
     */
    protected void onItemClick(I item) {
        // The view model records the item's filter and status before the destination is chosen.
        DocumentViewModel viewModel = getViewModel();
        viewModel.applyDocumentFilter(item.getId(), item.getViewId());
        viewModel.setStatusText(item.getId());
        DestinationScreen destination = buildDestination(item);

        // A destination is pushed only when a screen stack exists; otherwise the click is dropped.
        if (destination != null) {
            ScreenStack screenStack = getNavigationController();
            if (screenStack != null) {
                screenStack.push(destination);
            }
        } else {
            ActionModel action = item.getActionModel();
            // Attachment actions are handled here; every other action, including a null one, goes
            // to the view model.
            if (action != null && action.getType() == ActionType.ATTACHMENT) {
                runAttachmentAction((AttachmentActionModel) action);
            } else {
                viewModel.runAction(action);
            }
        }
    }

    /**
     * Builds destination screen for an item or returns null if we do not need to navigate.
     */
    protected DestinationScreen buildDestination(I item) {
        // Order matters: redirections are tried first, and any other action returns null so
        // onItemClick runs that action instead.
        DestinationScreen redirect = buildRedirectDestination(item);
        if (redirect != null) {
            return redirect;
        }
        if (item.getActionModel() != null) {
            return null;
        }
        DocumentTemplateViewModel viewModel = getViewModel();
        // Navigation needs a BaseTemplateModel template; otherwise there is no destination.
        if (!(viewModel.getTemplate() instanceof BaseTemplateModel)) {
            return null;
        } else {
            BaseTemplateModel template = (BaseTemplateModel) viewModel.getTemplate();
            if (template == null) {
                return null;
            }
            Bundle fragmentArgs;
            FullDocumentNetworkModel documentModel = item.getEmbeddedFullDocumentNetworkModel();
            // An embedded document builds document args; without one, an embedded form builds
            // template args, and a missing or empty form means no destination.
            if (documentModel != null) {
                fragmentArgs = DocumentFragment.createDocumentArgs(
                        getDocumentId2(),
                        getDocumentParams(),
                        getParameterData2(),
                        getDocumentContext(),
                        documentModel,
                        getDocumentId2(),
                        item.getId(),
                        getEmbeddedId(),
                        getDocumentId2(),
                        getOfflineDataSourceKey()
                );
            } else {
                FormScreenTemplateModel subForm = item.getEmbeddedFormScreen(template.getTitle(), template.getEmbeddedTemplateDocumentMetadata());
                if (subForm == null || subForm.isEmpty()) {
                    return null;
                }
                fragmentArgs = DocumentFragment.createTemplateArgs(
                        getDocumentId2(),
                        getDocumentParams(),
                        getDocumentContext(),
                        subForm,
                        getDocumentId2(),
                        item.getId(),
                        getEmbeddedId());
            }
            // Embedded documents and embedded forms both open as a form screen
            return DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.FORM_SCREEN, fragmentArgs);
        }
    }

    // Build a dynamic redirect destination if available
    private DestinationScreen buildRedirectDestination(I item) {
        // Only REDIRECTION actions to a document qualify; the cast relies on that type implying
        // RedirectionActionModel.
        ActionModel action = item.getActionModel();
        if (action == null) {
            return null;
        }
        if (action.getType() != ActionType.REDIRECTION) {
            return null;
        }
        RedirectionActionModel redirectActionModel = (RedirectionActionModel) action;
        Redirection redirection = redirectActionModel.getRedirection();
        if (redirection.getType() != Redirection.RedirectionType.TO_DOCUMENT) {
            return null;
        }
        // The target must be a known form template without a parameter document.
        DocumentMetadata doc = documentRepository.getDocumentMetadata(redirection.getDestinationDocumentId());
        if (doc != null && TemplateType2.fromValue(doc.getType()) == TemplateType2.TEMPLATE_FORM) {
            // Redirects to documents with a parameter document are not built here.
            if (!TextUtils.isEmpty(doc.getParameterDocumentId())) return null;
            List<ParamValue<?>> params;
            // The redirection's own params come first and the view model's params are appended,
            // but only when both are non-null.
            params = buildParamValues(doc, redirection);

            Collection<? extends ParamValue<?>> modelParams = getViewModel().getParams();
            if(modelParams != null && params != null){
                params = Stream.concat(params.stream(), modelParams.stream())
                        .collect(Collectors.toList());
            }
            // Cache key resolved from the action and the offline data source key, then passed to
            // the redirection screen.
            String cacheKey = destinationResolver.resolveCacheKey(action, getOfflineDataSourceKey());
            return DestinationScreenFactory.createRedirectionScreen(redirection, params, null, getDocumentId2(), cacheKey);
        }
        return null;
    }

    /**
     * No embedded id by default; the value is passed into the document and template args.
     */
    protected String getEmbeddedId() {
        return null;
    }

    /**
     * Argument filters are ignored when the view model expands all or shows a system report;
     * missing arguments log an error and give null.
     */
    protected List<ParamValue<?>> getDocumentFilters() {
        List<ParamValue<?>> params = null;
        Bundle args = getSafeArguments();
        if (!getViewModel().expandAll && !getViewModel().isSystemReport()) {
            if (args.isEmpty()) {
                Logger2.error("Fragment without arguments");
            } else {
                Parcelable parcelableParams = args.getParcelable("ARG_DOCUMENT_FILTERS");
                params = ParamValue.unwrapParcelList(parcelableParams);
            }
        }

        return params;
    }

    /**
     * Null for a missing document or one with a parameter document; otherwise the document's param
     * fields are filled from the redirection's params.
     */
    private List<ParamValue<?>> buildParamValues(DocumentMetadata doc, Redirection redirection) {
        if (doc == null) {
            return null;
        }
        if (!TextUtils.isEmpty(doc.getParameterDocumentId())) return null;

        return ParamValueUtils.buildParamValues(this.getContext(), doc.getParamFields(), redirection.getParams(doc));
    }

    /**
     * True for a redirection whose metadata is a form template or has no parameter document, for
     * any embedded document, or for a non-empty embedded form.
     */
    protected boolean isActionable(I item) {
        BaseTemplateModel baseTemplate;
        FormScreenTemplateModel subForm = null;
        Optional<String> redirectionDocumentId;

        // Redirections to form templates or to documents without a parameter document are actionable.
        redirectionDocumentId = Optional.ofNullable(item.getActionModel())
                .filter(ItemStreamFragment::isRedirection)
                .filter(ItemStreamFragment::isRedirectionAction)
                .map(ItemStreamFragment::getRedirectionDocumentId);
        // Metadata is looked up only through the filtered redirection id; other actions fall back
        // to orElse.
        DocumentMetadata metadata = documentRepository.getDocumentMetadata(redirectionDocumentId.orElse(""));
        if (metadata != null && (TemplateType2.fromValue(metadata.getType()) == TemplateType2.TEMPLATE_FORM || TextUtils.isEmpty(metadata.getParameterDocumentId()))) {
            return true;
        }
        FullDocumentNetworkModel document = item.getEmbeddedFullDocumentNetworkModel();
        if (document != null) {
            // An item with an embedded document is always actionable.
            return true;
        }

        // The template is cast without a type check; a null template leaves subForm null and
        // returns false.
        baseTemplate = (BaseTemplateModel) getViewModel().getTemplate();
        if (baseTemplate != null) {
            subForm = item.getEmbeddedFormScreen(
                    baseTemplate.getTitle(),
                    baseTemplate.getEmbeddedTemplateDocumentMetadata());
        }

        if (subForm == null || subForm.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    // check a valid redirect action
    private static boolean isRedirection(ActionModel action) {
        return action.getType() == ActionType.REDIRECTION;
    }

    private static boolean isRedirectionAction(ActionModel action) {
        return action instanceof RedirectionActionModel;
    }

    private static String getRedirectionDocumentId(ActionModel action) {
        return ((RedirectionActionModel) action).getRedirection().getDestinationDocumentId();
    }


    @Override
    public void onPhoneOptionSelected(@NonNull PhoneOptionsDialog.PhoneAction action, Phone phone) {
        Context context = requireContext();
        final Intent intent;
        try {
            if (PhoneOptionsDialog.PhoneAction.DIAL_NUMBER == action) {
                trackRecordAction();
                intent = intentFactory4.dialPhoneIntent(phone);
            } else {
                intent = intentFactory4.smsIntent(phone);
            }
        } catch (IntentFactory.MAMBlockedException e) {
            Toast.makeText(context, context.getString(ResourceIds3.mamBlockedMessage), Toast.LENGTH_LONG).show();
            return;
        }
        // Nothing to start without an intent.
        if (intent == null) {
            return;
        }
        // Checking resolveActivity avoids ActivityNotFoundException when no app can handle the
        // intent; the user then picks an app from a chooser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            String chooserLabel = context.getString(ResourceIds3.chooserTitle);
            context.startActivity(Intent.createChooser(intent, chooserLabel));
        } else {
            Toast.makeText(context, context.getString(ResourceIds3.noAppFoundMessage), Toast.LENGTH_LONG).show();
        }
    }

    /*
     * Merge the filters with the current parameter report
     * */
    private List<? extends CellFilter> mergeParamFilters(List<? extends CellFilter> cellFilters) {
        //Merge the filter field and operation list
        List<ParamValue<?>> params = getDocumentFilters();
        HashMap<String, CellFilter> cellFilterHashMap = new HashMap<>();
        List<Pair> values = new ArrayList<>();

        if (params != null) {
            for (ParamValue param : params) {
                if (param instanceof ListParamFilterValue) {
                    ListParamFilterValue filterVal = (ListParamFilterValue) param;
                    List<ListParamFilterValue.FilterConditions> conditions = filterVal.getFilterValue();
                    // The sort comes from the first param's first sorting value, whatever param is
                    // being handled.
                    String sortingId = getSortingId(params);

                    if (sortingId != null) {
                        for (CellFilter cellFilter : cellFilters) {
                            if (cellFilter instanceof ItemSorting) {
                                if (cellFilter.getId().equals(sortingId)) {
                                    ItemSorting sorting = (ItemSorting) cellFilter;
                                    List<OrderOptions> orderOptions = sorting.getItems();
                                    for (OrderOptions options : Objects.requireNonNull(orderOptions)) {
                                        if (options != null) {
                                            // Options whose direction matches the sort are
                                            // selected as "title^ascending" pairs, e.g. an
                                            // ascending "Name" option gives "Name^true" paired
                                            // with the sorting id.
                                            if (options.isAscending().booleanValue() == params.get(0).getSortingValue().get(0).isAscending()) {
                                                values.add(new Pair(options.getTitle().
                                                        concat("^").
                                                        concat(String.valueOf(options.isAscending())), sortingId));

                                                cellFilter.setSelection(values);
                                                cellFilterHashMap.put(sortingId, cellFilter);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Each condition is matched to cell filters by id, and every operation value
                    // is applied as a string.
                    for (ListParamFilterValue.FilterConditions cond : conditions) {
                        for (CellFilter cellFilter : cellFilters) {
                            if (cellFilter.getId().equals(cond.getId())) {
                                for (ListParamFilterValue.Operations operation : cond.getOperations()) {
                                    for (int i = 0; i < operation.getValue().size(); i++) {
                                        String opVal = operation.getValue().get(i).getAsString();
                                        // Text and boolean filters are cleared first, so only the
                                        // last value stays; box, date, slider and duration filters
                                        // accumulate values.
                                        if (cellFilter instanceof TextFilter) {
                                            cellFilter.clear();
                                            cellFilter.addValue(opVal);
                                            cellFilter.selectValue(opVal);
                                        }
                                        if (cellFilter instanceof BoxFilter) {
                                            cellFilter.addValue(opVal);
                                            cellFilter.selectValue(opVal);
                                        }
                                        if (cellFilter instanceof ListFilter) {
                                            DataType dataType = ((ListFilter) cellFilter).getDataType();
                                            // Choice lists select existing pairs whose second part
                                            // equals the value, e.g. value "open" selects ("Open",
                                            // "open").
                                            if (dataType == DataType.CHOICE_LIST) {
                                                List<Pair> pairs = cellFilter.getAllValues();
                                                for (Pair pair : pairs) {
                                                    if (pair.getSecond().equals(opVal)) {
                                                        cellFilter.selectValue(pair);
                                                    }
                                                }
                                            }
                                            // Reference lists select a new pair built from the
                                            // value with an empty first part.
                                            if (dataType == DataType.REFERENCE_LIST) {
                                                cellFilter.selectReferenceValue(new Pair("", opVal));
                                            }
                                        }
                                        if (cellFilter instanceof DateFilter) {
                                            cellFilter.addValue(opVal);
                                            cellFilter.selectValue(opVal);
                                        }
                                        if (cellFilter instanceof SliderFilter) {
                                            cellFilter.addValue(opVal);
                                            cellFilter.selectValue(opVal);
                                        }
                                        if (cellFilter instanceof DurationFilter) {
                                            cellFilter.addValue(opVal);
                                            cellFilter.selectValue(opVal);
                                        }
                                        if (cellFilter instanceof BooleanFilter) {
                                            cellFilter.clear();
                                            cellFilter.addValue(opVal);
                                            cellFilter.selectValue(opVal);
                                        }
                                    }
                                    // Keyed by id, so a filter hit by several operations appears
                                    // once in the result.
                                    cellFilterHashMap.put(cellFilter.getId(), cellFilter);
                                }
                            }
                        }
                    }
                }
            }
        }
        return new ArrayList<>(cellFilterHashMap.values());
    }

    /**
     * Returns the id of the first sorting value of the first param, or null when the list, that
     * param or its sorting list is null or empty.
     */
    private String getSortingId(List<ParamValue<?>> values) {
        if (values != null && !values.isEmpty()) {
            if (values.get(0) != null && values.get(0).getSortingValue() != null && !values.get(0).getSortingValue().isEmpty()) {
                return values.get(0).getSortingValue().get(0).getId();
            }
        }
        return null;
    }
}
