/*
 * Drives a list screen that shows a template's items split into groups, one group being current at
 * a time. A document is opened through loadDocument, or a fetched template through loadTemplate.
 * When the base class hands over a template, onTemplateLoaded copies its groups into the inherited
 * groups list, and refreshItems filters the current group and posts a ListContent to uiState.
 * Filter changes and group switches go through applyFilters and loadItems, which ask the document
 * repository to refresh one group in the background. Screen refresh events reach the paginator
 * through consumeEvent, whose results fill the selection fields that postSelection later
 * publishes.
 */
package app.listtemplate;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.actions.ButtonEventResolver;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.DocumentUpdateResult;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.core2.ServiceNowManager;
import app.core2.ServerVersion;
import app.di.factories3.PerformanceTraceRouter;
import app.docviewer.ListFilterViewModel;
import app.livedata.BooleanLiveData;
import app.livedata.SingleEventLiveData2;
import app.request.RequestResult;
import app.request.WriteBackBodyBuilder;
import app.res.OfflineModeManager;
import app.res.ResourceIds3;
import app.screen.refresh.Preferences;
import app.screenrefresh.ScreenRefresh;
import app.trace.metadata.TraceBundleFactory;
import app.upload2.NetworkMonitor;
import app.upload3.AttachmentFeatureGate;

import servicenow.bridge.DocumentPaginator;

import javax.inject.Provider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.responces.SGFilterResponse;


import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

import refresh.RefreshStaleListResult;

import refresh2.RefreshContract;

import kotlin.Unit;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The groups, items, paramValues, params, template, actionManager, networkMonitor, router,
 * loadingState and resultLiveData used below are inherited from this base filter view model, not
 * declared here.
 */
public class ListTemplateViewModel extends ListFilterViewModel<ListTemplateItem> {

    /**
     * Paginator for the per-group detail fetches in fetchItemDetails and the full fetch in
     * fetchAllItems; the group loads in loadItems go through documentRepository instead.
     */
    private final DocumentPaginator itemRepository;
    /**
     * Content of the current group as last built by refreshItems; written with postValue, so it
     * can be updated from any thread.
     */
    private final MutableLiveData<ListContent> uiState = new MutableLiveData<>();
    /**
     * One title per group in template order, posted by bindGroups after every template load.
     */
    private final MutableLiveData<List<String>> groupTitles = new MutableLiveData<>();
    private final SingleEventLiveData2<ListTemplateItem> itemEvents = new SingleEventLiveData2<>();
    /**
     * Posted by refreshItems from ListContent.isNotFilterHeader after each rebuild of the current
     * group.
     */
    private final BooleanLiveData itemPager = new BooleanLiveData();
    /**
     * Fixed screen title, posted once in the constructor from title_list_template.
     */
    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    /** Pull-to-refresh is allowed while the screen is online. */
    private final MediatorLiveData<Boolean> refreshEnabled = new MediatorLiveData<>();
    /** True while a pull-to-refresh reload runs; the list binding shows the spinner from it. */
    public final BooleanLiveData refreshingState = new BooleanLiveData();
    /** Whether the list screen's content is shown. */
    private final BooleanLiveData contentVisible = new BooleanLiveData(true);
    /** Whether the footer title shows under a busy paged list. */
    public boolean showFooter;
    /**
     * Server version source; resolved through get() on each isRedirectionsEnabled call rather than
     * once at construction.
     */
    private final Provider<ServerVersion> featureProvider;

    /**
     * List state that the view stores through setListState and reads back through getListState; it
     * is kept as given.
     */
    private Parcelable listState;
    /**
     * Copied from the refresh pill flag of the last paginator result; postSelection publishes only
     * while it is true.
     */
    private boolean hasSelection = false;
    /**
     * Refresh pill text of the last paginator result; it becomes the id of the
     * DocumentUpdateResult that postSelection posts.
     */
    private String selectedId = null;
    /**
     * Position of the selected item in the flat items list, or -1 when selectItem got an item not
     * in it (indexOf); sent with every detail fetch and reset to 0 by refreshDocument.
     */
    private int selectedIndex = 0;
    /**
     * Copy of the autoLoad flag from the last loadDocument or loadTemplate; while true, filters
     * stay hidden, URL models are kept on refresh, refreshDocument does not switch auto load on,
     * and isTemplateObservable can return false.
     */
    private boolean deferred;
    /** Set once a document or template is loaded, so a recreated view does not load it again. */
    boolean initialized;
    /** The item whose action ran last; the list highlights it once when its view is recreated. */
    private String highlightItemId = "";

