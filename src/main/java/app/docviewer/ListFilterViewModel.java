/*
 * Abstract list-screen view model that holds a report's items, its section groups and its filter
 * and sorting state. It turns the server filter responses into ordered maps of filters, sortings
 * and categories, and keeps earlier selections by id. These feed a CellFilterController, which
 * filters items either locally or through server filter models. Each change that affects filtering
 * builds a FilterState, posts it to stateLiveData, then calls the subclass's refreshItems. The
 * empty-state flag combines the empty-state model with filterTrigger. Subclasses call setItems
 * with loaded data; an id set through setSelectedItemId before that is posted once when a matching
 * item appears.
 */
package app.docviewer;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.request.WriteBackBodyBuilder;
import app.document.ScreenFavoritesViewModel;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.core2.ServiceNowManager;
import app.livedata.BooleanLiveData;
import app.livedata.ChangeTracker;
import app.livedata.SingleEventLiveData2;
import app.actions.ButtonEventResolver;
import app.offline3.OfflineChecks;
import refresh2.RefreshContract;
import app.report.list.SgvAdapter;
import app.res.OfflineModeManager;
import app.res.ResourceIds3;
import app.screen.refresh.Preferences;
import app.upload3.AttachmentFeatureGate;
import javax.inject.Provider;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilterController;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.sgv.ItemView;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.upload2.NetworkMonitor;

public abstract class ListFilterViewModel<I extends ListTemplateItem> extends ScreenFavoritesViewModel
{
    protected final NetworkMonitor router;
    /**
     * The list returned by buildParamValues. An empty list means no filter parameters are applied,
     * and canLoadMore then reports true.
     */
    public List<? extends ParamValue<?>> paramValues = new ArrayList<>();
    /**
     * Groups are looked up by position in this list, while groupExpanded is keyed by each group's
     * own index field.
     */
    public final List<SectionGroup<I>> groups = new ArrayList<>();
    protected final BooleanLiveData filterTrigger = new BooleanLiveData();
    public boolean serverFiltersEnabled;
    protected boolean filtersPending = false;
    /**
     * Expanded flags keyed by SectionGroup.index. isGroupExpanded unboxes the stored value, so an
     * index must be added through registerGroups or markGroupExpanded before it is read.
     */
    public final Map<Integer, Boolean> groupExpanded = new HashMap<>();
    public Boolean expandAll = false;
    /**
     * Can point past the end of groups; getCurrentGroup then falls back to the last group.
     */
    public int currentGroupIndex = 0;
    /**
     * Never null once setItems has run, because a null argument is replaced with an empty list.
     */
    protected List<I> items = new ArrayList<>();
    protected boolean refreshing;

    private final CellFilterController<I> cellFilterController;

    /**
     * Scratch map that mergeFilters refills on every call; its key order decides the order of the
     * merged list.
     */
    private final LinkedHashMap<String, CellFilter> allFilters = new LinkedHashMap<>();
    private LinkedHashMap<String, ItemSorting> sortings = new LinkedHashMap<>();
    private LinkedHashMap<String, FiltersModel> filterModels = new LinkedHashMap<>();
    private LinkedHashMap<String, Category> categories = new LinkedHashMap<>();
    /**
     * Stays an empty string until a server filter response supplies an id.
     */
    private String filterId = "";

    private final MutableLiveData<FilterState> stateLiveData = new MutableLiveData<>();
    private final SingleEventLiveData2<I> selectedItemLiveData = new SingleEventLiveData2<>();
    private final ChangeTracker toastEvents = new ChangeTracker();
    /**
     * Null until the first publish. It holds the state from buildState, which is not always the
     * last value posted to stateLiveData.
     */
    private FilterState lastState;
    public boolean filtersActive = false;
    /**
     * Becomes true only while an empty-state model exists and the filter trigger is not set.
     * MediatorLiveData sources are observed only while this LiveData has an active observer.
     */
    private final MediatorLiveData<Boolean> showEmptyState = new MediatorLiveData<>();
    /**
     * Receives sources only in the constructor that takes a UserSessionRepository. With the other
     * constructor it keeps a null value, so isInstanceSwitchEnabled reports false.
     */
    private final MediatorLiveData<Boolean> serverFilterFlag = new MediatorLiveData<>();
    /**
     * Together with itemSelected, this lets a requested item be posted once. setSelectedItemId
     * arms the pair, and selectItemById disarms it on the first match.
     */
    private String selectedItemId;
    private boolean itemSelected;
    private boolean systemReport;
    private final MutableLiveData<FilterSortMode> sortModeLiveData = new MutableLiveData<>();

