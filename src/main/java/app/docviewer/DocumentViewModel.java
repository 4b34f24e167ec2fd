/*
 * Keeps the state of one open document: its id, parameters and context, a lazy loader for the full
 * network document, and LiveData for the title, loading, empty state, network state and refresh
 * results. loadDocument is the main entry point. When the id, params or context change, it
 * detaches observers keyed by the old values, stores the new ones, builds a ResultLoader around
 * createDocumentRequest and reattaches the template and refresh-result observers. refreshDocument
 * later runs that loader, and handleDocumentResponse turns the result into a template, a title and
 * loading flags. dispose, which onCleared calls, removes the observers added with observeForever.
 */
package app.docviewer;

import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.actions.ButtonEventResolver;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.DocumentUpdateResult;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.core2.ServiceNowManager;
import app.document.DocumentTemplateViewModel;
import app.livedata.BooleanLiveData;
import app.livedata.ChangeTracker;
import app.livedata.ResultLoader;
import refresh2.RefreshContract;
import app.request.RequestResult;
import app.res.OfflineModeManager;
import app.res.ResourceIds3;
import app.screen.refresh.Preferences;
import app.upload2.CleartextPolicy;
import app.upload3.AttachmentFeatureGate;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.params.ParamValueUtils;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.bodies.QueryParameters;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.SGFilterResponse;