    /**
     * Sets filtersPending before any load can run, posts the fixed title, and makes refreshEnabled
     * follow the online state; itemRepository and featureProvider stay here, and every other
     * dependency goes to the base class.
     */
    @SuppressLint("BinaryOperationInTimber")
    protected ListTemplateViewModel(
            Application application,
            DocumentRepository documentRepository,
            UserSessionRepository userSessionRepository,
            ServiceNowManager dataSourceManager,
            OfflineModeManager userSession,
            LinkManager linkHandler,
            Provider<AppseeAnalytics> analyticsProvider,
            ChartReportRepository networkProvider,
            FavoritesManager sortProvider,
            Provider<ServerPropertiesPreferences> preferencesProvider,
            WriteBackBodyBuilder cacheProvider,
            Provider<EmptyStateCache> templateRepositoryProvider,
            RefreshContract refreshBus,
            DocumentPaginator itemRepository,
            NetworkMonitor schedulerProvider,
            Preferences navigatorProvider,
            AttachmentFeatureGate actionManagerProvider,
            ButtonEventResolver actionLoader,
            Provider<ServerVersion> featureProvider,
            PendingResultStore pendingResultStore
    ) {
        // The base class takes its arguments in a different order from this constructor:
        // schedulerProvider moves after actionManagerProvider, so a change to either signature
        // must keep this list matched by position.
        super(
                application,
                documentRepository,
                userSessionRepository,
                dataSourceManager,
                userSession,
                linkHandler,
                analyticsProvider,
                networkProvider,
                sortProvider,
                preferencesProvider,
                cacheProvider,
                templateRepositoryProvider,
                refreshBus,
                navigatorProvider,
                actionManagerProvider,
                schedulerProvider,
                actionLoader,
                pendingResultStore);
        this.itemRepository = itemRepository;
        this.filtersPending = true;

        // postValue queues the title for the main thread, so observers see it only after it is
        // dispatched, not during construction.
        titleLiveData.postValue(getApplication().getString(ResourceIds3.title_list_template));
        this.featureProvider = featureProvider;
        // Each online state value is copied into refreshEnabled; as with any MediatorLiveData, it
        // forwards only while refreshEnabled has active observers.
        refreshEnabled.addSource(getOnlineState(), refreshEnabled::setValue);
    }

    /**
     * Opens a document; deferred and initialized are set first, so any override reached during
     * openDocumentWithFavorite already sees the new values. autoLoad goes to the base class
     * inverted, so autoLoad true gives deferred true, setAutoLoad(true) and false as the seventh
     * base argument. A non-empty deviceName then reloads with the spinner shown through the
     * private loadDocument; otherwise refreshDocument resets the selection and loads or reapplies
     * filters.
     */
    public void loadDocument(
            String documentId,
            List<ParamValue<?>> passedParamValues,
            ParameterData passedParameters,
            String favoriteId,
            String contextKey,
            boolean autoLoad,
            String deviceName,
            List<ParamValue<?>> serverFilterParams
    ) {
        this.deferred = autoLoad;
        this.initialized = true;
        setParamValues(serverFilterParams);
        setAutoLoad(autoLoad);
        super.openDocumentWithFavorite(
                documentId,
                passedParamValues,
                passedParameters,
                favoriteId,
                contextKey,
                !autoLoad,
                deviceName
        );

        // TextUtils.isEmpty treats null and an empty name alike, so both take the refreshDocument
        // path.
        if (!TextUtils.isEmpty(deviceName)) {
            loadDocument(true);
        } else {
            refreshDocument();
        }
    }

    /**
     * Opens an already fetched template by handing it to setTemplate after the document ids are
     * set; unlike loadDocument it touches neither the filter parameters nor auto load, but
     * deferred still follows autoLoad.
     */
    public void loadTemplate(
            String id,
            List<? extends ParamValue<?>> params,
            String serverContext,
            String contextKey,
            TemplateModel template,
            boolean autoLoad
    ) {
        this.deferred = autoLoad;
        this.initialized = true;
        super.setDocument(
                id,
                params,
                serverContext,
                contextKey
        );
        setTemplate(template);
    }