    public ListFilterViewModel(@NonNull Application application,
                               @NonNull DocumentRepository documentRepository,
                               @NonNull ServiceNowManager serviceNowManager,
                               @NonNull OfflineModeManager offlineModeManager,
                               @NonNull LinkManager linkHandler,
                               @NonNull Provider<AppseeAnalytics> analyticsManager,
                               @NonNull ChartReportRepository chartReportCache,
                               @NonNull FavoritesManager favoritesManager,
                               @NonNull Provider<ServerPropertiesPreferences> serverPropertiesPrefs,
                               WriteBackBodyBuilder writeBackBodyBuilder,
                               @NonNull Provider<EmptyStateCache> emptyStateCache,
                               @NonNull RefreshContract refreshContract,
                               @NonNull Preferences offlinePreferences,
                               @NonNull AttachmentFeatureGate attachmentFeatureGate,
                               @NonNull NetworkMonitor networkMonitor,
                               @NonNull ButtonEventResolver buttonEventResolver,
                               @NonNull PendingResultStore pendingResultStore)
    {
        super(application,
                documentRepository,
                serviceNowManager,
                offlineModeManager,
                linkHandler,
                analyticsManager,
                serverPropertiesPrefs,
                chartReportCache,
                favoritesManager,
                writeBackBodyBuilder,
                emptyStateCache,
                refreshContract,
                offlinePreferences,
                attachmentFeatureGate,
                buttonEventResolver,
                pendingResultStore);

        this.router = networkMonitor;
        // The controller is built from the application context, so it does not hold on to an
        // activity.
        this.cellFilterController = new CellFilterController<>(application.getApplicationContext());

        // Either source recomputes the empty-state flag, so a new empty-state model and a change
        // in the filter trigger both update it.
        showEmptyState.addSource(getEmptyStateModel(), this::onEmptyStateUpdated);
        showEmptyState.addSource(filterTrigger, this::onFilterSelectionChanged);
    }

    public ListFilterViewModel(@NonNull Application application,
                               @NonNull DocumentRepository documentRepository,
                               @NonNull UserSessionRepository userRepository,
                               @NonNull ServiceNowManager serviceNowManager,
                               @NonNull OfflineModeManager offlineModeManager,
                               @NonNull LinkManager linkHandler,
                               @NonNull Provider<AppseeAnalytics> analyticsManager,
                               @NonNull ChartReportRepository chartReportCache,
                               @NonNull FavoritesManager favoritesManager,
                               @NonNull Provider<ServerPropertiesPreferences> serverPropertiesPrefs,
                               WriteBackBodyBuilder writeBackBodyBuilder,
                               @NonNull Provider<EmptyStateCache> emptyStateCache,
                               @NonNull RefreshContract refreshContract,
                               @NonNull Preferences offlinePreferences,
                               @NonNull AttachmentFeatureGate attachmentFeatureGate,
                               @NonNull NetworkMonitor networkMonitor,
                               @NonNull ButtonEventResolver buttonEventResolver,
                               @NonNull PendingResultStore pendingResultStore)
    {
        super(application,
                documentRepository,
                serviceNowManager,
                offlineModeManager,
                linkHandler,
                analyticsManager,
                serverPropertiesPrefs,
                chartReportCache,
                favoritesManager,
                writeBackBodyBuilder,
                emptyStateCache,
                refreshContract,
                offlinePreferences,
                attachmentFeatureGate,
                buttonEventResolver,
                pendingResultStore);

        this.router = networkMonitor;
        this.cellFilterController = new CellFilterController<>(application.getApplicationContext());

        showEmptyState.addSource(getEmptyStateModel(), this::onEmptyStateChanged);
        showEmptyState.addSource(filterTrigger, this::onFilterEnabledChanged);

        // Each new notification count re-evaluates the flag against the repository's feature
        // switch.
        serverFilterFlag.addSource(userRepository.getNotificationCount(),
                count -> updateServerFilterFlag(userRepository, count));
    }

    private void onFilterSelectionChanged(Boolean ignored)
    {
        updateEmptyState();
    }

    private void onEmptyStateChanged(EmptyStateModel ignored)
    {
        updateEmptyState();
    }

    private void onFilterEnabledChanged(Boolean ignored)
    {
        updateEmptyState();
    }

    private void updateServerFilterFlag(UserSessionRepository userRepository, Integer count)
    {
        // Both the feature switch and a count above one are needed. For example, a count of 2 with
        // the feature on posts true, and a count of 1 posts false.
        if (userRepository.isFeatureEnabled() && count > 1)
        {
            serverFilterFlag.postValue(true);
        }
        else
        {
            serverFilterFlag.postValue(false);
        }
    }

    private boolean canSelectItem()
    {
        // Selection can happen only after an id has been set and only while it has not yet been
        // delivered.
        return !itemSelected && selectedItemId != null;
    }