import app.status.RequestState;
import app.status.RequestStatus;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class DocumentViewModel extends DocumentTemplateViewModel {
    /**
     * Forwards repository refresh results into resultLiveData. It is null whenever no observer is
     * registered, for example when client refresh was enabled at load time.
     */
    private Observer<DocumentUpdateResult> resultObserver;
    /**
     * The same instance is passed both to subscribe and to unsubscribe, so the repository gets a
     * matching reference when fetchDocument detaches it.
     */
    private final Observer<TemplateModel> templateObserver = this::setTemplate;
    /**
     * True while a request is in flight. The postLoading override uses it to hold the base loading
     * flag at false.
     */
    public final BooleanLiveData loadingState = new BooleanLiveData();
    /**
     * True when the document metadata has user-input param fields. getDefaultTitle uses it to
     * choose its text.
     */
    private final BooleanLiveData paramFields = new BooleanLiveData();
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> documentTitle = new MutableLiveData<>();

    protected final MediatorLiveData<Boolean> networkUnavailable = new MediatorLiveData<>();
    /**
     * Starts with an empty DocumentUpdateResult, so observers receive a value before any refresh
     * result arrives.
     */
    protected final MutableLiveData<DocumentUpdateResult> resultLiveData = new MutableLiveData<>(new DocumentUpdateResult());

    private final MutableLiveData<EmptyStateModel> emptyState = new MutableLiveData<>();
    protected final ChangeTracker offlineMessage = new ChangeTracker();
    private final MutableLiveData<Boolean> actionEnabled = new MutableLiveData<>(true);
    private final BooleanLiveData emptyStateVisible = new BooleanLiveData();

    /**
     * When true, loadDocument, setDocument and setAutoLoad also subscribe to the document's
     * template stream.
     */
    private boolean autoLoad = true;
    /**
     * One-shot flag: the next refreshDocument shows loading immediately instead of after the
     * delay, then clears it.
     */
    private boolean refreshPending = false;
    /**
     * One-shot flag: the next eligible refreshDocument returns without loading and resets it to
     * false.
     */
    private boolean skipLoad = false;
    /**
     * True after loadDocument and false after setDocument. onAllUploadsCompleted chooses between
     * refreshing and onNoDocument from it.
     */
    protected boolean documentSet;

    protected String documentId2;
    /**
     * The pending id, params and context are read only by initActionManager, and only when
     * documentId2 is empty.
     */
    protected String pendingDocumentId;
    protected List<? extends ParamValue<?>> params, pendingParams;
    protected ParameterData parameterData;
    protected QueryParameters queryParameters;
    protected String documentContext, pendingContext;
    protected String addAttachmentActionId;
    private String statusText = "";

    protected final javax.inject.Provider<AppseeAnalytics> analyticsProvider;
    protected final javax.inject.Provider<ServerPropertiesPreferences> configProvider;
    protected final ChartReportRepository chartNavigator;
    protected final FavoritesManager navigator;
    protected final javax.inject.Provider<EmptyStateCache> emptyStateProvider;

    /**
     * Kept in a field so removeDocumentObserver can detach the exact instance registered in the
     * constructor.
     */
    private final Observer<TemplateModel> documentObserver;
    /**
     * Replaced by loadDocument on each key change. refreshDocument does nothing while it is null.
     */
    protected ResultLoader<FullDocumentNetworkModel> documentResource;
    private ResultLoader<SGFilterResponse> filtersResource;

    public DocumentViewModel(
            Application application, DocumentRepository documentRepository,
            ServiceNowManager manager,
            OfflineModeManager offlineModeManager, LinkManager linkManager,
            javax.inject.Provider<AppseeAnalytics> analyticsProvider,
            javax.inject.Provider<ServerPropertiesPreferences> configProvider,
            ChartReportRepository chartReportRepository,
            FavoritesManager navigator,
            javax.inject.Provider<EmptyStateCache> emptyStateProvider,
            RefreshContract refreshContract,
            Preferences preferences,
            AttachmentFeatureGate featureGate,
            ButtonEventResolver buttonEventResolver,
            PendingResultStore pendingResultStore
    ) {
        super(application, documentRepository, manager,
                offlineModeManager, linkManager, refreshContract,
                configProvider, preferences, featureGate, buttonEventResolver,
                pendingResultStore);
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
        this.chartNavigator = chartReportRepository;
        this.navigator = navigator;
        this.emptyStateProvider = emptyStateProvider;
        // Gives the title an initial value before any document is loaded.
        updateTitle();
        documentObserver = this::onTemplateChanged;
        // observeForever has no lifecycle owner, so this observer stays attached until
        // removeDocumentObserver runs.
        templateLiveData.observeForever(documentObserver);
    }

    /**
     * Detaches templateObserver from the repository stream keyed by the current id, params,
     * parameter data and context. The keys must match those used in observeDocument, so callers
     * run this before overwriting those fields. Nothing happens for an empty id.
     */
    private void fetchDocument() {
        if (!TextUtils.isEmpty(documentId2)) {
            documentRepository.removeTemplateObserver(documentId2, params, parameterData, documentContext, templateObserver);
        }
    }

    /**
     * Prefers the server-configured no-data label. It falls back to getDefaultTitle when the
     * config or the label is missing or empty, and uses postValue so the value is delivered on the
     * main thread.
     */
    private void updateTitle() {
        if (configProvider.get() != null) {
            String s = configProvider.get().getUiNoDataAvailableLabel();
            if (TextUtils.isEmpty(s)) s = getDefaultTitle();
            title.postValue(s);
        } else {
            title.postValue(getDefaultTitle());
        }
    }

    /**
     * Null responses are ignored. On error, a non-empty status message replaces the title;
     * otherwise the default title is restored. On success, a template found in data.content is
     * applied. Every non-null case ends by passing to postLoading whether the template is empty,
     * and the override masks that while a request is loading.
     */
    protected void handleDocumentResponse(RequestResult<FullDocumentNetworkModel> response) {
        if (response != null) {
            RequestStatus status = response.getStatus();
            // Mirrors the request state. Only LOADING sets it to true.
            loadingState.setValue(status.getState() == RequestState.LOADING);
            if (response.isError()) {
                String message = status.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    title.postValue(message);
                } else {
                    updateTitle();
                }
                postLoading(isTemplateEmpty());
            } else {
                FullDocumentNetworkModel documentFullModel = response.getData();
                boolean handled = false;
                if (documentFullModel != null) {
                    FullDocumentNetworkModel.Content content = documentFullModel.getContent();
                    if (content != null) {
                        TemplateModel template = content.getTemplate();
                        if (template != null) {
                            setTemplate(template);
                            postLoading(isTemplateEmpty());
                            handled = true;
                        }
                    }
                }
                // Success without data, content or template still updates the loading flag, so the
                // screen reflects the current template state.
                if (!handled) {
                    postLoading(isTemplateEmpty());
                }
            }
        }
    }

    protected void refreshActions() {
        if (actionManager != null) actionManager.setCurrentDocumentParams(documentId2, params, documentContext);
    }

    /**
     * loadingState follows LOADING, and postBusy receives true only for ERROR. Server filters go
     * to the onServerFilters hook, which is empty here and can be overridden by subclasses.
     */
    protected void handleFiltersResponse(RequestResult<SGFilterResponse> response) {
        if (response != null) {
            RequestStatus status = response.getStatus();
            loadingState.setValue(status.getState() == RequestState.LOADING);
            postBusy(status.getState() == RequestState.ERROR);
            SGFilterResponse filterResponse = response.getData();
            if (filterResponse != null) {
                ServerFilters serverFilters = filterResponse.getServerFilters();
                if (serverFilters != null) onServerFilters(serverFilters);
            }
        }
    }

    protected void onServerFilters(ServerFilters filters) {
    }

    protected void onNoDocument() {
    }

    /**
     * Removes all three observers this class adds with observeForever: the template-title
     * observer, the repository template observer and the refresh-result observer.
     */
    public void dispose() {
        removeDocumentObserver();
        fetchDocument();
        documentRepository.removeUpdateResultObserver(documentId2, resultObserver);
    }

    /**
     * Passes true only when no request is in flight and the caller asked for true. For example,
     * loading=true while loadingState is true yields false.
     */
    @Override
    protected void postLoading(boolean loading) {
        super.postLoading(!loadingState.isTrue() && loading);
    }

    public void removeDocumentObserver() {
        if (documentObserver != null) {
            templateLiveData.removeObserver(documentObserver);
        }
    }

    public void setSkipLoad(boolean value) {
        skipLoad = value;
    }

    /**
     * Runs only when the device is online or isCleartextBlocked returns true; otherwise it marks
     * offlineMessage changed. With refreshPending set, loadingState becomes true immediately.
     * Otherwise a 1500 ms timer on the main thread sets it later.
     */
    public void refreshDocument() {
        if (connectivity.isOnline() || CleartextPolicy.isCleartextBlocked(getApplication())) {
            // Without a loader, meaning loadDocument has not run, there is nothing to refresh.
            if (documentResource == null) return;
            if (skipLoad) {
                skipLoad = false;
                return;
            }
            // Clears the base loading flag unconditionally before a new load starts.
            postLoading(false);
            if (refreshPending) {
                refreshPending = false;
                loadingState.setValue(true);
                documentResource.load(this::onDocumentLoaded);
            } else {
                // shows the loading state only if the request takes longer than the delay
                io.reactivex.rxjava3.disposables.Disposable timerTask = io.reactivex.rxjava3.core.Completable.timer(1500L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::startLoading, DocumentViewModel::ignoreError);

                // The callback disposes the timer first, so startLoading cannot fire after a
                // result that arrived within 1.5 s. It then clears loadingState and handles the
                // response.
                documentResource.load(result -> onDocumentLoadedAfterDelay(timerTask, result));
            }
        } else {
            offlineMessage.markChanged();
        }
    }

    public void clearBookmarkFlag() {
        documentRepository.postLoading(false);
    }

    /**
     * Publishes the id only when metadata exists and its template type is CHART. Any other id is
     * ignored.
     */
    public void openChartDocument(String documentId) {
        DocumentMetadata md = documentRepository.getDocumentMetadata(documentId);
        if (md != null && md.getTemplateType() == TemplateType.CHART) {
            chartNavigator.publishDocumentId(documentId);
        }
    }

    public void setStatusText(String value) {
        statusText = value;
    }

    public void setDocumentContext(String value) {
        documentContext = value;
    }

    public void setAddAttachmentActionId(String value) {
        addAttachmentActionId = value;
    }

    public void setDocumentId2(String value) {
        documentId2 = value;
    }

    public void setActionEnabled(boolean enabled) {
        actionEnabled.setValue(enabled);
    }

    public void setRefreshPending(boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    /**
     * Switching on subscribes to the current document's template stream, and switching off
     * detaches it under the current keys.
     */
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        if (autoLoad) observeDocument();
        else fetchDocument();
    }

    public void setSourceId(String value) {
        contextType = value;
    }

    /**
     * Reads the current id, params, parameter data, query parameters, context and contextType on
     * every call, so a loader created earlier picks up later changes to these fields.
     */
    public Single<FullDocumentNetworkModel> createDocumentRequest() {
        return documentRepository.fetchDocumentForMode(documentId2, params, parameterData, queryParameters, documentContext, contextType);
    }

    /**
     * Sets the flag, then always removes the offline source before optionally re-adding it.
     * MediatorLiveData rejects re-adding a source with a different observer, and each method
     * reference here is a new observer. With false, the flag stays false whatever the
     * connectivity.
     */
    protected void bindNetworkState(boolean value) {
        networkUnavailable.setValue(value);
        networkUnavailable.removeSource(connectivity.offlineStateLiveData());
        if (value) {
            networkUnavailable.addSource(connectivity.offlineStateLiveData(), this::onNetworkStateChanged);
        }
    }

    public String getStatusText() {
        return statusText;
    }

    protected boolean isTemplateObservable() {
        return true;
    }

    /**
     * Subscribes templateObserver to the repository stream keyed by the current id, params,
     * parameter data and context. isTemplateObservable lets subclasses change the last argument.
     */
    private void observeDocument() {
        if (!TextUtils.isEmpty(documentId2)) {
            documentRepository.getTemplateLiveData(documentId2, params, parameterData, documentContext, isTemplateObservable()).observeForever(templateObserver);
        }
    }

    private static void ignoreError(Throwable throwable) throws Throwable {

    }

    private void startLoading() throws Throwable {
        loadingState.setValue(true);
    }

    private void onDocumentLoadedAfterDelay(io.reactivex.rxjava3.disposables.Disposable timerTask, RequestResult<FullDocumentNetworkModel> response) {
        timerTask.dispose();
        loadingState.setValue(false);
        handleDocumentResponse(response);
    }

    private void onDocumentLoaded(RequestResult<FullDocumentNetworkModel> response) {
        loadingState.setValue(false);
        handleDocumentResponse(response);
    }

    private void onNetworkStateChanged(Boolean isOffline) {
        if (isOffline != null) networkUnavailable.setValue(isOffline);
    }

    /**
     * Reads the title through getTemplate rather than from the argument. It posts only when the
     * title differs from the current one, so the same title is not emitted twice.
     */
    private void onTemplateChanged(TemplateModel templateModel) {
        if (templateModel != null && !Objects.equals(getTemplateTitle(), documentTitle.getValue())) {
            documentTitle.postValue(getTemplateTitle());
        }
    }

    /**
     * Asks the user to select values when the document has user-input params; otherwise it shows
     * the no-data text.
     */
    protected String getDefaultTitle() {
        return this.paramFields.isTrue() ?
                getApplication().getString(ResourceIds3.doc_please_select_values) :
                getApplication().getString(ResourceIds3.report_no_data_available);
    }

    /**
     * Does nothing for an empty id or a missing cache. A changed model is posted, with visibility
     * true only if it is non-null and not empty. An unchanged model sets visibility from non-null
     * alone.
     */
    protected void updateEmptyState(String documentId) {
        EmptyStateCache emptyStateCache = emptyStateProvider.get();
        if (!TextUtils.isEmpty(documentId) && emptyStateCache != null) {
            EmptyStateModel emptyStateModel = emptyStateCache.getEmptyState(documentId);
            if (!Objects.equals(emptyStateModel, emptyState.getValue())) {
                emptyState.postValue(emptyStateModel);
                emptyStateVisible.postValue(emptyStateModel != null && !emptyStateModel.isEmpty());
            } else {
                emptyStateVisible.postValue(emptyStateModel != null);
            }
        }
    }

    public DocumentMetadata getDocumentMetadata() {
        return documentRepository.getDocumentMetadata(documentId2);
    }

    public String getDocumentName() {
        DocumentMetadata metadata = getDocumentMetadata();
        return metadata != null ? metadata.getName() : null;
    }

    /**
     *
     * @return the document parameters
     */
    public List<? extends ParamValue<?>> getParams() {
        return params;
    }

    /**
     * Returns null until loadDocument has created a loader. Each call builds a separate mapped
     * LiveData over the loader's results.
     */
    LiveData<RequestStatus> getDocumentStateLiveData() {
        return documentResource != null ? Transformations.map(documentResource.getLiveData(), RequestResult::getStatus) : null;
    }

    public MutableLiveData<EmptyStateModel> getEmptyStateLiveData() {
        return emptyState;
    }

    public LiveData<String> getTitleLiveData() {
        return title;
    }

    public BooleanLiveData getRequestQueue() {
        return loadingEvent;
    }

    public BooleanLiveData getEmptyStateVisible() {
        return emptyStateVisible;
    }

    public MutableLiveData<Boolean> getActionEnabledLiveData() {
        return actionEnabled;
    }

    public MediatorLiveData<Boolean> getNetworkUnavailableLiveData() {
        return networkUnavailable;
    }

    public LiveData<Boolean> getRefreshLiveData() {
        return documentRepository.getLoadingState();
    }

    public LiveData<DocumentUpdateResult> getResultLiveData() {
        return resultLiveData;
    }

    public String getSourceId() {
        return contextType;
    }

    /**
     * Returns contextId, not documentContext. loadDocument and setDocument default contextId to
     * the document id when none is given.
     */
    public String getDocumentContext() {
        return contextId;
    }

    public String getTemplateTitle() {
        TemplateModel template = getTemplate();
        return template != null ? template.getTitle() : null;
    }

    /**
     * The current document takes precedence. The pending one from setPendingDocument is used only
     * when no current id exists, so actions can target a document named before it is loaded.
     */
    @Override
    public void initActionManager(Fragment fragment, String screenKey) {
        super.initActionManager(fragment, screenKey);
        if (!TextUtils.isEmpty(documentId2)) {
            actionManager.setCurrentDocumentParams(documentId2, params, documentContext);
        } else if (!TextUtils.isEmpty(pendingDocumentId)) {
            actionManager.setCurrentDocumentParams(pendingDocumentId, pendingParams, pendingContext);
        }
    }

    public MutableLiveData<String> getDocumentTitleLiveData() {
        return documentTitle;
    }

    public ChangeTracker getOfflineMessage() {
        return offlineMessage;
    }

    public void openRedirection(Redirection r) {
        actionManager.openRedirectionSimple(r, getDocumentContext(), getSourceId());
    }

    /**
     * Replaces any earlier filters loader and starts loading at once. Results go to
     * handleFiltersResponse.
     */
    public void observeFilters(String sourceId) {
        filtersResource = documentRepository.fetchServerFiltersLazy(sourceId);
        filtersResource.load(this::handleFiltersResponse);
    }

    /**
     * contextId is assigned before the empty-id check, so even an ignored call changes it. changed
     * compares the id, the params with equals, and the context. parameterData is not part of the
     * comparison and is stored only when changed is true.
     */
    public void loadDocument(String documentId, List<? extends ParamValue<?>> params, ParameterData parameterData,
                             String documentContext, String contextId, boolean networkState) {
        this.contextId = contextId != null ? contextId : documentId;
        if (TextUtils.isEmpty(documentId)) return;
        boolean changed = !TextUtils.equals(documentId2, documentId) || !Objects.equals(this.params, params)
                || !TextUtils.equals(this.documentContext, documentContext);
        if (changed) {
            // detach observers registered under the current keys before they are overwritten
            fetchDocument();
            if (resultObserver != null) {
                documentRepository.removeUpdateResultObserver(documentId2, resultObserver);
                resultObserver = null;
            }
        }
        // Assigned after fetchDocument has used the old context to detach the observer.
        this.documentContext = documentContext;
        documentSet = true;
        bindNetworkState(networkState);
        DocumentMetadata md = documentRepository.getDocumentMetadata(documentId);
        // paramFields is set before updateTitle, so the default title already reflects whether the
        // new document has user-input params.
        paramFields.setValue(ParamValueUtils.hasUserSourceInput(md != null ? md.getParamFields() : null));
        updateTitle();
        // A new loader and observers are created only when the id, params or context change. A repeat call
        // with the same values only refreshes the title and network binding.
        if (changed) {
            documentId2 = documentId;
            this.params = params;
            this.parameterData = parameterData;
            // create a new document resource
            documentResource = new ResultLoader<>(this::createDocumentRequest);
            if (autoLoad) observeDocument();
            // The refresh-result observer is attached only while client refresh is not enabled.
            // resultObserver may therefore stay null at dispose.
            if (!documentStore.isRefreshEnabled()) {
                // Each refresh result for this id is forwarded into resultLiveData with postValue.
                resultObserver = resultLiveData::postValue;
                documentRepository.getRefreshResults(documentId).observeForever(resultObserver);
            }
            // Pushes the new id, params and context to the action manager if one has been created.
            refreshActions();
        }
    }

    @Override
    protected void onCleared() {
        // Observers are detached before the base class clears its own state.
        dispose();
        super.onCleared();
    }

    @Override
    public void runAction(ActionModel a) {
        runActionFull(a, null, getDocumentContext(),
                getSourceId(), null, null, null,
                null, false, null, null);
    }

    public void setPendingDocument(String documentId, List<? extends ParamValue<?>> params, String documentContext) {
        pendingDocumentId = documentId;
        pendingParams = params;
        pendingContext = documentContext;
    }

    /**
     * Unlike loadDocument, this creates no loader and always resets parameterData and the network
     * binding. documentSet false makes finished uploads call onNoDocument instead of refreshing.
     */
    public void setDocument(String documentId, List<? extends ParamValue<?>> params, String documentContext, String contextId) {
        // Detaches under the old keys before they are overwritten.
        fetchDocument();
        documentId2 = documentId;
        this.params = params;
        parameterData = null;
        this.documentContext = documentContext;
        this.contextId = contextId != null ? contextId : documentId;
        documentSet = false;
        bindNetworkState(false);
        if (autoLoad) observeDocument();
    }

    public void applyDocumentFilter(String sourceId, String paramFieldName) {
        documentRepository.applyDefaultItems(documentId2, params, parameterData, documentContext, sourceId, paramFieldName);
    }

    @Override
    protected void onAllUploadsCompleted() {
        // Refreshes only documents set through loadDocument, since only that path creates the
        // loader refreshDocument needs.
        if (documentSet) refreshDocument();
        else onNoDocument();
    }
}