    /**
     * Error handler for the paginator subscriptions; it only logs, so a failed fetch leaves
     * hasSelection and selectedId as they were.
     */
    private void onError2(Throwable error) {
        Logger2.logError(error);
    }

    protected void onDocumentEmpty() {
        onNoDocument();
    }

    /**
     * After the base class handles the document, filters are refreshed, forced only when server
     * filters are enabled and never on the server; the refreshFiltersWithFlags override then
     * clears the current group's visibility flag if no cell filter is active.
     */
    @Override
    protected void handleDocumentResponse(RequestResult<FullDocumentNetworkModel> result) {
        super.handleDocumentResponse(result);
        refreshFiltersWithFlags(serverFiltersEnabled, false);
    }

    /**
     * Forces one more filter refresh when server filters are on, no filter trigger is active and
     * the screen has no parameters, which getServerParamValues reports as null.
     */
    @Override
    protected void handleFiltersResponse(RequestResult<SGFilterResponse> result) {
        super.handleFiltersResponse(result);

        if (serverFiltersEnabled
                && !hasActiveFilterTrigger()
                && getServerParamValues() == null) {
            refreshFiltersWithFlags(true, false);
        }
    }

    /**
     * Fetches more of the current group. It returns without a request when there are no groups, no
     * current group, or the group cannot load more. A current group that is already filtered is
     * made visible through onGroupVisibilityChanged instead, and every other case uses the paging
     * form of loadItems.
     */
    void reloadCurrent() {
        if (groups.isEmpty()) return;

        final SectionGroup<ListTemplateItem> current = getCurrentGroup();
        if (current == null) return;

        if (!current.canLoadMore()) return;

        final String groupId = current.group.getId();

        if (isGroupFiltered(currentGroupIndex)) {
            onGroupVisibilityChanged(currentGroupIndex, true);
            return;
        }
        loadItems(groupId, false);
    }

    /**
     * After the base class stores the values, all groups are collapsed before applyFilters, so the
     * current group is reloaded or re-shown under the new filters. The action manager gets the
     * same values and the current group id as its pending token; applyFilters may still stop early
     * when offline.
     */
    @Override
    public void updateFilterValues(List<ListParamFilterValue> values) {
        super.updateFilterValues(values);
        collapseAllGroups();
        applyFilters(values);

        if (actionManager != null) {
            actionManager.setParamFilterValues(values);
            actionManager.setPendingTokenValue(getCurrentGroupId());
        }
    }

    /**
     * Only the action manager's filter values are cleared here; its pending token keeps the
     * current group id.
     */
    @Override
    public void resetFilters() {
        super.resetFilters();

        if (actionManager != null) {
            actionManager.setParamFilterValues(null);
        }
    }

    /**
     * Starts trace metadata on the given router: a list-load bundle from the document name and
     * documentId2 when deviceName is null, otherwise a favorite-item bundle for deviceName. A null
     * scheduler does nothing.
     */
    void showDirections(
            PerformanceTraceRouter scheduler,
            String deviceName
    ) {
        if (scheduler == null) return;

        scheduler.startTraceMetadata(deviceName == null
            ? TraceBundleFactory.INSTANCE.createLoadListBundle(getDocumentName(), documentId2)
            : TraceBundleFactory.INSTANCE.createFavoriteItemMetadata(deviceName));
    }

    void refreshOnline() {
        refreshFilters(networkMonitor.isOffline());
        reloadCurrent();
    }

    /**
     * Fallback title for the base class, taken from title_list_view rather than the
     * title_list_template string posted in the constructor.
     */
    @Override
    protected String getDefaultTitle() {
        return getApplication().getString(ResourceIds3.title_list_view);
    }

    /**
     * The cast expects a ListTemplateModel, the only type isTemplateValid accepts; any other model
     * would throw ClassCastException here. Groups are rebuilt before the flat item list and the
     * empty state are derived from them.
     */
    @Override
    protected void onTemplateLoaded(TemplateModel model) {
        super.onTemplateLoaded(model);
        final ListTemplateModel listModel = (ListTemplateModel) model;

        bindGroups(listModel);
        setItems(collectItems());
        onTemplateLoaded2(listModel);
        updateSelectedGroup();
        // Both the loading spinner and the pull-to-refresh spinner stop only once the new groups
        // and items are in place; tryRefresh relies on this to end its spinner.
        loadingState.setValue(false);
        refreshingState.setValue(false);
    }