    private void updateEmptyState()
    {
        EmptyStateModel model = getEmptyStateModel().getValue();
        // A filtered list that comes back empty keeps the empty-state view hidden while the
        // trigger is true, even when an empty-state model exists.
        showEmptyState.postValue(model != null && !hasActiveFilterTrigger());
    }

    /**
     * Rebuilds the category map in server order and copies isSelected from any earlier category
     * with the same id. Categories missing from the new list are dropped, and a null list clears
     * them all.
     */
    private void updateCategories(List<Category> serverCategories)
    {
        if (serverCategories == null)
        {
            categories.clear();
        }
        else
        {
            LinkedHashMap<String, Category> newCategories = new LinkedHashMap<>();
            for (Category category : serverCategories)
            {
                Category matched = categories.get(category.getId());
                if (matched != null)
                {
                    category.setSelected(matched.isSelected());
                }
                newCategories.put(category.getId(), category);
            }
            categories = newCategories;
        }
    }

    private void setFilterId(String id)
    {
        filterId = id;
    }

    /**
     * Rebuilds the filter map in server order with ordinals counting up from 0. Each model whose
     * id was known before receives the earlier selected values through addValue and setSelection.
     * Ids absent from the new response are dropped when the map is replaced.
     */
    private void updateFilterModels(List<FiltersModel> serverFilters)
    {
        if (serverFilters == null)
        {
            filterModels.clear();
        }
        else
        {
            LinkedHashMap<String, FiltersModel> newModels = new LinkedHashMap<>();
            int index = 0;
            for (FiltersModel filter : serverFilters)
            {
                filter.setOrdinal(index++);
                CellFilter previousState = filterModels.get(filter.getId());
                if (previousState != null)
                {
                    filter.addValue(previousState.getSelectedValues());
                    filter.setSelection(previousState.getSelectedValues());
                }
                newModels.put(filter.getId(), filter);
            }
            filterModels = newModels;
        }
    }

    private void updateSortings(List<ItemSorting> serverSorting)
    {
        if (serverSorting == null)
        {
            sortings.clear();
        }
        else
        {
            LinkedHashMap<String, ItemSorting> newSortings = new LinkedHashMap<>();
            int index = 0;
            for (ItemSorting sort : serverSorting)
            {
                // Sortings get ordinals counting up from 0 in server order, so a list of three
                // sortings gets 0, 1 and 2.
                sort.setOrdinal(index++);
                CellFilter previousState = sortings.get(sort.getId());
                if (previousState != null)
                {
                    sort.addSortingValue(previousState.getSelectedValues());
                    sort.setSelection(previousState.getSelectedValues());
                }
                newSortings.put(sort.getId(), sort);
            }
            sortings = newSortings;
        }
    }

    private void onEmptyStateUpdated(EmptyStateModel ignored)
    {
        updateEmptyState();
    }

    /**
     * The positive flag selects the server-filter branch of buildState. The result is kept in
     * lastState so getState can return it synchronously.
     */
    private void publishState(boolean positive)
    {
        lastState = buildState(positive);
        stateLiveData.postValue(lastState);
    }

    /**
     * Returns a new list each time, so sorting it later in FilterState does not reorder the map.
     */
    private List<Category> copyCategories()
    {

        if (categories.isEmpty())
        {
            return new ArrayList<>();
        }
        else
        {
            List<Category> categoryList = new ArrayList<>(categories.values());
            return categoryList;
        }
    }

    /**
     * allFilters is rebuilt on each call, so a filter or sorting from an earlier response does
     * not stay in the merged list. Sortings are put after filters, so a sorting that shares an id
     * with a filter replaces it in place and keeps the filter's position.
     */
    private List<CellFilter> mergeFilters()
    {
        allFilters.clear();
        for (FiltersModel model : filterModels.values())
        {
            allFilters.put(model.getId(), model);
        }

        for (ItemSorting sorting : sortings.values())
        {
            allFilters.put(sorting.getId(), sorting);
        }
        return new ArrayList<>(allFilters.values());
    }

    private List<ItemSorting> copySortings()
    {
        if (sortings.isEmpty())
        {
            return new ArrayList<>();
        }
        else
        {
            return new ArrayList<>(sortings.values());
        }
    }