    /**
     * Posts a DocumentUpdateResult carrying selectedId only when the last paginator result asked
     * for the refresh pill; otherwise nothing is posted.
     */
    public void postSelection(int groupId) {
        if (hasSelection) {
            resultLiveData.setValue(
                    new DocumentUpdateResult(selectedId, null, null)
            );
        }
    }

    /**
     * Stores the item's position in the flat items list, or -1 if the item is absent; later detail
     * fetches send this index.
     */
    public void selectItem(ListTemplateItem item) {
        selectedIndex = items.indexOf(item);
    }

    /**
     * Passes groupId to the action manager; does nothing while actionManager is null.
     */
    public void setActiveGroup(int groupId) {
        if (actionManager != null) {
            actionManager.setResultLimit(groupId);
        }
    }

    boolean canScrollToTop() {
        return !items.isEmpty();
    }

    String getHighlightItemId() {
        return highlightItemId;
    }

    void setHighlightItemId(String highlightItemId) {
        this.highlightItemId = highlightItemId;
    }

    public void setListState(Parcelable listState) {
        this.listState = listState;
    }

    /**
     * Online, every item is fetched again through the paginator, with refreshDocument2 handed over
     * as its callback. Offline, the update message of a PrefetchRefresh goes to fetchIfEmpty, and
     * other event types pass an empty message. It returns Unit so it can serve as a Kotlin
     * function.
     */
    @Override
    public Unit consumeEvent(ScreenRefresh type) {
        if (!networkMonitor.isOffline()) {
            fetchAllItems();
        } else {
            String displayText = "";
            if (type instanceof ScreenRefresh.PrefetchRefresh) {
                displayText = ((ScreenRefresh.PrefetchRefresh) type).getUpdateMessage();
            }
            fetchIfEmpty(displayText);
        }

        return Unit.INSTANCE;
    }

    /**
     * Clears the filter values and the pending token this view model pushed into the action
     * manager before the base cleanup runs, so they do not outlive the screen.
     */
    @Override
    protected void onCleared() {
        if (actionManager != null) {
            actionManager.setParamFilterValues(null);
            actionManager.setPendingTokenValue(null);
        }
        super.onCleared();
    }

    /**
     * Returns the loaded template as a list model, or null when none is loaded or it has another
     * type.
     */
    public ListTemplateModel getListTemplateModel() {
        return template instanceof ListTemplateModel
                ? (ListTemplateModel) template : null;
    }

    /**
     * When the monitor reports offline and the router has no internet, only the offline message is
     * flagged and false is returned. Otherwise the refresh spinner is shown, the document reloads
     * through refreshDocument2, and true is returned; onTemplateLoaded turns the spinner off
     * again.
     */
    protected boolean tryRefresh() {
        if (networkMonitor.isOffline()
                && !router.hasInternet()) {
            offlineMessage.markChanged();
            return false;
        }

        refreshingState.setValue(true);
        refreshDocument2();

        return true;
    }

    /**
     * Clears the selection fields and posts an empty DocumentUpdateResult before any reload, so
     * observers see the reset first. Auto load is switched on unless the screen is deferred. With
     * no filter trigger and no favorite the base reload runs; otherwise the stored paramValues are
     * reapplied through applyFilters, which reloads only the current group.
     */
    @Override
    public void refreshDocument() {
        selectedIndex = 0;
        hasSelection = false;
        selectedId = null;
        resultLiveData.setValue(new DocumentUpdateResult());

        if (!deferred) {
            setAutoLoad(true);
        }

        if (!hasActiveFilterTrigger() && getFavoriteId() == null) {
            super.refreshDocument();
        } else {
            applyFilters(paramValues);
        }
    }

    /**
     * After the base class builds the state, the current group's visibility flag is cleared unless
     * a cell filter, counting a filter trigger, is active.
     */
    @Override
    protected FilterState buildState(boolean force) {
        final FilterState state = super.buildState(force);

        if (!hasActiveCellFilter()) {
            onGroupVisibilityChanged(currentGroupIndex, false);
        }

        return state;
    }

    /**
     * A filter trigger counts as an active cell filter, so buildState and refreshFiltersWithFlags
     * leave group visibility untouched while one is active.
     */
    @Override
    protected boolean hasActiveCellFilter() {
        if (hasActiveFilterTrigger()) return true;
        return super.hasActiveCellFilter();
    }

    /**
     * A deferred screen that has a documentId2 but no document set yet does not observe the
     * template; every other case is left to the base class.
     */
    @Override
    protected boolean isTemplateObservable() {
        if (!documentSet
                && deferred
                && documentId2 != null) {
            return false;
        }

        return super.isTemplateObservable();
    }

    /**
     * Deferred screens never show filters, whatever the base class decides.
     */
    @Override
    protected boolean shouldShowFilters(boolean showFilters) {
        return super.shouldShowFilters(showFilters) && !deferred;
    }

    /**
     * Same visibility reset as in buildState, run after the base filter refresh.
     */
    @Override
    public void refreshFiltersWithFlags(boolean forceRefresh, boolean refreshOnServer) {
        super.refreshFiltersWithFlags(forceRefresh, refreshOnServer);

        if (!hasActiveCellFilter()) {
            onGroupVisibilityChanged(
                    currentGroupIndex, false
            );
        }
    }

    /**
     * Rebuilds the current group's content and posts it with the loading and pager flags. With no
     * current group it posts ListContent.EMPTY and returns null. If the content comes out empty
     * while the group can load more, the group is reported visible through
     * onGroupVisibilityChanged. Example: 10 items filtered down to 4 in a group that can load more
     * get the group expanded before the ListContent is built.
     */
    @Override
    protected List<ListTemplateItem> refreshItems() {
        ListContent content = ListContent.EMPTY;
        List<ListTemplateItem> items = null;
        final SectionGroup<ListTemplateItem> sg = getCurrentGroup();
        if (sg != null) {
            final List<ListTemplateItem> original = sg.group.getItems();
            items = filterItems(original);

            boolean filtered = items.size() != original.size();
            // The group title is shown only for a template with exactly one group whose model asks
            // for it.
            boolean showGroupTitle = groups.size() == 1
                    && getListTemplateModel().shouldShowSingleGroupTitle();

            // && binds tighter than ||, so the group expands when items were filtered out and
            // either it can load more, or the app is online with offline script filters turned
            // off.
            if (filtered
                    && (sg.canLoadMore()
                    || !networkMonitor.isOffline()
                    && !configProvider.get().isOfflineScriptFiltersEnabled())) {
                sg.setExpanded(true);
            }

            content = new ListContent(
                    items,
                    collectItemViews(),
                    sg.group.isLoading(),
                    sg.expanded,
                    showGroupTitle,
                    sg.group.getTitle()
            );

            if (content.isEmpty2() && sg.canLoadMore()) {
                onGroupVisibilityChanged(sg.getIndex(), true);
            }
        }

        uiState.postValue(content);
        postLoading(content.isEmpty2() || content.isSingleOption());
        itemPager.postValue(content.isNotFilterHeader());

        return items;
    }

    /**
     * Returns the current group index, not the item index kept in selectedIndex.
     */
    public int getSelectedIndex() {
        return currentGroupIndex;
    }

    /**
     * Returns false with no side effects when index is already current; otherwise index must lie
     * within groups, or getCurrentGroupId throws IndexOutOfBoundsException. Under expand-all or
     * active filters a group not yet expanded is reloaded through applyFilters, and any other
     * group is rebuilt from memory by refreshItems.
     */
    boolean selectGroup(int index) {
        if (this.currentGroupIndex == index) return false;

        currentGroupIndex = index;

        if (actionManager != null) {
            actionManager.setPendingTokenValue(getCurrentGroupId());
        }

        if ((expandAll
                || filtersActive)
                && !isGroupExpanded(getSelectedIndex())) {
            applyFilters(paramValues);
        } else {
            refreshItems();
        }

        updateSelectedGroup();

        return true;
    }

    /**
     * Updates the empty state for the current group id, which is null when there are no groups.
     */
    private void updateSelectedGroup() {
        final String groupId = getCurrentGroupId();
        updateEmptyState(groupId);
    }