    /**
     * The superclass always sees the response. The merge runs only when server filtering is on,
     * and with it off the maps keep their old contents.
     */
    @Override
    protected void onServerFilters(ServerFilters serverFilters)
    {
        super.onServerFilters(serverFilters);
        if (!serverFiltersEnabled) return;
        updateFilterModels(serverFilters.getFiltersModel());
        updateSortings(serverFilters.getItemSorting());
        updateCategories(serverFilters.getCategories());
        setFilterId(serverFilters.getId());

        // Must follow the three map updates, since createServerFilters reads the maps they have
        // just refreshed.
        enableServerFilters();

        // A null getFiltersModel() counts as no filters, as in updateFilterModels.
        int filterCount = serverFilters.getFiltersModel() == null ? 0 : serverFilters.getFiltersModel().size();
        // A second state, built from the merged filter list with the default mode, follows the one
        // posted by enableServerFilters. With postValue, a value posted before the main thread
        // dispatches can be replaced by the next one. lastState keeps the first state, not this
        // one.
        stateLiveData.postValue(new FilterState(mergeFilters(), copyCategories(), FilterMode.getDefault(),
                filtersActive, shouldShowFilters(serverFiltersEnabled), filterCount, cellFilterController.hasAccessControlItem(), getTemplate() != null && getTemplate().shouldShowFavorite()));
    }

    /**
     * Marks the view model as refreshing and sets every recorded group to collapsed. Groups that
     * were never registered stay absent from the map.
     */
    public void collapseAllGroups()
    {
        setRefreshing(true);
        expandAll = true;
        for (Map.Entry<Integer, Boolean> hasExpandedGroup : groupExpanded.entrySet())
        {
            hasExpandedGroup.setValue(false);
        }
    }

    /**
     * Adds new group indexes as collapsed. Indexes already present keep their expanded flag, so
     * calling this again after a reload does not reset what the user opened.
     */
    public void registerGroups(List<SectionGroup<I>> newGroups)
    {
        for (SectionGroup<I> sectionGroup : newGroups)
        {
            if (!groupExpanded.containsKey(sectionGroup.index))
            {
                groupExpanded.put(sectionGroup.index, false);
            }
        }
    }

    /**
     * Does nothing when the template hides filters. Otherwise it clears the pending flag and has
     * the superclass observe filters for documentId2.
     */
    protected void applyTemplateFilters(TemplateModel template)
    {
        if (template.getHideFilters()) return;

        filtersPending = false;
        super.observeFilters(documentId2);
    }

    /**
     * Unselects the categories held by the controller, which are the ones buildState publishes,
     * not the local categories map.
     */
    public void clearCategorySelection()
    {
        List<Category> categories = cellFilterController.getServerFilterCategoryList();
        for (Category category : categories)
        {
            category.setSelected(false);
        }
    }

    /**
     * Clears the favorite, the parameters, the trigger and the category selection, then runs a
     * full refresh with server filtering. That refresh also clears the parameters and categories
     * again.
     */
    public void resetFilters()
    {
        this.favoriteId = null;
        paramValues = new ArrayList<>();
        setFilterTrigger(false);
        clearCategorySelection();
        refreshFilters(true);
    }

    protected void clearCellFilters()
    {
        cellFilterController.clearFilterSelection();
    }

    /**
     * Always discards the parameter values and the category selection.
     */
    public void refreshFilters(boolean filteringEnabled)
    {
        boolean disableCategories = true;
        refreshFiltersWithFlags(filteringEnabled, disableCategories);
    }

    /**
     * The order matters. Selections and flags are cleared first, so the state published next and
     * the refreshItems call both see an unfiltered setup.
     */
    public void refreshFiltersWithFlags(boolean filteringEnabled, boolean disableCategories)
    {
        if (disableCategories)
        {
            paramValues = new ArrayList<>();
        }
        clearCellFilters();
        setFilterTrigger(false);
        filtersActive = false;
        publishState(filteringEnabled);
        refreshItems();
        if (filteringEnabled)
        {
            onBackendFiltersReset(disableCategories);
        }
    }

    // With server filtering, a reset that discards categories also unselects the server categories.
    private void onBackendFiltersReset(boolean disableCategories)
    {
        if (disableCategories)
        {
            clearCategorySelection();
        }
    }

    /**
     * Returns at the first item whose id matches. When nothing matches, the toast event fires only
     * if the current group cannot supply more items (no group, already expanded, or not loadable);
     * otherwise a later page can still contain the item.
     */
    protected void selectItemById(List<I> items)
    {
        if (!canSelectItem()) return;

        for (I item : items)
        {
            if (TextUtils.equals(item.getId(), selectedItemId))
            {
                selectedItemLiveData.postValue(item);
                itemSelected = true;
                return;
            }
        }
        SectionGroup<I> current = getCurrentGroup();
        if (current == null || !current.canLoadMore())
        {
            toastEvents.trigger();
        }
    }