    /**
     * Replaces groups with clones of the model's groups, each tagged with its position, so later
     * loads work on the copies. Registration also updates the action manager's token, the current
     * group is marked expanded under expand-all, and the titles are posted in the same order as
     * the groups.
     */
    private void bindGroups(ListTemplateModel model) {
        groups.clear();
        final List<SGVGroup<ListTemplateItem>> modelGroups = model.getGroups();
        for (int i = 0; i < modelGroups.size(); i++) {
            SGVGroup<ListTemplateItem> group = modelGroups.get(i).clone();
            groups.add(new SectionGroup<>(group, i));
        }

        registerGroups(groups);

        if (expandAll) {
            markGroupExpanded(getSelectedIndex());
        }

        final List<String> titles = new ArrayList<>();
        for (SectionGroup<ListTemplateItem> sg : groups) {
            titles.add(sg.group.getTitle());
        }

        groupTitles.postValue(titles);
    }

    @Override
    public void registerGroups(List<SectionGroup<ListTemplateItem>> groups) {
        super.registerGroups(groups);

        if (actionManager != null) {
            actionManager.setPendingTokenValue(getCurrentGroupId());
        }
    }

    /**
     * True only when online, the stored metadata of documentId says TemplateType.REDIRECTIONS and
     * the server version check passes; missing metadata counts as false. While true, loadItems
     * sends no request.
     */
    private boolean isRedirectionsEnabled() {
        final DocumentMetadata metadata =
                documentRepository.getDocumentMetadata(documentId);
        final boolean isRedirectionSubType = metadata != null &&
                metadata.getTemplateType() == TemplateType.REDIRECTIONS;
        return !networkMonitor.isOffline()
                && isRedirectionSubType
                && featureProvider.get().isUtahOrSanDiegoOrTokyo();
    }

    /**
     * Refreshes one group through the document repository on an IO thread, sending the screen
     * parameters, their server form, the document context and the current filter values; the
     * subscription is kept in disposables.
     */
    private void loadItems(String groupId, Boolean loadAll) {
        if (isRedirectionsEnabled()) {
            return;
        }
        // loadAll is false for paging and true after a filter change. Success needs no handling
        // here; errors are logged.
        disposables.add(
                documentRepository.refreshGroup(
                        groupId,
                        documentId2,
                        params,
                        parameterData,
                        getServerParamValues(),
                        documentContext,
                        paramValues,
                        loadAll,
                        contextId
                )
                .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    () -> doNothing(),
                        Logger2::error));
    }

    /**
     * Flattens every group's items in group order; groups of 3 and 2 items give a list of 5, with
     * the first group's items first.
     */
    private List<ListTemplateItem> collectItems() {
        final List<ListTemplateItem> result = new ArrayList<>();
        for (SectionGroup<ListTemplateItem> sg : groups) {
            result.addAll(sg.group.getItems());
        }
        return result;
    }

    /**
     * Returns a new list of the template's item views, empty when no list template is loaded.
     */
    private List<ItemView> collectItemViews() {
        final List<ItemView> itemViews = new ArrayList<>();
        final SGVTemplateModel model = getListTemplateModel();
        if (model != null) {
            itemViews.addAll(model.getItemViews());
        }
        return itemViews;
    }

    /**
     * Starts one detail request per group, each with the current selectedIndex and query. Every
     * result overwrites the selection fields in applyResult on the main thread, so the last one to
     * arrive wins.
     */
    private void fetchItemDetails(String query) {
        for (SectionGroup<ListTemplateItem> sg : groups) {
            disposables.add(
                    itemRepository.fetchDetails(
                            sg.group.getId(),
                            documentId2,
                            params,
                            parameterData,
                            getServerParamValues(),
                            documentContext,
                            paramValues,
                            selectedIndex,
                            query
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applyResult, this::onError2));
        }
    }

    /**
     * One full fetch through the paginator, with refreshDocument2 as its callback; both the
     * subscription and the results run on the main thread.
     */
    private void fetchAllItems() {
        disposables.add(
            itemRepository.fetchAll(this::refreshDocument2)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applyResult, this::onError2)
        );
    }

    /**
     * Only stores the pill flag and text; postSelection is what publishes them.
     */
    private void applyResult(RefreshStaleListResult result) {
        hasSelection = result.getShowRefreshPill();
        selectedId = result.getRefreshPillText();
    }

    /**
     * Fetches details only when no filter values are set and at least one group exists.
     */
    private void fetchIfEmpty(String query) {
        if (!paramValues.isEmpty()
                || groups.isEmpty()) return;

        fetchItemDetails(query);
    }

    /**
     * Shared reload after a filter change. Offline with no internet it only flags the offline
     * message, and with no groups it does nothing. Otherwise it switches auto load on and stores
     * paramFilters. An already filtered current group is then made visible, and any other current
     * group is loaded in full through loadItems.
     */
    protected void applyFilters(List<? extends ParamValue<?>> paramFilters) {
        if (networkMonitor.isOffline()
                && !router.hasInternet()) {
            offlineMessage.markChanged();
            return;
        }

        if (groups.isEmpty()) return;

        setAutoLoad(true);

        // Stored before the current-group check, so the values are kept for the next load even
        // when no group is current.
        paramValues = paramFilters;

        final SectionGroup<ListTemplateItem> current = getCurrentGroup();
        if (current == null) return;

        final String groupId = current.group.getId();

        if (isGroupFiltered(currentGroupIndex)) {
            onGroupVisibilityChanged(currentGroupIndex, true);
            return;
        }
        loadItems(groupId, true);
    }

    // The screen's parameter values in server form; null while the screen has none.
    protected List<ServerParamValue<?>> getServerParamValues() {
        if (params == null || params.isEmpty()) return null;
        // The converter receives a fresh list with the same elements, not params itself.
        return writeBackBodyBuilder.convertAll(new ArrayList<>(params));
    }

    // Loads the document again through the base loader; showLoading shows the spinner at once.
    private void loadDocument(boolean showLoading) {
        setRefreshPending(showLoading);
        super.refreshDocument();
    }

    LiveData<ListContent> getUiState() {
        return uiState;
    }

    public Parcelable getListState() {
        return listState;
    }

    LiveData<ListTemplateItem> getItemEvents() {
        return itemEvents;
    }

    @Override
    protected boolean isTemplateValid(TemplateModel model) {
        return model instanceof ListTemplateModel;
    }

    public LiveData<List<String>> getGroupTitles() {
        return groupTitles;
    }

    public BooleanLiveData getItemPager() {
        return itemPager;
    }

    public BooleanLiveData isLoading() {
        return loadingState;
    }

    public MediatorLiveData<Boolean> isRefreshEnabled() {
        return refreshEnabled;
    }

    /**
     * Returns the content visibility flag, which starts out true.
     */
    public BooleanLiveData hasFooter() {
        return contentVisible;
    }

    /**
     * Forwards the base class's action-enabled LiveData.
     */
    public MutableLiveData<Boolean> isVisibleSection() {
        return getActionEnabledLiveData();
    }

    /**
     * Returns the same LiveData as isLoading.
     */
    public BooleanLiveData isBusy() {
        return loadingState;
    }

    public LiveData<DocumentUpdateResult> getResult() {
        return getResultLiveData();
    }

    public boolean isEmptyList() {
        return items.isEmpty();
    }

    public LiveData<String> getSubtitle() {
        return getDocumentTitleLiveData();
    }

    /**
     * Returns null when there are no groups; otherwise currentGroupIndex must lie within groups,
     * or get throws IndexOutOfBoundsException.
     */
    String getCurrentGroupId() {
        if (groups.isEmpty()) return null;

        return groups.get(currentGroupIndex).getGroupId();
    }

    String getCurrentGroupName() {
        if (groups.isEmpty()) return null;

        return groups.get(currentGroupIndex).getGroupTitle();
    }

    public LiveData<String> getTitleLiveData2() {
        return titleLiveData;
    }

    // Completion callback for group loads; nothing to do on success.
    private static void doNothing() throws Throwable {}

    /**
     * Reload used by tryRefresh and handed to the paginator as a callback. Cached URL models are
     * cleared unless the screen is deferred. Without a favorite it reloads through
     * refreshDocument, which resets the selection; with a favorite it reloads through
     * loadDocument(true), which shows the spinner. It returns Unit for the Kotlin callback.
     */
    private Unit refreshDocument2() {
        if (!deferred) {
            documentRepository.clearUrlModels();
        }

        if (getFavoriteId() == null) {
            refreshDocument();
        } else {
            loadDocument(true);
        }

        return Unit.INSTANCE;
    }
}