    /**
     * Only stores the flag; no LiveData is notified.
     */
    public void setRefreshing(boolean refreshing)
    {
        this.refreshing = refreshing;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setSortMode(List<ParamValue<?>> paramValues)
    {
        FilterSortMode value = resolveSortMode(paramValues);
        sortModeLiveData.setValue(value);
    }

    private FilterSortMode resolveSortMode(List<ParamValue<?>> paramValues)
    {
        if ((paramValues == null || paramValues.isEmpty()))
        {
            return null;
        }
        // Only the first param value is examined. A null sorting list means filters only, or no
        // mode when the filter list is also null or empty. A null filter list with non-null
        // sorting means sorting only.
        List<?> sorting = paramValues.get(0).getSortingValue();
        if (sorting == null)
        {
            List<?> onlyFilters = (List<?>) paramValues.get(0).getFilterValue();
            return onlyFilters == null || onlyFilters.isEmpty() ? null : FilterSortMode.FILTERS;
        }
        // Sorting is non-null here. With a null filter list this returns SORTING even when the
        // sorting list is empty.
        List<?> filters = (List<?>) paramValues.get(0).getFilterValue();
        if (filters == null)
        {
            return FilterSortMode.SORTING;
        }
        boolean hasSorting = !sorting.isEmpty();
        boolean hasFilters = !filters.isEmpty();

        if (hasSorting)
        {
            return hasFilters ? FilterSortMode.FILTER_AND_SORTING : FilterSortMode.SORTING;
        }

        if (hasFilters)
        {
            return FilterSortMode.FILTERS;
        }
        else
        {
            return null;
        }
    }

    /**
     * A null or empty list only replaces paramValues with an empty list; it does not clear the
     * trigger or filtersActive. A non-empty list turns both on. Either way, a server-filtered
     * state is published.
     */
    public void setParamValues(List<ParamValue<?>> paramValues)
    {
        if ((paramValues == null || paramValues.isEmpty()))
        {
            this.paramValues = new ArrayList<>();
        }
        else
        {
            this.paramValues = paramValues;
            setFilterTrigger(true);
            filtersActive = true;
        }

        lastState = buildState(true);
        stateLiveData.postValue(lastState);
    }

    /**
     * Reads only the first element, so the list must not be empty. Unlike resolveSortMode, a null
     * or empty list counts as absent here. For example, sorting [] with filters null gives null.
     */
    protected void updateSortMode(List<ListParamFilterValue> params)
    {
        List<?> sorting = params.get(0).getSortingValue();
        List<?> filters = params.get(0).getFilterValue();

        boolean hasSorting = sorting != null && !sorting.isEmpty();
        boolean hasFilters = filters != null && !filters.isEmpty();

        FilterSortMode value;
        if (hasSorting)
        {
            value = hasFilters ? FilterSortMode.FILTER_AND_SORTING : FilterSortMode.SORTING;
        }
        else
        {
            value = hasFilters ? FilterSortMode.FILTERS : null;
        }

        sortModeLiveData.setValue(value);
    }

    public void setFilterTrigger(boolean active)
    {
        filterTrigger.setValue(active);
    }

    /**
     * Also adds the index when it was not registered yet.
     */
    public void markGroupExpanded(Integer index)
    {
        groupExpanded.put(index, true);
    }

    /**
     * Indexes past the end are ignored. Items are refreshed only when the expanded flag actually
     * changed and the group is the current one, so repeated visibility events cause no extra
     * refresh.
     */
    protected void onGroupVisibilityChanged(int groupIndex, boolean visible)
    {
        if (groups.isEmpty()) return;
        if (groupIndex < groups.size())
        {
            SectionGroup<I> group = groups.get(groupIndex);
            if (group.setExpanded(visible) && groupIndex == currentGroupIndex)
            {
                refreshItems();
            }
        }
    }

    /**
     * filtersActive follows whether any server filter models are known, not whether the given
     * values select anything.
     */
    public void updateFilterValues(List<ListParamFilterValue> filterValues)
    {
        updateSortMode(filterValues);
        filtersActive = !getFilterModels().isEmpty();

        lastState = buildState(true);
        stateLiveData.postValue(lastState);
    }

    protected void applyCellFilter(CellFilter filter)
    {
        cellFilterController.updateCellFilter(filter);
    }

    public LiveData<Boolean> getEmptyStateLiveData2()
    {
        return showEmptyState;
    }

    /**
     * A FiltersModel marks filters active and publishes the server-filter state. Any other
     * CellFilter, such as a sorting, publishes the local state, whose active flag comes from the
     * controller.
     */
    public void onCellFilterChanged(CellFilter cellFilter)
    {
        applyCellFilter(cellFilter);
        boolean filterModel = cellFilter instanceof FiltersModel;
        filtersActive = filterModel;
        publishState(filterModel);
        refreshItems();
    }

    /**
     * A mode change resets filtersActive and publishes the local state before refreshing items.
     */
    public void setFilterMode(FilterMode filterMode)
    {
        cellFilterController.setCellFilterType(filterMode);
        filtersActive = false;
        publishState(false);
        refreshItems();
    }

    /**
     * Rebuilds the local filters from the current items, so the choices offered match what is
     * loaded.
     */
    protected void disableFilters()
    {
        createCellFilters();
        publishState(false);
    }

    protected void enableServerFilters()
    {
        createServerFilters();
        publishState(true);
    }

    /**
     * serverFiltered chooses which list the controller returns and where the active flag comes
     * from. The count is the size of the filtered items, and filterItems decides by
     * serverFiltersEnabled, not by this argument. For example, 10 items of which 4 pass give a
     * count of 4. When filters are not shown, all 10 are counted.
     */
    protected FilterState buildState(boolean serverFiltered)
    {
        List<? extends CellFilter> cellFilters = cellFilterController.getCellFiltersList(serverFiltered);
        List<Category> categories = cellFilterController.getServerFilterCategoryList();

        int filterCount = filterItems(items).size();
        return new FilterState(cellFilters, categories, cellFilterController.getCellFilterType(),
                serverFiltered ? filtersActive : cellFilterController.isActive(),
                shouldShowFilters(serverFiltered),
                filterCount,
                cellFilterController.hasAccessControlItem(),
                getTemplate() != null && getTemplate().shouldShowFavorite());
    }

    protected void createCellFilters()
    {
        cellFilterController.createCellFilters(items);
    }

    /**
     * Server filtering can only stay on or be switched off here, because the stored flag is
     * combined with the template's request flag. Pending template filters are applied only when it
     * stays on.
     */
    protected void onTemplateLoaded2(TemplateModel template)
    {
        boolean enabled = serverFiltersEnabled && template.shouldRequestServerFilters();
        serverFiltersEnabled = enabled;

        if (enabled)
        {
            enableServerFilters();
        }
        else
        {
            disableFilters();
        }

        if (serverFiltersEnabled && filtersPending)
        {
            applyTemplateFilters(template);
            // Also needed when applyTemplateFilters returns early for a template that hides
            // filters, since that path leaves the flag unchanged.
            filtersPending = false;
        }
    }

    protected void createServerFilters()
    {
        // Passes fresh copies of the filter models, sortings and categories, so the controller
        // does not hold the live maps.
        cellFilterController.createServerFilters(getFilterModels(), copySortings(), copyCategories());
    }

    protected List<I> filterItems(List<I> sourceItems)
    {
        // When filters are not shown, the source list itself is returned rather than a copy.
        return shouldShowFilters(serverFiltersEnabled) ? cellFilterController.filter(sourceItems) : sourceItems;
    }

    protected void setItems(List<I> items)
    {
        // Items are refreshed before selection, so the list is up to date when the selected item
        // is posted.
        this.items = items != null ? items : new ArrayList<>();
        refreshItems();
        selectItemById(this.items);
    }

    public LiveData<FilterSortMode> getSortModeLiveData()
    {
        return sortModeLiveData;
    }

    /**
     * Called after each filter, state or item change. Implementations rebuild the visible rows
     * from items and groups.
     */
    protected abstract List<I> refreshItems();

    public String getFilterId()
    {
        return filterId;
    }

    /**
     * Returns a new list on every call, so callers may change it without affecting the stored map.
     */
    public List<FiltersModel> getFilterModels()
    {
        if (filterModels.isEmpty())
        {
            return new ArrayList<>();
        }
        else
        {
            List<FiltersModel> modelList = new ArrayList<>(filterModels.values());
            return modelList;
        }
    }

    @Override
    public List<? extends ParamValue<?>> buildParamValues() {
        return paramValues;
    }

    public FilterState getState()
    {
        return lastState;
    }

    public LiveData<FilterState> getStateLiveData()
    {
        return stateLiveData;
    }

    public BooleanLiveData getFilterTrigger()
    {
        return filterTrigger;
    }

    public ChangeTracker getToastEvents()
    {
        return toastEvents;
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        filterModels.clear();
        categories.clear();
    }

    public LiveData<I> getSelectedItemLiveData()
    {
        return selectedItemLiveData;
    }

    /**
     * Returns null when there are no groups. An index past the end is clamped; for example, with 3
     * groups and index 5 it returns the group at position 2.
     */
    public SectionGroup<I> getCurrentGroup()
    {
        if (groups.isEmpty()) return null;

        if (currentGroupIndex < groups.size())
        {
            return groups.get(currentGroupIndex);
        }
        else
        {
            return groups.get(groups.size() - 1);
        }
    }

    /**
     * Arms a one-time selection. The next setItems that contains this id posts the item.
     */
    public void setSelectedItemId(String itemId)
    {
        this.selectedItemId = itemId;
        itemSelected = false;
    }

    /**
     * The instance name from the server properties, which prefixes the menu titles; null when none
     * is stored.
     */
    public String getInstanceLabel()
    {
        ServerPropertiesPreferences properties = getPropertiesProvider().get();
        return properties != null ? properties.getInstanceName() : null;
    }

    /**
     * True once instance switching is on and more than one environment is known, as the up button
     * of ApplicationsFragment decides.
     */
    public LiveData<Boolean> getShowHomeButton()
    {
        return serverFilterFlag;
    }

    /**
     * Null and false both give false, so this is false until a source has posted true.
     */
    public boolean isInstanceSwitchEnabled()
    {
        return Boolean.TRUE.equals(serverFilterFlag.getValue());
    }

    @Override
    public boolean canNavigateBack()
    {
        return isInstanceSwitchEnabled();
    }

    public boolean isSystemReport()
    {
        return systemReport;
    }

    /**
     * && binds tighter than ||. Loading more is allowed when no parameters are set, or when the
     * device is offline and the offline property check fails.
     */
    public boolean canLoadMore()
    {
        boolean hasOfflineSupport = OfflineChecks.isOfflineWithProperty(connectivity, getPropertiesProvider().get());
        return paramValues.isEmpty() || connectivity.isOffline() && !hasOfflineSupport;
    }

    /**
     * Wraps a template group with its position and a local expanded flag. The flag gates whether
     * the group can still load more items.
     */
    public static class SectionGroup<T extends ListTemplateItem>
    {
        public final SGVGroup<T> group;
        public final int index;
        public boolean expanded;

        public SectionGroup(@NonNull SGVGroup<T> group, int groupIndex)
        {
            this.group = group;
            index = groupIndex;
        }

        public String getGroupId()
        {
            return group.getId();
        }

        public String getGroupTitle()
        {
            return group.getTitle();
        }

        public int getIndex()
        {
            return index;
        }

        public boolean canLoadMore()
        {
            // An expanded group reports no more loading, even when the underlying group is
            // loadable.
            return !expanded && group.isLoadable();
        }

        /**
         * Returns true only when the flag changed, which lets callers skip work for a repeated
         * value.
         */
        public boolean setExpanded(boolean expand)
        {
            if (expanded != expand)
            {
                expanded = expand;
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    public boolean isRefreshing()
    {
        return refreshing;
    }

    public boolean hasActiveFilterTrigger()
    {
        return filterTrigger.isTrue();
    }

    protected boolean hasActiveCellFilter()
    {
        return cellFilterController.isActive();
    }

    /**
     * The server path needs three conditions: a reason to show filters (trigger, more than one
     * item, parameters or a favorite), at least one filter model or sorting, and a template that
     * does not hide filters. The local path needs more than one item and such a template. For
     * example, a single item hides local filters.
     */
    protected boolean shouldShowFilters(boolean withServerFilters)
    {
        boolean itemsLoaded = items != null && items.size() > 1;

        if (withServerFilters)
        {
            return (hasActiveFilterTrigger() || itemsLoaded || paramValues.size() > 0 || getFavoriteId() != null) &&
                    (!getFilterModels().isEmpty() || !copySortings().isEmpty()) &&
                    getTemplate() != null && !getTemplate().getHideFilters();
        }
        else
        {
            return itemsLoaded && getTemplate() != null && !getTemplate().getHideFilters();
        }
    }

    // True when the active filters hide some of the group's items.
    protected boolean isGroupFiltered(int groupIndex)
    {
        if (groups.isEmpty() || groupIndex >= groups.size()) return false;

        SectionGroup<I> sectionGroup = groups.get(groupIndex);
        if (sectionGroup == null) return false;

        List<I> groupItems = sectionGroup.group.getItems();
        List<I> filtered = filterItems(groupItems);
        // Only the counts are compared. For example, 8 items with 5 passing returns true, but a
        // filter that keeps every item returns false.
        return groupItems.size() != filtered.size();
    }

    public boolean isGroupExpanded(Integer index)
    {
        return groupExpanded.get(index);
    }

    /**
     * Immutable snapshot that the UI renders. The constructor arguments are stored under different
     * names: showFilters becomes sortingEnabled (read by isSortingOn) and hasAccesControl becomes
     * sortingOn (read by isVisible).
     */
    public static class FilterState
    {
        private final List<? extends CellFilter> cellFilters;
        private final boolean hasFilters;
        private FilterMode filterMode = FilterMode.getDefault();
        private final int active;
        private final boolean sortingEnabled;
        private final boolean sortingOn;
        private final List<Category> serverCategories;
        private final boolean filtered;

        public FilterState(List<? extends CellFilter> filters,
                           List<Category> categories,
                           FilterMode mode,
                           boolean activeFilters,
                           boolean showFilters,
                           int size,
                           boolean hasAccesControl,
                           boolean filtered)
        {
            this.cellFilters = filters;
            this.filterMode = mode;
            this.sortingEnabled = showFilters;
            this.hasFilters = activeFilters;
            this.active = size;
            this.sortingOn = hasAccesControl;
            this.serverCategories = sortCategories(categories);
            this.filtered = filtered;
        }

        /**
         * Orders by ascending ordinal; for example, ordinals 2, 0 and 1 end up as 0, 1 and 2.
         */
        private static int compareOrdinal(Category left, Category right)
        {
            return left.getOrdinal() - right.getOrdinal();
        }

        /**
         * Sorts the given list in place and returns the same list, so the caller's list is
         * reordered as well; null is returned unchanged.
         */
        private List<Category> sortCategories(List<Category> categories)
        {
            if (categories != null)
            {
                Collections.sort(categories, FilterState::compareOrdinal);
            }
            return categories;
        }

        public List<? extends CellFilter> getCellFilters()
        {
            return cellFilters;
        }

        public List<Category> getServerCategories()
        {
            return serverCategories;
        }

        public FilterMode getFilterMode()
        {
            return filterMode;
        }

        /**
         * The number of items remaining after filtering, or the number of filter models for the
         * state built in onServerFilters.
         */
        public int getCount()
        {
            return active;
        }

        public boolean isFiltered()
        {
            return filtered;
        }

        public boolean isActive()
        {
            return hasFilters;
        }

        public boolean isSortingOn()
        {
            return sortingEnabled;
        }

        /**
         * False whenever an access-control item was reported when the state was built.
         */
        public boolean isVisible()
        {
            return !sortingOn;
        }
    }

    /**
     * Row list for the adapter, built in a fixed order. EMPTY is one shared instance with empty
     * lists.
     */
    public static class ListContent
    {
        public static final ListContent EMPTY = new ListContent();
        public List<SgvAdapter.ListItem> listItems = new ArrayList<>();
        public List<ItemView> itemViews = new ArrayList<>();

        public ListContent()
        {

        }

        /**
         * Rows come out as an optional header when a filter is active (a null title becomes an
         * empty string), then one row per item, then at most one trailing row. The pagination lock
         * row takes precedence over the loader row when both flags are set.
         */
        public ListContent(@NonNull List<ListTemplateItem> items,
                           @NonNull List<ItemView> itemViews,
                           boolean loadMoreShown,
                           boolean paginationLocked,
                           boolean filterActive,
                           String filterTitle)
        {
            this.itemViews = new ArrayList<>(itemViews);
            listItems = new ArrayList<>();
            if (filterActive)
            {
                listItems.add(SgvAdapter.ListItem.headerRow(filterTitle == null ? "" : filterTitle));
            }

            for (ListTemplateItem item : items)
            {
                listItems.add(SgvAdapter.ListItem.sgvRow(item));
            }

            if (paginationLocked)
            {
                listItems.add(SgvAdapter.ListItem.paginationLockRow());
            }
            else if (loadMoreShown)
            {
                listItems.add(SgvAdapter.ListItem.loaderRow());
            }
        }

        /**
         * False for an empty list; otherwise true unless the first row is a LoaderRow.
         */
        public boolean isNotFilterHeader()
        {
            if (listItems.isEmpty()) return false;
            return !(listItems.get(0) instanceof SgvAdapter.LoaderRow);

        }

        /**
         * True only when the list has exactly one row and that row is the pagination lock row.
         */
        public boolean isSingleOption()
        {
            if (listItems.isEmpty()) return false;
            if (listItems.size() > 1) return false;
            return listItems.get(0) instanceof SgvAdapter.PaginationLockRow;
        }

        public List<ItemView> getItemViews()
        {
            return itemViews;
        }

        public List<SgvAdapter.ListItem> getListItems()
        {
            return listItems;
        }

        public boolean isEmpty2()
        {
            return listItems.isEmpty();
        }
    }

    /**
     * Each mode carries the string resource id of its label, which getNameRes returns.
     */
    public enum FilterSortMode
    {
        FILTERS(ResourceIds3.filtersLabel),
        SORTING(ResourceIds3.sortingLabel),
        FILTER_AND_SORTING(ResourceIds3.filterAndSortingLabel);

        private final int nameStringRes;

        FilterSortMode(int nameStringRes)
        {
            this.nameStringRes = nameStringRes;
        }

        public int getNameRes()
        {
            return nameStringRes;
        }
    }


}
