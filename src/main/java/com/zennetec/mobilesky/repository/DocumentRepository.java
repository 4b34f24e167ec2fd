/*
 * Loads screen documents, server filters, group pages and refreshed items, either through the
 * online REST client or, when featureToggles reports offline mode, through the offline data
 * sources, and keeps the results where screens can observe them. Fetched documents go through
 * cacheFullDocument or cacheDocumentModel into cacheDocument, which stores them in documentCache,
 * stamps lastFetchTimes and posts the template to the matching templateLiveData entry. Write-back
 * actions return an AlertResponse that applyAlertResponse spreads into cache updates, group
 * patches, update messages and possibly a global refresh. Refreshed items patch cached SGV
 * templates and the section lists held in groupLiveData, while loadGroupPage and refreshGroup page
 * single groups. Exact lookups need a DocumentKey built from the same document id, params,
 * parameter data and request context that were used when writing; notifyTemplateChanged and
 * findBestMatchKey also fall back to matching on document id alone.
 */
package com.zennetec.mobilesky.repository;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.DocumentKey;
import com.zennetec.mobilesky.utils.DocumentParamsFactory;
import com.zennetec.sdk.analytics.AppScopeInfoResolver;
import com.zennetec.sdk.rest.bodies.QueryParameters;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.NoPermissionListItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.clp.AlpItemModel;
import com.zennetec.sdk.rest.models.clp.ItemFeed;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.GetItemSectionsItemsResponse;
import com.zennetec.sdk.rest.responces.PrefetchDocumentsResponse;
import com.zennetec.sdk.rest.responces.SGFilterResponse;

import app.injection3.ScreenDataMapper;
import app.injection3.ScreenData;

import app.request.WriteBackBodyBuilder;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;

import app.documents.DocumentRepository2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.barcode.sync.ParameterDocumentRepository;
import app.barcode.sync.OfflineSupportChecker;
import app.barcode.sync.DocumentUpdateResult;

import offline.OfflineSyncManager;
import offline.OfflineDocumentRepository;
import offline.DocumentRefresher;
import offline.OfflineActionController;
import offline.DocumentDataSource;

import app.core2.ServiceNowManager;
import app.core2.AuthFlow;

import app.di.factories3.PerformanceTraceRouter;

import app.res.OfflineModeManager;
import app.res.ResourceIds3;

import app.trace.metadata.FetchFavoriteScreenContentTrace;
import app.trace.metadata.FetchItemSectionsScreenContentTrace;
import app.trace.metadata.ScreenTypeMapper;
import app.trace.metadata.TraceBundleFactory;
import app.trace.metadata.ScreenTrace;
import app.trace.metadata.Trace2;

import app.misalio.MisaLioDocumentLoader;

import app.livedata.ResultLoader;
import app.livedata.SingleEventLiveData2;
import app.livedata.ChangeTracker;
import app.livedata.BooleanLiveData;

import refresh2.RefreshContract;

import app.upload2.JsonUtils;
import app.upload2.Timestamped;

import logging.Logger;


/**
 * Holds the per-session caches for screen documents, filters, metadata and group data, and
 * publishes changes through LiveData keyed by DocumentKey or document id. Most maps are plain
 * HashMaps; documentCache is a ConcurrentHashMap, and the maps that cacheDocument touches are
 * synchronized, because Rx callbacks write them from other threads while other code reads them.
 */
@SuppressLint("CheckResult")
public class DocumentRepository {

    javax.inject.Provider<AppScopeInfoResolver> appScopeInfoResolver;


    /**
     * isOffline() is read on each call, so the offline or online branch in the fetch and
     * write-back methods is chosen when that method runs, not when the repository is built.
     */
    private final OfflineModeManager featureToggles;
    /**
     * Supplies offline item sections for getSectionsResponse; handleWriteBackResponse also stops
     * before reloading affected documents when get() returns null.
     */
    private final javax.inject.Provider<OfflineSyncManager> sectionsProvider;
    /**
     * restorePending() is called after each offline write-back and by refreshAll;
     * onItemRefreshed() returns extra document ids that also receive the update message in
     * applyAlertResponse.
     */
    private final javax.inject.Provider<AlpRepository> alertRepository;
    /**
     * Offline write-back controller, resolved through get() on each writeBackAction call and
     * checked for null there.
     */
    private final javax.inject.Provider<OfflineActionController> writeBackRepository;
    /**
     * Traces are started in doOnSubscribe callbacks and recorded in doFinally callbacks, so each
     * start is paired with a record whether the request succeeds, fails or is disposed.
     */
    private final PerformanceTraceRouter eventDispatcher;
    private final ServiceNowManager clientProvider;
    /**
     * Resolves favorites by id and records that a favorite was used after a successful favorite
     * fetch.
     */
    private final FavoritesManager favoritesRepository;
    /**
     * Reloads a FullDocumentNetworkModel and maps SGV groups against item views; used after
     * write-backs, for refreshed items and for group pages.
     */
    private final javax.inject.Provider<MisaLioDocumentLoader> documentFetcher;
    /**
     * Builds every DocumentKey in this class from a document id, params, parameter data and
     * request context.
     */
    private final DocumentParamsFactory cacheKeyFactory;
    private final Resources resources;
    /**
     * Receives parameter documents and prefetched documents found while caching a document.
     */
    private final ParameterDocumentRepository cacheHelper;
    /**
     * When isRefreshEnabled() is true, an AlertResponse carrying a refresh message is not cached
     * by applyAlertResponse.
     */
    private final RefreshContract configuration;
    /**
     * Parses request-context strings into JSON objects; the RecordId field read from them decides
     * record matches in applyAlertResponse and findBestMatchKey.
     */
    private final javax.inject.Provider<WriteBackBodyBuilder> jsonProvider;
    /**
     * Offline document source used by fetchDocumentByScreen, by favorites that point into a parent
     * list screen and by reloads after offline write-backs.
     */
    private final javax.inject.Provider<OfflineDocumentRepository> templateProvider;
    /**
     * Offline source for a single refreshed item in fetchRefreshedItem.
     */
    private final javax.inject.Provider<DocumentRefresher> offlineDataSource;
    /**
     * Offline source of group pages; it returns raw JSON that parseSgvGroup turns into an
     * SGVGroup.
     */
    private final javax.inject.Provider<DocumentDataSource> groupDataProvider;
    /**
     * Receives the empty-state models of each cached document; a null instance makes
     * cacheEmptyStates skip them.
     */
    private final javax.inject.Provider<EmptyStateCache> emptyStateProvider;

    /**
     * Document metadata by document id, filled only by cacheEmbeddedDocuments; read by
     * fetchDocument for tracing and by handleRedirections to resolve destinations.
     */
    final Map<String, DocumentMetadata> documentMetadata = Collections.synchronizedMap(new HashMap<>());
    /**
     * Latest server filters by document id, written only on the online fetch path.
     */
    private final Map<String, ServerFilters> serverFilters = new HashMap<>();
    /**
     * Set to true after each non-null cacheEmbeddedDocuments call and back to false by clearAll.
     */
    private final BooleanLiveData metadataReady = new BooleanLiveData();
    /**
     * Action metadata by action id; entries with empty ids are never stored.
     */
    private final Map<String, ActionMetadataModel> actionMetadata = new HashMap<>();
    /**
     * Main document cache; apart from clearAll, entries are removed only by
     * removeUnobservedDocument, so the same document id can sit under several keys that differ in
     * params or context.
     */
    final Map<DocumentKey, FullDocumentNetworkModel> documentCache = new ConcurrentHashMap<>();
    /**
     * Created lazily by getTemplateLiveData and removed with the cached document once no observer
     * remains; notifyTemplateChanged posts into it.
     */
    private final Map<DocumentKey, MutableLiveData<TemplateModel>> templateLiveData = Collections.synchronizedMap(new HashMap<>());
    /**
     * Read by notifyServerFilters, which posts a document's filters only when an entry for that
     * document id exists here.
     */
    private final Map<String, MutableLiveData<ServerFilters>> serverFiltersLiveData = new HashMap<>();
    /**
     * Pending update text per document id; set by applyUpdateMessages, removed whenever that
     * document is cached again or clearUpdateMessage runs.
     */
    private final Map<String, String> updateMessages = Collections.synchronizedMap(new HashMap<>());
    /**
     * Per-document channel that carries the update text together with the refreshed item and
     * document of the AlertResponse that caused it.
     */
    private final Map<String, MutableLiveData<DocumentUpdateResult>> refreshResults = Collections.synchronizedMap(new HashMap<>());
    /**
     * Per-document single-event channels; notifyRefreshedItem posts each refreshed item to every
     * channel in this map.
     */
    private final Map<String, SingleEventLiveData2<RefreshedItem>> refreshSignals = new HashMap<>();
    /**
     * Marked changed by applyWriteBack for favorite form screens, in place of the normal cache
     * updates.
     */
    private final ChangeTracker favoriteScreenState = new ChangeTracker();
    /**
     * Carries form screens returned by a write-back; cacheDocument posts here only while something
     * observes it.
     */
    private final SingleEventLiveData2<FormScreenTemplateModel> formScreenSignal = new SingleEventLiveData2<>();
    /**
     * Posted by postLoading; refreshAll sets it to true.
     */
    private final MediatorLiveData<Boolean> loadingState = new MediatorLiveData<>();
    /**
     * Set by refreshAll and setRefreshing; only read back through isRefreshing.
     */
    private boolean refreshing;
    private final Set<UrlModel> urlModels = new HashSet<>();
    /**
     * Time of the last caching per key; fetchDocument serves from documentCache while this is at
     * most 500 ms old.
     */
    private final Map<DocumentKey, Long> lastFetchTimes = Collections.synchronizedMap(new HashMap<>());
    /**
     * Time a sections fetch started, keyed by the sections key; isStale allows a new fetch after
     * 10 seconds.
     */
    private final Map<String, Long> lastFetchTimesByDocId = new HashMap<>();
    /**
     * ScreenData per key, whose section items map (sectionId, documentId) pairs to item lists
     * patched by updateListGroups and applyRefreshedItemToGroups.
     */
    private final Map<String, MutableLiveData<ScreenData>> groupLiveData = new HashMap<>();

    /**
     * When canUseOffline() is true, removing a template observer can also evict the unobserved
     * document from the caches.
     */
    private final OfflineSupportChecker settings;

    /**
     * Only stores the dependencies; the Provider fields are resolved with get() at the point of
     * use, so those objects are looked up again on each call.
     */
    public DocumentRepository(
            ServiceNowManager clientProvider,
            OfflineModeManager featureToggles,
            javax.inject.Provider<OfflineSyncManager> sectionsProvider,
            javax.inject.Provider<AlpRepository> alertRepository,
            javax.inject.Provider<OfflineActionController> writeBackRepository,
            javax.inject.Provider<EmptyStateCache> emptyStateProvider,
            PerformanceTraceRouter eventDispatcher,
            FavoritesManager favoritesRepository,
            Resources resources,
            javax.inject.Provider<MisaLioDocumentLoader> documentFetcher,
            DocumentParamsFactory cacheKeyFactory,
            ParameterDocumentRepository cacheHelper,
            RefreshContract configuration,
            javax.inject.Provider<WriteBackBodyBuilder> jsonProvider,
            javax.inject.Provider<OfflineDocumentRepository> templateProvider,
            javax.inject.Provider<DocumentRefresher> offlineDataSource,
            javax.inject.Provider<DocumentDataSource> groupDataProvider,
            OfflineSupportChecker settings) {
        this.clientProvider = clientProvider;
        this.featureToggles = featureToggles;
        this.sectionsProvider = sectionsProvider;
        this.alertRepository = alertRepository;
        this.emptyStateProvider = emptyStateProvider;
        this.writeBackRepository = writeBackRepository;
        this.eventDispatcher = eventDispatcher;
        this.favoritesRepository = favoritesRepository;
        this.resources = resources;
        this.documentFetcher = documentFetcher;
        this.cacheKeyFactory = cacheKeyFactory;
        this.cacheHelper = cacheHelper;
        this.configuration = configuration;
        this.jsonProvider = jsonProvider;
        this.templateProvider = templateProvider;
        this.offlineDataSource = offlineDataSource;
        this.groupDataProvider = groupDataProvider;
        this.settings = settings;
    }

    /**
     * Evicts the document, its LiveData and its fetch time only if a LiveData exists for the key
     * and has no observers left; after that, fetchDocument finds no fetch time and goes to the
     * network again.
     */
    private void removeUnobservedDocument(
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext) {
        DocumentKey key = cacheKeyFactory.create(documentId, params, parameterData, requestContext);
        MutableLiveData<TemplateModel> liveData = templateLiveData.get(key);

        if (liveData != null && !liveData.hasObservers()) {
            templateLiveData.remove(key);
            documentCache.remove(key);
            lastFetchTimes.remove(key);
        }
    }

    /**
     * Returns false without any work when the sections key was fetched within the last 10 seconds
     * or no sync client exists; otherwise starts a fire-and-forget fetch and returns true before
     * it finishes. The fetch time is stamped when the subscription starts, so a second call during
     * a slow first fetch still returns false.
     */
    public boolean refreshItemsIfStale(String documentId, List<String> itemIds, String sectionsKey) {
        if (!isStale(sectionsKey)) return false;

        AuthFlow client = clientProvider.getSyncComponent();
        if (client == null) return false;

        // Item sections are fetched on the io scheduler, each feed document is reloaded and added
        // to the group LiveData, and the mapped ScreenData is dropped by ignoreScreenData because
        // the LiveData already holds the result.
        client.fetchItemSections(documentId, itemIds)
                .flatMap(response -> fetchItemSectionsAsync(sectionsKey, response))
                .map(new ScreenDataMapper(this, cacheHelper))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dispatchItemsFetch(sectionsKey, itemIds, disposable))
                .doFinally(this::dispatchIdle)
                .subscribe(DocumentRepository::ignoreScreenData, Logger::logException);

        return true;
    }

    /**
     * Adapter for flatMap; it only forwards to fetchItemSections.
     */
    private Single<GetItemSectionsItemsResponse> fetchItemSectionsAsync(
            String sectionsKey,
            GetItemSectionsItemsResponse response) throws Throwable {
        return fetchItemSections(sectionsKey, response);
    }

    /**
     * Adds one reloaded feed document to the ScreenData under the pair (section id, document id),
     * creating the group LiveData if needed. If the LiveData has no value yet, a ScreenData is
     * first built from the whole response with ScreenDataMapper. postValue is used because this
     * runs on an Rx callback thread.
     */
    private void cacheSectionItems(
            String sectionsKey,
            GetItemSectionsItemsResponse response,
            Pair<FullDocumentNetworkModel, ItemFeed> pair
    ) throws Throwable {
        MutableLiveData<ScreenData> data = getGroupLiveData(sectionsKey);

        ScreenData newScreenData = data.getValue();
        if (newScreenData == null) {
            newScreenData = new ScreenDataMapper(this, cacheHelper).apply(response);
        }

        newScreenData.putSection(new Pair<>(pair.second.getSectionId(), pair.first.getId()), pair.first);
        data.postValue(newScreenData);
    }

    /**
     * Adapter whose parameter order fits doOnSuccess; it caches with fromWriteBack false.
     */
    private void cacheDocumentFromAction(
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext,
            FullDocumentNetworkModel model
    ) throws Throwable {
        cacheFullDocument(model, params, parameterData, requestContext);
    }


    /**
     * The returned Single succeeds with the unchanged response; fetchItemFeeds starts the per-feed
     * reloads in their own subscription and does not wait for them unless they finish
     * synchronously.
     */
    public Single<GetItemSectionsItemsResponse> fetchItemSections(
            String sectionsKey,
            GetItemSectionsItemsResponse response) {
        return Single.create(emitter -> fetchItemFeeds(response, sectionsKey, emitter));
    }

    /**
     * Offline, filters come from the secure component and are neither stored nor traced. Online, a
     * successful response is stored and posted, errors are logged, and a trace runs from
     * subscription to termination. A missing client in either branch yields an error Single
     * instead of an exception.
     */
    private SingleSource fetchServerFilters(
            String documentId
    ) throws Throwable {

        if (featureToggles.isOffline()) {
            DocumentRepository2 scriptClient = clientProvider.getSecureComponent();
            if (scriptClient == null) {
                return Single.error(new Throwable("Unable to get MobileScriptClient"));
            }

            return scriptClient.getSgFilter(documentId);
        }

        AuthFlow client = clientProvider.getSyncComponent();
        if (client == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }

        // doOnSubscribe is placed after subscribeOn, so the trace starts on the subscribing thread
        // before the request moves to the io scheduler.
        return client.fetchServerFilters(documentId)
                .doOnSuccess(response -> storeServerFilters(documentId, response))
                .doOnError(Logger::logException)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> dispatchRefresh(documentId, disposable))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(this::dispatchServerFiltersComplete);
    }

    /**
     * Adapter for doOnSuccess that unwraps the filters from the response.
     */
    private void storeServerFilters(
            String documentId,
            SGFilterResponse response
    ) throws Throwable {
        storeFilters(documentId, response.getServerFilters());
    }

    /**
     * The put must come before notifyServerFilters, which reads the value back from the map.
     */
    private void storeFilters(
            String documentId,
            ServerFilters serverFilters1) {
        serverFilters.put(documentId, serverFilters1);
        notifyServerFilters(documentId);
    }

    /**
     * postValue lets this be called from the io thread the response arrives on.
     */
    private void notifyServerFilters(
            String documentId) {
        MutableLiveData<ServerFilters> liveData = serverFiltersLiveData.get(documentId);
        if (liveData != null) {
            liveData.postValue(serverFilters.get(documentId));
        }
    }

    /**
     * Falls back to an ordinary fetchDocumentForMode call with only the document id whenever the
     * favorite, its context, its record info, its document context or the parsed JSON is missing.
     * For a document context of {"RecordId":"r1","ParentScreenId":"p1"}, screen p1 is fetched from
     * the offline source and the embedded document of its list item r1 is returned. Any failure
     * there becomes a DocumentRequestException with the localized load-error text.
     */
    public Single<FullDocumentNetworkModel> fetchFavoriteDocument(
            String documentId,
            String favoriteId) {
        FavoriteModel favorite = favoritesRepository.findFavoriteById(favoriteId);

        if (favorite == null) return fetchDocumentForMode(documentId, null, null, null, null, null);

        FavoriteContext context = favorite.getFavoriteContext();

        if (context == null || context.getRecordInfo() == null) {
            return fetchDocumentForMode(documentId, null, null, null, null, null);
        }

        JsonElement documentContext = context.getDocumentContext();
        if (documentContext == null) return fetchDocumentForMode(documentId, null, null, null, null, null);

        // JsonElement.toString() gives the JSON text, which is parsed again through jsonProvider
        // so the same parsing rules as for request contexts apply.
        String curString = documentContext.toString();

        JsonObject jsonObject = toJsonObject(curString);

        if (jsonObject == null) return fetchDocumentForMode(documentId, null, null, null, null, null);

        String recordId = JsonUtils.getStringOrNull(jsonObject, "RecordId");
        String parentScreenId = JsonUtils.getStringOrNull(jsonObject, "ParentScreenId");

        if (recordId != null && parentScreenId != null) {
            // The favorite points at a record inside a list screen: load the parent screen and pick the embedded document
            return templateProvider.get()
                    .fetchDocument(parentScreenId, null, null, null, null)
                    .hide()
                    .map(model -> findEmbeddedDocument(recordId, model))
                    .onErrorResumeNext(this::toFavoriteRequestError)
                    .doOnError(error -> logFormFetchError(parentScreenId, error));
        }

        // If only one of RecordId and ParentScreenId is present, the favorite is loaded like a
        // normal document.
        return fetchDocumentForMode(documentId, null, null, null, null, null);
    }


    /**
     * Offline, the action goes to the offline controller with the current documentId; online, it
     * goes to the REST client with the redirection's destination document when one is set. For a
     * write-back on d1 that redirects to d2, the online call targets d2 and applyAlertResponse
     * later receives both d1 and d2, so both can get the update message. The subscription time is
     * kept and passed on as the timestamp for refreshed items.
     */
    public Single<AlertResponse> executeWriteBack(
            String documentId,
            List<? extends ParamValue<?>> params,
            String requestContext,
            int indentLevel,
            ActionManager.WriteBackAction action,
            boolean handleRefreshedItem) {
        AtomicLong time = new AtomicLong();

        // The re-auth token of the action is sent as the request id of the online call.
        String requestId = action.getReAuthToken();

        // The action's redirection is dereferenced without a check, so it must be non-null here.
        Redirection.Destination destination = action.getRedirection().getDestination();
        String targetDocumentId = documentId;
        if (destination != null && destination.getDocumentId() != null) {
            targetDocumentId = destination.getDocumentId();
        }


        Single<AlertResponse> single = featureToggles.isOffline() ? writeBackAction(
                documentId,
                params,
                action.getActionMetadata(),
                action.getParams(),
                action.getRequestContext(),
                action.getParameterData(),
                action.getRedirection(),
                action.getParameterDocumentProperties(),
                action.getOfflineDataSourceDocumentCacheKey()
        ) : executeAction(
                targetDocumentId,
                params,
                action.getActionMetadata(),
                action.getParams(),
                action.getDestinationDocParams(),
                indentLevel,
                action.getRequestContext(),
                action.getParameterData(),
                requestId);

        // A separate final copy is needed because targetDocumentId is reassigned above and lambdas
        // may capture only effectively final locals.
        String finalTargetDocumentId = targetDocumentId;
        return single.doOnSubscribe(disposable -> markFetchTime(time, disposable))
                .map(alertResponse -> applyWriteBack(action, documentId, params, requestContext, finalTargetDocumentId,
                        time, handleRefreshedItem, alertResponse));
    }

    /**
     * Records when the write-back was subscribed; applyWriteBack later reads this value as the
     * timestamp.
     */
    private static void markFetchTime(AtomicLong time, io.reactivex.rxjava3.disposables.Disposable disposable) throws Throwable {
        time.set(System.currentTimeMillis());
    }

    /**
     * Favorite form screens only mark favoriteScreenState as changed and skip every cache update;
     * all other actions go through applyAlertResponse. The response is returned unchanged in both
     * cases.
     */
    private AlertResponse applyWriteBack(
            ActionManager.WriteBackAction action,
            String documentId,
            List<? extends ParamValue<?>> params,
            String requestContext,
            String targetDocumentId,
            AtomicLong time,
            boolean handleRefreshedItem,
            AlertResponse alertResponse) throws Throwable {
        if (action.isFavoriteFormScreen()) {
            favoriteScreenState.markChanged();
        } else {
            applyAlertResponse(alertResponse, documentId, params, requestContext, action.getPreviousDocumentId(),
                    action.getPreviousAlpId(), targetDocumentId, time.get(), handleRefreshedItem);
        }
        return alertResponse;
    }

    /**
     * Offline write-back path: the controller returns the response with the ids of affected
     * documents, handleWriteBackResponse refreshes the caches from them, and restorePending runs
     * after each success.
     */
    private Single<AlertResponse> writeBackAction(
            String documentId,
            List<? extends ParamValue<?>> params,
            ActionMetadataModel actionMetadata,
            List<? extends ParamValue<?>> actionParams,
            String requestContext,
            ParameterData parameterData,
            Redirection redirection,
            ParameterDocumentProperties parameterDocumentProperties,
            String offlineDataSourceDocumentCacheKey) {
        OfflineActionController writeBackRepository1 = writeBackRepository.get();

        if (writeBackRepository1 == null) {
            return Single.error(new Throwable("Unable to get offline write back action repo"));
        }

        return writeBackRepository1.submitAction(
                        documentId, params, requestContext, actionMetadata,
                        actionParams, parameterData, redirection, parameterDocumentProperties,
                        offlineDataSourceDocumentCacheKey)
                .map(this::handleWriteBackResponse)
                .doOnSuccess(alertResponse -> refreshAfterWriteBack(alertResponse));
    }

    /**
     * Caches the returned document under a key with null params, parameter data and context, then
     * reloads each other affected document only if a key with those same null inputs is already
     * cached. For affected ids [d1, d2, d3] with response document d1 and only d2 cached that way,
     * d1 is skipped, d2 is reloaded from the offline source on the io scheduler, and d3 is only
     * logged. A null alertResponse is allowed and is returned as is.
     */
    AlertResponse handleWriteBackResponse(Pair<AlertResponse, List<String>> pair) {
        AlertResponse alertResponse = pair.first;
        List<String> affectedDocumentIds = pair.second;
        FullDocumentNetworkModel document = alertResponse != null ? alertResponse.getDocument() : null;

        if (document != null) {
            timber.log.Timber.d("Updating Document cache for %s from AlertResponse", document.getId());
            cacheFullDocument(document, null, null, null);
        }

        if (affectedDocumentIds == null) {
            return alertResponse;
        }
        if (sectionsProvider.get() == null) {
            return alertResponse;
        }

        // Reload every other affected document that is already cached
        for (String affectedDocumentId : affectedDocumentIds) {
            if (document != null && affectedDocumentId.equals(document.getId())) {
                continue;
            }
            // Matching the cache with null params means documents cached only under keys with
            // params or context are treated as not cached.
            if (documentCache.containsKey(cacheKeyFactory.create(affectedDocumentId, null, null, null))) {
                templateProvider.get().fetchDocument(affectedDocumentId, null, null, null, null)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .subscribe(model -> updateDocumentCache(affectedDocumentId, model), timber.log.Timber::e);
                continue;
            }
            timber.log.Timber.d("Document %s not already in cache; skipping", affectedDocumentId);
        }
        return alertResponse;
    }

    /**
     * The response is not used; the call only triggers alertRepository's pending restore.
     */
    private void refreshAfterWriteBack(AlertResponse alertResponse) throws Throwable {
        alertRepository.get().restorePending();
    }

    /**
     * Starts the action trace, keyed by the action id, when the online write-back is subscribed.
     */
    private void dispatchActionMetadata(
            ActionMetadataModel actionMetadata,
            io.reactivex.rxjava3.disposables.Disposable disposable
    ) throws Throwable {
        eventDispatcher.startTraceMetadata(TraceBundleFactory.INSTANCE.createApiActionMetadata(actionMetadata.getId()));
    }

    /**
     * Online write-back: the response's document, if any, is reloaded through documentFetcher
     * before the response reaches the caller, and the action trace spans the whole call.
     */
    private Single<AlertResponse> executeAction(
            String documentId, List<? extends ParamValue<?>> params, ActionMetadataModel actionMetadata,
            List<? extends ParamValue<?>> params2, List<? extends ParamValue<?>> params3, int indentLevel,
            String requestContext, ParameterData parameterData, String requestId) {
        AuthFlow client = clientProvider.getSyncComponent();
        if (client == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }

        return client.executeAction(documentId, params, actionMetadata.getId(), params2, params3, indentLevel,
                        requestContext, parameterData, requestId)
                .flatMap(alertResponse -> handleAlertResponse(alertResponse))
                .doOnSubscribe(disposable -> dispatchActionMetadata(actionMetadata, disposable))
                .doFinally(() -> dispatchActionComplete());
    }

    /**
     * Responses without a document pass through; otherwise the reloaded document replaces the
     * original inside the same AlertResponse instance.
     */
    private Single<AlertResponse> handleAlertResponse(AlertResponse alertResponse) {
        FullDocumentNetworkModel document = alertResponse.getDocument();
        if (document == null) {
            return Single.just(alertResponse);
        }
        return documentFetcher.get().reloadDocument(document).map(model -> attachDocument(alertResponse, model));
    }

    /**
     * Mutates and returns the same response so the map step keeps its identity.
     */
    private static AlertResponse attachDocument(AlertResponse alertResponse, FullDocumentNetworkModel model)
            throws Throwable {
        alertResponse.updateDocument(model);
        return alertResponse;
    }

    /**
     * Records the write-back trace in doFinally, so it is recorded on success, error or disposal.
     */
    private void dispatchActionComplete() throws Throwable {
        eventDispatcher.recordPerformanceTrace(Trace2.WriteBackActionTrace.INSTANCE);
    }


    /**
     * Spreads a write-back result over the caches. A list template replaces matching section lists
     * in all groups; a calendar template with matching default records refreshes those items,
     * applies update messages and returns early. Otherwise the document is cached unless refresh
     * is enabled and a refresh message is present. A refreshed item, when handled, patches
     * documents and groups and may trigger refreshAll; update messages are applied last.
     */
    public void applyAlertResponse(
            AlertResponse alertResponse,
            String documentId,
            List<? extends ParamValue<?>> params,
            String requestContext,
            String previousDocumentId,
            String previousAlpId,
            String targetDocumentId,
            long timestamp,
            boolean handleRefreshedItem
    ) {
        if (alertResponse == null) {
            return;
        }

        // A set so each document id gets the update message once even if it appears as previous,
        // current and target id; null ids are left out.
        HashSet<String> docIds = new HashSet<>();
        if (previousDocumentId != null) docIds.add(previousDocumentId);
        if (documentId != null) docIds.add(documentId);
        if (previousAlpId != null) docIds.add(previousAlpId);
        if (targetDocumentId != null) docIds.add(targetDocumentId);


        FullDocumentNetworkModel resultDoc = alertResponse.getDocument();
        if (resultDoc != null) {
            // getContent() is dereferenced without a check, so a document in a response must carry
            // content.
            TemplateModel model = resultDoc.getContent().getTemplate();
            if (model instanceof ListTemplateModel) {
                updateListGroups((ListTemplateModel) model);
            }

            if (model instanceof CalendarTemplateModel) {
                List<String> defaultRecordIds = alertResponse.getDocument().getDefaultRecordIds();
                if (defaultRecordIds != null && !defaultRecordIds.isEmpty()) {
                    // This early return skips caching the document and handling the refreshed
                    // item; only the calendar defaults and the update messages are applied.
                    if (applyCalendarDefaults(
                            (CalendarTemplateModel) model, defaultRecordIds, timestamp)) {
                        applyUpdateMessages(alertResponse, docIds);
                        return;
                    }
                }
            }

            // Form screens carry their own request context, which then decides the cache key
            // instead of the caller's context.
            String requestContextFromModel = model instanceof FormScreenTemplateModel
                    ? ((FormScreenTemplateModel) model).getRequestContext()
                    : requestContext;

            // Example: refresh enabled and refresh message "Updated" means the document is not
            // cached here; refresh disabled, or an empty message, caches it with fromWriteBack
            // true.
            if (!configuration.isRefreshEnabled() || TextUtils.isEmpty(alertResponse.getRefreshMessage())) {
                cacheDocumentModel(resultDoc, params, null, requestContextFromModel, true);
            }
        }

        RefreshedItem refreshedItem = alertResponse.getRefreshedItem();

        // Callers pass handleRefreshedItem false to keep the refreshed item out of the caches, the
        // groups and the global refresh.
        if (refreshedItem != null && handleRefreshedItem) {
            applyRefreshedItemToDocs(refreshedItem, timestamp);
            applyRefreshedItemToGroups(refreshedItem);
            docIds.addAll(alertRepository.get().onItemRefreshed(refreshedItem));

            CellsItem cellsItem = refreshedItem.getItem();

            // The id comes from the item itself when present, otherwise from the refreshed item's
            // own id field, which is the case for a removal without item.
            String itemId = cellsItem == null ? refreshedItem.getItemId() : cellsItem.getId();
            // True when the refreshed item is the record that the caller's request context points
            // at through its RecordId.
            boolean updatedCurrentItem = itemId != null && itemId.equals(getRecordId(requestContext));

            // Example: a changed cell that is not a ListTemplateItem causes a full refresh; a
            // removed list item that is not the current record does not.
            boolean shouldRefreshAll = !(cellsItem instanceof ListTemplateItem) && !refreshedItem.isRemoved();

            if (updatedCurrentItem || shouldRefreshAll) {
                refreshAll();

            }
        }

        applyUpdateMessages(alertResponse, docIds);
    }

    /**
     * Each default record id adds at most the first list item with that id, and each such item is
     * refreshed in the cached documents with the given timestamp. Example: ids [a, b] with items
     * [a, c] refresh only a and return true; no match returns false.
     */
    public boolean applyCalendarDefaults(
            CalendarTemplateModel calendarTemplateModel,
            List<String> defaultRecordIds,
            long timestamp) {
        List<ListTemplateItem> items = calendarTemplateModel.getItems();

        List<ListTemplateItem> defaultItems = new ArrayList<>();

        defaultRecordIds.forEach(id -> findMatchingItem(items, defaultItems, id));
        defaultItems.forEach(defaultItem ->
                refreshCalendarItem(calendarTemplateModel, timestamp, defaultItem));
        return !defaultItems.isEmpty();
    }

    /**
     * Does nothing when the response has no update text; otherwise stores the text for each
     * non-empty id and notifies its update channel together with the response.
     */
    public void applyUpdateMessages(
            AlertResponse alertResponse,
            HashSet<String> docIds
    ) {
        String updateText = alertResponse.getUpdateMessage();
        if (TextUtils.isEmpty(updateText)) return;

        for (String docId : docIds) {
            if (TextUtils.isEmpty(docId)) continue;

            updateMessages.put(docId, updateText);
            notifyUpdateMessage(docId, alertResponse);
        }
    }

    /**
     * Helper for forEach that appends the first matching item, if any, to defaultItems.
     */
    private static void findMatchingItem(
            List<ListTemplateItem> items,
            List<ListTemplateItem> defaultItems,
            String recordId) {
        items.stream()
                .filter(item -> matchesListItem(recordId, item))
                .findFirst()
                .ifPresent(defaultItems::add);
    }

    /**
     * recordId is the receiver of equals, so it must be non-null while the item id may be null.
     */
    private static boolean matchesListItem(
            String recordId,
            ListTemplateItem listTemplateItem) {
        return recordId.equals(listTemplateItem.getId());
    }


    /**
     * Wraps a calendar item in a RefreshedItem for the calendar's own document, marked as not
     * removed, and sends it through the normal refreshed-item path.
     */
    private void refreshCalendarItem(
            CalendarTemplateModel calendarTemplateModel,
            long timestamp,
            ListTemplateItem listTemplateItem) {
        String documentId = calendarTemplateModel.getId();
        RefreshedItem refreshedItem = new RefreshedItem(
                listTemplateItem.getId(),
                "groupId",
                documentId,
                listTemplateItem,
                false);
        applyRefreshedItemToDocs(refreshedItem, timestamp);
    }

    /**
     * Replaces, in every group LiveData, the section lists that belong to this template's document
     * with the template's current items.
     */
    public void updateListGroups(
            ListTemplateModel template) {
        List<ListTemplateItem> items = template.getItems();
        groupLiveData.values().forEach(data -> applyItemsToGroups(template, items, data));
    }

    /**
     * The one-element array works as a mutable flag inside the lambda; at most one postValue is
     * made per ScreenData, and none when no section matched.
     */
    private static void applyItemsToGroups(
            ListTemplateModel template,
            List<ListTemplateItem> items,
            MutableLiveData<ScreenData> data) {
        ScreenData screenData = data.getValue();
        if (screenData == null) return;

        boolean[] updated = {false};

        screenData.getSectionItems().entrySet()
                .forEach(entry -> replaceAlpItems(template, items, updated, entry));

        if (updated[0]) data.postValue(screenData);
    }

    /**
     * The second element of the section key is the document id, as set in cacheSectionItems;
     * setValue writes the new list into the ScreenData's map in place.
     */
    private static void replaceAlpItems(
            ListTemplateModel template,
            List<ListTemplateItem> items,
            boolean[] updated,
            Map.Entry<Pair<String, String>, List<AlpItemModel>> entry) {
        String docId = entry.getKey().second;
        if (template.getId().equals(docId)) {
            entry.setValue(items.stream()
                    .map(AlpItemModel::new)
                    .collect(Collectors.toList()));
            updated[0] = true;
        }
    }

    /**
     * Fetches each TO_DOCUMENT redirection whose destination has cached metadata; others and nulls
     * are skipped. Each fetch goes through fetchDocument, so it may be served from the 500 ms
     * cache, and is cached on success; cacheContentTemplates then follows embedded redirections of
     * form screens. Errors go to RxJava's default error consumer.
     */
    public void handleRedirections(
            List<Redirection> redirections
    ) {
        if (redirections == null) return;

        // Local alias used only for the method reference in subscribe.
        DocumentRepository repository = this;
        for (Redirection redirection : redirections) {
            if (redirection == null) continue;
            if (redirection.getType() != Redirection.RedirectionType.TO_DOCUMENT) continue;

            DocumentMetadata metadata = getDocumentMetadata(redirection.getDestinationDocumentId());
            if (metadata == null) continue;

            Single<FullDocumentNetworkModel> single = fetchDocument(
                    metadata.getId(),
                    redirection.getParams(metadata),
                    null,
                    null,
                    redirection.getRequestContext()
            );

            single.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .subscribe(repository::cacheContentTemplates, io.reactivex.rxjava3.internal.functions.Functions.ERROR_CONSUMER);
        }
    }

    /**
     * Loads one page of an SGV group, or the first page again when reset is true, and returns the
     * mapped group. Nothing is loaded and an empty Maybe is returned for a null group, a group
     * already loading, or, without reset, a group that cannot load more. When reset is true, the
     * group's items are cleared before the request and the page context is null; otherwise the
     * group's stored context continues paging. Items are mapped through documentFetcher with the
     * item views, and errors hand null to the group's pagination result.
     */
    public Maybe<SGVGroup<ListTemplateItem>> loadGroupPage(
            SGVGroup group,
            String documentId,
            List<? extends ParamValue<?>> params,
            List<ServerParamValue<?>> serverParams,
            ParameterData parameterData,
            String requestContext,
            List<? extends ParamValue<?>> groupParams,
            boolean reset,
            List<ItemView> itemViews,
            DocumentKey documentKey,
            FullDocumentNetworkModel documentModel,
            String requestId,
            QueryParameters queryParameters) {
        if (reset && (group == null || group.isLoading())) {
            return Maybe.empty();
        }

        if (!reset && (group == null || group.isLoading() || !group.isLoadable())) {
            return Maybe.empty();
        }

        // Read before resetState; it is only used when not resetting.
        String paginationContextString = group.getPaginationContextString();


        if (reset) {
            // This will force group to reset the pagination results to starting point
            group.resetState();
            group.updateItems(new ArrayList<>());
        }

        // Window size comes from the properties component, or 0 when that component is missing.
        group.setPaginationWindowSize(clientProvider.getPropertiesComponent() != null
                ? clientProvider.getPropertiesComponent().getPaginationWindowSize()
                : 0
        );

        MisaLioDocumentLoader loader = documentFetcher.get();
        String pageContext = reset ? null : paginationContextString;
        String groupId = group.getId();
        // An empty list of group params is sent as null.
        List<? extends ParamValue<?>> paramsOrNull = groupParams != null && !groupParams.isEmpty() ? groupParams : null;

        // fetchSgvGroup defers the offline or online choice to subscription time; the group is
        // marked loading on subscribe, wrapped into a list for the loader and unwrapped again
        // after mapping.
        return fetchSgvGroup(groupId, pageContext, documentId, serverParams, parameterData, requestContext,
                        paramsOrNull, requestId, queryParameters)
                .doOnSubscribe(disposable -> setGroupLoading(group, documentId, params, parameterData, requestContext, disposable))
                .map(DocumentRepository::wrapGroup)
                .flatMap(sgvGroups -> combineItems(loader, itemViews, sgvGroups))
                .map(DocumentRepository::firstGroup)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doFinally(() -> updateCachedGroupDocument(documentKey, documentModel, documentId, params, parameterData,
                        requestContext))
                .doOnError(error -> handleGroupError(group, documentId, params, parameterData, requestContext, error))
                .toMaybe();

    }

    /**
     * Observers of the document are notified only when setLoading() returns true.
     */
    private void setGroupLoading(
            SGVGroup group,
            String documentId, List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext,
            io.reactivex.rxjava3.disposables.Disposable disposable) throws Throwable {
        if (group.setLoading()) {
            notifyTemplateByKey(documentId, params, parameterData, requestContext);
        }
    }

    /**
     * Puts the document model back under its key and notifies observers. doFinally runs after the
     * downstream success callback, so in refreshGroup the group has already been updated by
     * updateGroupOnRefresh when this runs; it also runs after errors and disposal. Nothing happens
     * when the key or the model is null.
     */
    private void updateCachedGroupDocument(
            DocumentKey documentKey,
            FullDocumentNetworkModel documentModel,
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext) throws Throwable {
        timber.log.Timber.d("ClientRefresh: Updating FullDocumentNetworkModelToMap");
        if (documentKey != null && documentModel != null) {
            documentCache.put(documentKey, documentModel);
            notifyTemplateByKey(documentId, params, parameterData, requestContext);
        }
    }


    /**
     * documentFetcher maps lists of groups, so a single group is wrapped first.
     */
    private static List<SGVGroup<ListTemplateItem>> wrapGroup(
            SGVGroup<ListTemplateItem> sgvGroup) throws Throwable {
        return Arrays.<SGVGroup<ListTemplateItem>>asList(sgvGroup);
    }

    private static SingleSource<List<SGVGroup<ListTemplateItem>>> combineItems(
            MisaLioDocumentLoader loader,
            List<ItemView> itemViews,
            List<SGVGroup<ListTemplateItem>> sgvGroups)
            throws Throwable {
        return loader.loadListGroups(itemViews, sgvGroups);
    }

    /**
     * Assumes the loader returns at least one group, as it received exactly one.
     */
    private static SGVGroup<ListTemplateItem> firstGroup(
            List<SGVGroup<ListTemplateItem>> sgvGroups) throws Throwable {
        return sgvGroups.get(0);
    }

    /**
     * Online only; a missing client gives an error Single.
     */
    private Single<PrefetchDocumentsResponse> prefetchDocuments(
            List<Redirection> redirections) {
        AuthFlow client = clientProvider.getSyncComponent();
        if (client == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }
        return client.prefetchDocuments(redirections);
    }

    /**
     * Skips documents without content; only form-screen templates lead to further fetches.
     */
    private void cacheContentTemplates(
            FullDocumentNetworkModel documentModel) throws Throwable {
        if (documentModel == null || documentModel.getContent() == null) return;

        cacheFormScreenRedirections(documentModel.getContent().getTemplate());
    }

    /**
     * Non-form templates are ignored.
     */
    private void cacheFormScreenRedirections(TemplateModel template) {
        if (template instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formScreenTemplate = (FormScreenTemplateModel) template;
            List<Redirection> redirections = collectEmbeddedRedirections(formScreenTemplate);
            handleRedirections(redirections);
        }
    }

    /**
     * Returns redirections of embedded templates that have a redirection but no template yet. An
     * empty list is returned for a null template, a template with a segmented control or one
     * without embedded templates.
     */
    private List<Redirection> collectEmbeddedRedirections(
            FormScreenTemplateModel template
    ) {
        List<Redirection> redirections = new ArrayList<>();

        if (template == null) return redirections;

        if (template.getSegmentedControl() != null) return redirections;
        if (template.getEmbeddedTemplates() == null) return redirections;

        // Only embedded templates that still have to be loaded through their redirection
        for (EmbeddedTemplate embeddedTemplate : template.getEmbeddedTemplates()) {
            if (embeddedTemplate == null) continue;
            if (embeddedTemplate.getRedirection() == null) continue;
            if (embeddedTemplate.getTemplate() != null) continue;
            redirections.add(embeddedTemplate.getRedirection());
        }

        return redirections;
    }

    /**
     * Stores the prefetched documents together with the redirections that produced them.
     */
    private void storePrefetchResponse(
            PrefetchDocumentsResponse response
    ) throws Throwable {
        cacheHelper.addPrefetchedDocuments(response.getPrefetchDocumentRedirections(), response.getPrefetchDocuments());
    }

    /**
     * Null when online; offline it asks the sections provider.
     */
    public GetItemSectionsItemsResponse getSectionsResponse(String documentId) {
        if (!featureToggles.isOffline()) return null;
        return sectionsProvider.get().getItemSections(documentId);
    }

    /**
     * The supplier is evaluated by ResultLoader, and each evaluation builds a new deferred
     * request.
     */
    public ResultLoader<SGFilterResponse> fetchServerFiltersLazy(String documentId) {
        return new ResultLoader<>(
                () -> this.fetchServerFiltersStub(documentId)
        );
    }

    /**
     * Single.defer defers: fetchServerFilters runs again on each subscription, so the offline or
     * online choice is made at that time.
     */
    Single<SGFilterResponse> fetchServerFiltersLazyStub(String documentId) {
        return Single.defer(() -> this.fetchServerFilters(documentId));
    }

    /**
     * Online only; the request runs on the io scheduler and the result is delivered on the main
     * thread.
     */
    public Single<ScreenAlertResponseModel> fetchScreenAlert(
            ScreenAlertRedirectionModel screenAlertRedirectionModel
    ) {
        AuthFlow client = clientProvider.getSyncComponent();
        if (client == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }
        return client.fetchScreenAlert(screenAlertRedirectionModel)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }


    /**
     * Reloads each feed that carries a document and caches the result in the group LiveData, with
     * errors logged. The emitter succeeds with the response after this subscription starts,
     * without waiting for the reloads. An error from one reload ends the stream, so later feeds
     * are not cached.
     */
    private void fetchItemFeeds(
            GetItemSectionsItemsResponse getItemSectionsItemsResponse, String sectionsKey,
            SingleEmitter<GetItemSectionsItemsResponse> singleEmitter) throws Throwable {
        if (getItemSectionsItemsResponse.getItemFeeds() != null) {
            io.reactivex.rxjava3.core.Observable.fromIterable(getItemSectionsItemsResponse.getItemFeeds())
                    .filter(DocumentRepository::hasDocument1)
                    .flatMapSingle(this::resolveFeedDocument)
                    .subscribe(
                            pair -> this.cacheSectionItems(sectionsKey, getItemSectionsItemsResponse, pair),
                            Logger::logException
                    );
        }

        singleEmitter.onSuccess(getItemSectionsItemsResponse);
    }

    /**
     * Feeds without a document are left out before any reload.
     */
    private static boolean hasDocument1(ItemFeed itemFeed) throws Throwable {
        return itemFeed.getFullDocumentNetworkModel() != null;
    }

    /**
     * Adapter for flatMapSingle that reloads the feed's own document.
     */
    private Single<Pair<FullDocumentNetworkModel, ItemFeed>> resolveFeedDocument(ItemFeed itemFeed)
            throws Throwable {
        return mapFeedToModel(itemFeed, itemFeed.getFullDocumentNetworkModel());
    }

    /**
     * Offline, the document comes from the offline source by screen id; online, from
     * fetchDocument, which may return the cached copy and does not use screenId.
     */
    public Single<FullDocumentNetworkModel> fetchDocumentForMode(
            String documentId, List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            QueryParameters queryParameters,
            String requestContext,
            String screenId
    ) {

        if (featureToggles.isOffline()) {
            return fetchDocumentByScreen(documentId, params, parameterData, queryParameters, requestContext, screenId);
        } else {
            return fetchDocument(documentId, params, parameterData, queryParameters, requestContext);
        }
    }

    /**
     * Offline fetch: any error becomes a DocumentRequestException with the localized load-error
     * text, so the original cause does not reach the caller; the failure is logged with the
     * document id. On success the document is cached with the caller's parameter data, which the
     * offline fetch itself never receives.
     */
    private Single<FullDocumentNetworkModel> fetchDocumentByScreen(
            String documentId, List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            QueryParameters queryParameters,
            String requestContext,
            String screenId) {
        return templateProvider.get()
                .fetchDocument(
                        documentId,
                        params,
                        queryParameters,
                        requestContext,
                        screenId
                )
                .hide()
                .onErrorResumeNext(this::toRequestError)
                .doOnError(error -> logFetchError(documentId, error))
                .doOnSuccess(fullDocumentNetworkModel ->
                        cacheDocumentFromAction(params, parameterData, requestContext, fullDocumentNetworkModel));
    }

    /**
     * Online fetch with a short cache: if the key was cached within the last 500 ms and a document
     * is present, that copy is returned without a request. Example: cached at t=1000 ms, a call at
     * 1300 returns the copy and a call at 1600 hits the network. The client is checked before the
     * cache, so a missing client is an error even when a copy exists.
     */
    private Single<FullDocumentNetworkModel> fetchDocument(
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            QueryParameters queryParameters,
            String requestContext
    ) {
        DocumentMetadata documentMetadata = getDocumentMetadata(documentId);

        // URL templates skip the open-applet trace in dispatchEmptyFetch.
        boolean isUrlType = documentMetadata != null && documentMetadata.getTemplateType() == TemplateType.URL;

        AuthFlow client = clientProvider.getSyncComponent();

        if (client == null) return Single.error(new Throwable("Unable to get rest client"));


        DocumentKey documentKey = cacheKeyFactory.create(
                documentId,
                params,
                parameterData,
                requestContext
        );


        FullDocumentNetworkModel cachedDocument = documentCache.get(documentKey);
        if (!isFetchStale(documentId, params, parameterData, requestContext)) {
            if (cachedDocument != null) {
                return Single.just(cachedDocument);
            }
        }

        return client.fetchDocument(documentId, params, parameterData, queryParameters, requestContext)
                .doOnError(Logger::logException)
                .doOnSuccess(documentModel -> cacheFetchedDocument(params, parameterData, requestContext, documentModel))
                .doOnSubscribe(disposable -> dispatchDocumentMetadata(documentMetadata, documentId, disposable))
                .doFinally(() -> dispatchEmptyFetch(isUrlType));
    }


    /**
     * Records the open-applet trace after the fetch unless the document is a URL template.
     */
    private void dispatchEmptyFetch(
            boolean isUrlType
    ) throws Throwable {
        if (!isUrlType) {
            eventDispatcher.recordPerformanceTrace(Trace2.OpenAppletTrace.INSTANCE);
        }
    }


    /**
     * A fetch exactly 500 ms old still counts as fresh; only a strictly longer gap, or no recorded
     * time, is stale.
     */
    public boolean isFetchStale(
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext) {
        DocumentKey documentKey = cacheKeyFactory.create(
                documentId,
                params,
                parameterData,
                requestContext
        );

        Long time = lastFetchTimes.get(documentKey);

        // If no time is stored or the last fetch was more than 500ms ago, fetch stale is true
        return time == null || System.currentTimeMillis() - time > 500L;
    }

    /**
     * Caches outside the write-back path, so form screens are stored in documentCache rather than
     * posted to formScreenSignal.
     */
    public void cacheFullDocument(
            FullDocumentNetworkModel fullDocumentNetworkModel,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData, String requestContext) {
        cacheDocumentModel(fullDocumentNetworkModel, params, parameterData, requestContext, false);
    }

    /**
     * Adapter for doOnSuccess with the document as its last argument.
     */
    private void cacheFetchedDocument(
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext,
            FullDocumentNetworkModel fullDocumentNetworkModel
    ) throws Throwable {
        cacheFullDocument(fullDocumentNetworkModel, params, parameterData, requestContext);
    }


    /**
     * Missing metadata gives empty name and type to the metadata trace. A screen trace is
     * submitted only when the type maps to a ScreenTrace.
     */
    private void dispatchDocumentMetadata(
            DocumentMetadata documentMetadata,
            String documentId,
            io.reactivex.rxjava3.disposables.Disposable disposable) throws Throwable {

        String name = documentMetadata != null ? documentMetadata.getName() : "";
        String type = documentMetadata != null ? documentMetadata.getType() : "";

        eventDispatcher.startTraceMetadata(
                TraceBundleFactory.INSTANCE.createNamedDocumentMetadata(name, documentId, type));


        // getType() can return null even when metadata exists, so it is checked again.
        if (type != null) {

            ScreenTypeMapper.Companion companion = ScreenTypeMapper.Companion;

            ScreenTrace trace = companion.traceFor(type);

            if (trace != null) {
                eventDispatcher.submitTraceRequests(Arrays.asList(
                        TraceBundleFactory.INSTANCE.createScreenMetadata(companion.attributesOf(documentMetadata)),
                        TraceBundleFactory.INSTANCE.createCustomTraceBundle(trace, new HashMap<>())
                ));
            }
        }
    }

    /**
     * Requires a template; documents without one are ignored. It starts prefetches for the
     * template's prefetch redirections, stores empty states and parameter documents, chooses the
     * id to cache under, and calls cacheDocument. It then clears the update message for that id,
     * even if cacheDocument returned early.
     */
    public void cacheDocumentModel(FullDocumentNetworkModel fullDocumentNetworkModel,
            List<? extends ParamValue<?>> params, ParameterData parameterData, String targetContext,
            boolean fromWriteBack) {
        if (fullDocumentNetworkModel == null || fullDocumentNetworkModel.getTemplate() == null)
            return;

        List<Redirection> redirections = fullDocumentNetworkModel.getTemplate().getPrefetchDocumentRedirections();
        if (redirections != null && redirections.size() > 0) {
            // Subscribed without a scheduler, so the request starts on the calling thread; results
            // are stored and errors only logged.
            prefetchDocuments(redirections)
                    .subscribe(this::storePrefetchResponse, Logger::logException);
        }

        // getContent() is dereferenced without a check, so a document with a template must also
        // carry content.
        List<EmptyStateModel> emptyStates = fullDocumentNetworkModel.getContent().getEmptyStates();
        cacheEmptyStates(emptyStates);


        cacheTemplateParameters(fullDocumentNetworkModel);

        String docId;

        // The redirected id is used only offline, and only from the Utah release on (as DestinationFragmentFactory).
        // Otherwise the document id is used, falling back to the template id.
        if (featureToggles.isOffline()
                && fullDocumentNetworkModel.getRedirectedDocumentId() != null
                && clientProvider.getEnvironmentInfo().isUtahOrLater()) {
            docId = fullDocumentNetworkModel.getRedirectedDocumentId();
        } else if (fullDocumentNetworkModel.getId() != null) {
            docId = fullDocumentNetworkModel.getId();
        } else {
            // Reached when the document has no id; the template id then names the cache entry.
            docId = fullDocumentNetworkModel.getContent().getTemplate().getId();
        }

        cacheDocument(docId, params, parameterData, targetContext, fullDocumentNetworkModel, fromWriteBack);

        // A newly cached document replaces any pending update message for it, and observers
        // receive an empty result.
        updateMessages.remove(docId);
        notifyUpdateMessage(docId, null);
    }

    /**
     * A missing cache instance or a null list adds nothing.
     */
    private void cacheEmptyStates(
            List<EmptyStateModel> models
    ) {
        EmptyStateCache emptyStateCache = emptyStateProvider.get();
        if (emptyStateCache == null || models == null) return;
        emptyStateCache.addEmptyStates(models);
    }

    /**
     * Skipped in read-only mode. For form screens the call repeats for each embedded document, so
     * parameter documents at every nesting level are stored.
     */
    private void cacheTemplateParameters(
            FullDocumentNetworkModel fullDocumentNetworkModel
    ) {
        if (clientProvider.isReadOnly()) return;
        if (fullDocumentNetworkModel == null) return;

        TemplateModel contentTemplate = fullDocumentNetworkModel.getTemplate();
        if (contentTemplate == null) return;


        Map<String, JsonElement> documents = contentTemplate.getParameterDocuments();

        cacheHelper.addRawDocuments(documents);

        if (contentTemplate instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formScreenTemplateModel = (FormScreenTemplateModel) contentTemplate;
            List<EmbeddedTemplate> embeddedTemplates = formScreenTemplateModel.getEmbeddedTemplates();
            if (embeddedTemplates != null) {
                for (EmbeddedTemplate embeddedTemplate : embeddedTemplates) {
                    cacheTemplateParameters(embeddedTemplate.getDocument());
                }
            }

        }
    }

    /**
     * Stores a fetched document and notifies observers. A form screen from a write-back is posted
     * to formScreenSignal instead of being stored, and if nothing observes that signal the method
     * returns without stamping a fetch time. Otherwise the document is stored and observers
     * notified only when its template differs from the cached one by Objects.equals; for
     * write-backs the key may first be replaced by findBestMatchKey. Unless returning early, the
     * fetch time is stamped under the key actually used.
     */
    public void cacheDocument(
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext,
            FullDocumentNetworkModel fullDocumentNetworkModel,
            boolean fromWriteBack
    ) {
        if (fullDocumentNetworkModel == null) {
            timber.log.Timber.e("Null network model");
            return;
        }

        if (documentId == null) {
            timber.log.Timber.e("Null documentId");
            return;
        }

        TemplateModel mainTemplate = fullDocumentNetworkModel.getTemplate();
        // Embedded metadata is cached before storing, so lookups by destination id already work
        // when observers react.
        cacheEmbeddedMetadata(mainTemplate);
        // Placeholder rows are added before the template is stored or compared.
        populateEmptyGroups(mainTemplate);
        DocumentKey documentKey = cacheKeyFactory.create(documentId, params, parameterData, requestContext);
        FullDocumentNetworkModel existingModel = documentCache.get(documentKey);
        TemplateModel existingTemplate = existingModel == null ? null : existingModel.getTemplate();

        if (fromWriteBack && mainTemplate instanceof FormScreenTemplateModel) {
            if (!formScreenSignal.hasObservers()) {
                return;
            }

            formScreenSignal.postValue((FormScreenTemplateModel) mainTemplate);
        } else if (!Objects.equals(existingTemplate, mainTemplate)) {
            if (fromWriteBack) {
                timber.log.Timber.i("update for a writeback, checking best match for key: " + documentKey);
                // The best match can differ in params or context, so a write-back result can
                // replace the entry a screen already observes.
                DocumentKey bestKey = findBestMatchKey(documentId, requestContext);
                if (bestKey != null) {
                    timber.log.Timber.i("using best match key: " + bestKey);
                    documentKey = bestKey;
                }
            }

            this.documentCache.put(documentKey, fullDocumentNetworkModel);
            // Notifies with the caller's key inputs, not bestKey; notifyTemplateChanged falls back
            // to matching by document id when that key has no LiveData.
            notifyTemplateByKey(documentId, params, parameterData, requestContext);
        }

        lastFetchTimes.put(documentKey, System.currentTimeMillis());
    }

    /**
     * For list templates, fills each group that is empty and not marked last with
     * NoPermissionListItem placeholders. Example: an initial window size of 20 adds 20
     * placeholders to each such group; a missing properties component adds none. getGroups() must
     * be non-null for list templates.
     */
    public void populateEmptyGroups(
            TemplateModel template
    ) {
        if (template == null) return;
        if (template instanceof ListTemplateModel) {
            ListTemplateModel listTemplate = (ListTemplateModel) template;
            List<SGVGroup<ListTemplateItem>> groups = listTemplate.getGroups();
            for (SGVGroup<ListTemplateItem> group : groups) {
                if (group == null) continue;
                if (group.isLast()) continue;
                if (!group.isEmpty()) continue;
                // Fill empty, not yet finished groups with placeholder rows
                List<ListTemplateItem> items = new ArrayList<>();
                int placeholderCount = clientProvider.getPropertiesComponent() != null ?
                        clientProvider.getPropertiesComponent().getPaginationInitialWindowSize() : 0;
                for (int i = 0; i < placeholderCount; i++) {
                    items.add(new NoPermissionListItem());
                }
                group.addItems(items);
            }
        }
    }

    /**
     * Raw Class because the stream below works on Optional<Class>.
     */
    private static Class getTemplateClass(
            FullDocumentNetworkModel fullDocumentNetworkModel) {
        TemplateModel contentTemplate = fullDocumentNetworkModel.getTemplate();
        return contentTemplate.getClass();
    }

    /**
     * getId() is dereferenced, so every cached document must have a non-null id when this runs.
     */
    private static boolean matchesDocumentId(
            String documentId, FullDocumentNetworkModel fullDocumentNetworkModel) {
        return fullDocumentNetworkModel.getId().equals(documentId);
    }

    /**
     * Returns the template class of the first cached document with this id and throws
     * NullPointerException when none is cached. With several keys for the same id, iteration order
     * decides which one is used.
     */
    public Class<? extends TemplateModel> getDocumentTemplateClass(String documentId) {
        Optional<Class> templateClass = documentCache.values().stream()
                .filter(model -> matchesDocumentId(documentId, model))
                .findFirst()
                .map(model -> getTemplateClass(model));
        if (!templateClass.isPresent()) {
            throw new NullPointerException();
        }
        return templateClass.get();
    }

    /**
     * For a cached SGV template, marks as default only the item whose id and view id both match,
     * and clears the flag on all others. The same cached model then goes through cacheDocument
     * again, which restamps its fetch time and caches embedded metadata. A cache miss does
     * nothing.
     */
    public void applyDefaultItems(
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext,
            String recordId,
            String itemViewId
    ) {
        DocumentKey documentKey = cacheKeyFactory.create(documentId, params, parameterData, requestContext);
        FullDocumentNetworkModel cached = documentCache.get(documentKey);
        if (cached != null && cached.getTemplate() != null) {
            TemplateModel template = cached.getTemplate();
            if (template instanceof SGVTemplateModel) {
                SGVTemplateModel sgv = (SGVTemplateModel) template;
                List<SGVItem> items = sgv.getItems();
                for (SGVItem item : items) {
                    item.setDefault(isSameItem(item, recordId, itemViewId));
                }
            }
            cacheDocument(documentId, params, parameterData, requestContext, cached, false);
        }
    }

    /**
     * TextUtils.equals is null-safe, so an item with null id and view id matches null arguments.
     */
    private boolean isSameItem(
            SGVItem item, String recordId, String itemViewId) {
        return TextUtils.equals(item.getId(), recordId) && TextUtils.equals(item.getViewId(), itemViewId);
    }


    /**
     * Deferred so that fetchSgvGroupItems, and with it the offline or online choice, runs at each
     * subscription.
     */
    private Single<SGVGroup<ListTemplateItem>> fetchSgvGroup(
            String groupId,
            String pageContext,
            String documentId,
            List<ServerParamValue<?>> serverParams,
            ParameterData parameterData,
            String requestContext,
            List<? extends ParamValue<?>> params,
            String requestId,
            QueryParameters queryParameters) {
        return Single.defer(() -> fetchSgvGroupItems(
                documentId,
                groupId,
                pageContext,
                requestContext,
                requestId,
                queryParameters,
                params,
                serverParams,
                parameterData
        ));
    }

    /**
     * Offline, the page comes as JSON from groupDataProvider and is parsed with Gson; serverParams
     * and parameterData are not passed there. Online, the REST client returns the group directly.
     * Raw SingleSource so both branches fit one return type.
     */
    private SingleSource fetchSgvGroupItems(
            String documentId,
            String groupId,
            String pageContext,
            String requestContext,
            String requestId,
            QueryParameters queryParameters,
            List<? extends ParamValue<?>> params,
            List<ServerParamValue<?>> serverParams,
            ParameterData parameterData
    ) throws Throwable {
        if (featureToggles.isOffline()) {
            return groupDataProvider.get()
                    .fetchDocument(
                            documentId,
                            groupId,
                            pageContext,
                            requestContext,
                            requestId,
                            queryParameters,
                            params).map(this::parseSgvGroup);

        }

        AuthFlow client = clientProvider.getSyncComponent();
        if (client == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }

        return client.fetchSgvItems(
                groupId,
                pageContext,
                documentId,
                serverParams,
                parameterData,
                requestContext,
                params
        );
    }

    /**
     * A TypeToken subclass keeps the generic element type, so Gson builds ListTemplateItem entries
     * instead of untyped maps.
     */
    private SGVGroup parseSgvGroup(
            JsonElement sgvItem) throws Throwable {
        Type sgvGroupType = new SGVGroupTypeToken().getType();
        return (SGVGroup) clientProvider.getGson().fromJson(sgvItem, sgvGroupType);
    }

    /**
     * Applies a refreshed item to every cached document with its document id. A null item, or one
     * that supports refreshed items, allows updating; SGV templates get the item written in, and a
     * list item not removed is then flagged default. Each document updated this way is reloaded
     * and stored again. Redirections of the item are then followed and the item is posted to every
     * refresh signal. Null items or empty document ids do nothing.
     */
    public void applyRefreshedItemToDocs(RefreshedItem refreshedItem, long timestamp) {

        if (refreshedItem == null) return;
        if (TextUtils.isEmpty(refreshedItem.getDocumentId())) return;

        SGVItem updatedItem = refreshedItem.getItem();
        // The write-back or refresh time is written into the item's embedded template before it is
        // stored.
        applyTimestamp(updatedItem, timestamp);

        boolean refresh = updatedItem == null || updatedItem.isRefreshedItemSupported();

        for (Map.Entry<DocumentKey, FullDocumentNetworkModel> entry : documentCache.entrySet()) {
            DocumentKey key = entry.getKey();
            if (!TextUtils.equals(key.getDocumentId(), refreshedItem.getDocumentId())) {
                continue;
            }

            FullDocumentNetworkModel document = entry.getValue();
            TemplateModel template = document.getTemplate();
            if (template instanceof SGVTemplateModel) {
                // Once a CALENDAR2 SGV template is met, refresh stays false for the remaining
                // entries of this loop.
                refresh = refresh && template.getType() != TemplateType.CALENDAR2;
                SGVTemplateModel sgvTemplate = (SGVTemplateModel) template;
                if (refresh) {
                    sgvTemplate.updateItem(refreshedItem);
                    if (refreshedItem.getItem() instanceof ListTemplateItem && !refreshedItem.isRemoved()) {
                        refreshedItem.getItem().setDefault(true);
                    }
                }
            }

            if (refresh) {
                // Subscribed without a scheduler; errors are only logged.
                documentFetcher.get().reloadDocument(document)
                        .subscribe(model -> storeReloadedDocument(key, model), timber.log.Timber::e);
            }
        }

        handleRedirections(getRedirections(updatedItem));

        notifyRefreshedItem(refreshedItem);
    }

    /**
     * Stores the reloaded model under the same key; observers are notified only for SGV templates.
     */
    private void storeReloadedDocument(DocumentKey key, FullDocumentNetworkModel model) throws Throwable {
        documentCache.put(key, model);
        if (model.getTemplate() instanceof SGVTemplateModel) {
            notifyTemplateChanged(key);
        }
    }

    /**
     * Posts the item to every registered signal, not only its own document's, and skips items with
     * an empty item id.
     */
    private void notifyRefreshedItem(RefreshedItem refreshedItem) {
        if (TextUtils.isEmpty(refreshedItem.getItemId())) {
            return;
        }
        for (SingleEventLiveData2<RefreshedItem> signal : refreshSignals.values()) {
            if (signal != null) {
                signal.postValue(refreshedItem);
            }
        }
    }

    /**
     * Creates the signal on first request; the same instance is returned until
     * removeRefreshSignalObserver drops it.
     */
    public SingleEventLiveData2<RefreshedItem> getRefreshSignal(String documentId) {
        if (refreshSignals.get(documentId) == null) {
            refreshSignals.put(documentId, new SingleEventLiveData2<>());
        }
        return refreshSignals.get(documentId);
    }

    /**
     * Needs a sync client even offline and returns an empty Maybe without one. Offline the item
     * comes from offlineDataSource, online from the client with only the document id. On success
     * it is applied to the caches with the subscription time before being emitted; errors are
     * logged and passed on.
     */
    public Maybe<RefreshedItem> fetchRefreshedItem(String documentId, String itemId, String requestContext) {
        AuthFlow client = clientProvider.getSyncComponent();
        if (client == null) {
            return Maybe.empty();
        }
        Single<RefreshedItem> single = featureToggles.isOffline()
                ? offlineDataSource.get().refreshItem(documentId, itemId, requestContext)
                : client.fetchRefreshedItem(documentId);
        AtomicLong time = new AtomicLong();
        return single.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> markRefreshTime(time, disposable))
                .doOnSuccess(item -> applyRefreshedItemWithTime(time, item))
                .doOnError(Logger::logException)
                .toMaybe();
    }

    /**
     * Records the subscription time that applyRefreshedItemWithTime later reads.
     */
    private static void markRefreshTime(AtomicLong time, io.reactivex.rxjava3.disposables.Disposable disposable) throws Throwable {
        time.set(System.currentTimeMillis());
    }

    private void applyRefreshedItemWithTime(AtomicLong time, RefreshedItem refreshedItem) throws Throwable {
        applyRefreshedItemToDocs(refreshedItem, time.get());
    }

    /**
     * Prefers the embedded form, then the template of the embedded full document; only templates
     * implementing Timestamped receive the time.
     */
    private void applyTimestamp(SGVItem item, long timestamp) {
        if (item == null) return;

        TemplateModel template = item.getEmbeddedForm();
        if (template == null) {
            if (item.getEmbeddedFullDocumentNetworkModel() != null) {
                template = item.getEmbeddedFullDocumentNetworkModel().getTemplate();
            }
        }
        if (template instanceof Timestamped) {
            ((Timestamped) template).setTimestamp(timestamp);
        }
    }

    /**
     * Picks redirections in this order: a non-empty redirection action of a list item alone;
     * otherwise the pending embedded redirections of an embedded form; otherwise the redirection
     * of every embedded template, even ones that already have content. A null item gives an empty
     * list.
     */
    public List<Redirection> getRedirections(CellsItem item) {
        List<Redirection> redirections = new ArrayList<>();
        if (item == null) return redirections;

        if (item instanceof ListTemplateItem) {
            ActionModel actionModel = ((ListTemplateItem) item).getActionModel();
            if (actionModel instanceof RedirectionActionModel && !actionModel.isEmpty()) {
                redirections.add(((RedirectionActionModel) actionModel).getRedirection());
                return redirections;
            }
        }

        if (item.getEmbeddedForm() instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formScreenTemplateModel = (FormScreenTemplateModel) item.getEmbeddedForm();
            return collectEmbeddedRedirections(formScreenTemplateModel);
        }

        if (item.getEmbeddedTemplates() != null) {
            for (EmbeddedTemplate embeddedTemplate : item.getEmbeddedTemplates()) {
                if (embeddedTemplate == null) continue;
                if (embeddedTemplate.getRedirection() == null) continue;
                redirections.add(embeddedTemplate.getRedirection());
            }
        }

        return redirections;
    }



    /**
     * Builds a set of all cached document ids on every call, so the cost grows with the number of
     * cached keys.
     */
    public boolean hasDocumentId(String documentId) {
        return documentCache.keySet().stream().map(DocumentKey::getDocumentId).collect(Collectors.toSet())
                .contains(documentId);
    }

    /**
     * Without a record id in the request context, the result is always the fallback. Example:
     * context {"RecordId":"r7"} returns at once the key of this document whose context has
     * RecordId r7; if none has it, the last key seen in the map's unspecified iteration order is
     * returned.
     */
    public DocumentKey findBestMatchKey(
            String documentId, String requestContext) {
        if (documentCache.isEmpty()) return null;

        DocumentKey fallback = null;
        String targetRecordId = getRecordId(requestContext);

        // Prefer a key for the same record; otherwise the last key with the same document id
        for (DocumentKey key : documentCache.keySet()) {
            if (!key.getDocumentId().equals(documentId)) continue;

            if (targetRecordId != null && targetRecordId.equals(getRecordId(key.getRequestContext()))) {
                return key;
            }

            fallback = key;
        }

        return fallback;
    }

    /**
     * Returns the first cached key with this document id, in the map's unspecified iteration
     * order.
     */
    private DocumentKey findKeyByDocumentId(String documentId) {
        if (documentCache.isEmpty()) {
            return null;
        }
        for (DocumentKey key : documentCache.keySet()) {
            if (key.getDocumentId().equals(documentId)) {
                return key;
            }
        }
        return null;
    }

    /**
     * Reads RecordId from the parsed context and returns null when the field is absent.
     */
    private String getRecordId(String requestContext) {
        return JsonUtils.getStringOrNull(toJsonObject(requestContext), "RecordId");
    }

    private JsonObject toJsonObject(String json) {
        return jsonProvider.get().parseRefreshContext(json);
    }

    /**
     * Adapter for doOnSuccess in refreshGroup.
     */
    private void updateGroupOnRefresh(
            SGVGroup group,
            boolean reset,
            SGVGroup mappedGroup
    ) throws Throwable {
        updateGroupPagination(mappedGroup, group, reset);
    }

    /**
     * Offline, an empty page marks the mapped group as last so paging stops. The existing group
     * takes the pagination result, and its items are replaced only when resetting and when
     * updatePaginationResult returns true.
     */
    private void updateGroupPagination(
            SGVGroup<ListTemplateItem> mappedGroup,
            SGVGroup<ListTemplateItem> existingGroup,
            boolean reset) {
        if (featureToggles.isOffline() && mappedGroup.getItems().isEmpty()) {
            mappedGroup.setGroupIsLast(true);
        }

        timber.log.Timber.d("ClientRefresh: Updating Group Items in FullDocumentNetworkModel");
        if (existingGroup.updatePaginationResult(mappedGroup) && reset) {
            existingGroup.updateItems(mappedGroup.getItems());
        }
    }

    /**
     * Passes null as the page result; observers are notified only when that call returns true. The
     * error is always logged.
     */
    private void handleGroupError(
            SGVGroup group,
            String docId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext,
            Throwable error) throws Throwable {

        if (group.updatePaginationResult(null)) {
            notifyTemplateByKey(docId, params, parameterData, requestContext);
        }

        Logger.logException(error);
    }

    /**
     * getContent() is dereferenced, so the fetched document must carry content.
     */
    private static TemplateModel extractTemplate(
            FullDocumentNetworkModel fullDocumentNetworkModel) throws Throwable {
        return fullDocumentNetworkModel.getContent().getTemplate();
    }

    /**
     * Always uses the offline screen fetch. With parameterData null, both the fetch and this step
     * cache under the same key inputs before the template is returned.
     */
    public Single<TemplateModel> fetchTemplate(
            String documentId,
            List<? extends ParamValue<?>> params,
            String requestContext,
            String screenId) {

        return fetchDocumentByScreen(documentId, params, null, null, requestContext, screenId)
                .doOnSuccess(fullDocumentNetworkModel ->
                        cacheFetchedModel(params, requestContext, fullDocumentNetworkModel)
                )
                .map(model -> extractTemplate(model));
    }

    private void cacheFetchedModel(
            List<? extends ParamValue<?>> params,
            String requestContext,
            FullDocumentNetworkModel fullDocumentNetworkModel) throws Throwable {
        cacheFullDocument(fullDocumentNetworkModel, params, null, requestContext);
    }



    /**
     * Removing the entry before notifying makes observers receive a result without update text.
     */
    void clearUpdateMessage(
            String documentId) {
        updateMessages.remove(documentId);
        notifyUpdateMessage(documentId, null);
    }

    /**
     * Posts only when a channel exists for the id, reading the text from updateMessages, so
     * callers must change that map before calling. A null response posts a result without
     * refreshed item or document.
     */
    private void notifyUpdateMessage(
            String documentId,
            AlertResponse alertResponse) {
        MutableLiveData<DocumentUpdateResult> liveData = refreshResults.get(documentId);

        RefreshedItem item = alertResponse != null ? alertResponse.getRefreshedItem() : null;
        FullDocumentNetworkModel doc = alertResponse != null ? alertResponse.getDocument() : null;
        if (liveData != null) {
            String updateText = updateMessages.get(documentId);
            liveData.postValue(new DocumentUpdateResult(updateText, item, doc));
        }
    }

    private void notifyTemplateByKey(
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext) {
        notifyTemplateChanged(cacheKeyFactory.create(documentId, params, parameterData, requestContext));
    }

    /**
     * Posts the template cached under documentKey to its LiveData. If that key has no LiveData,
     * documentKey is replaced by the first cached key with the same document id, or null when none
     * exists. If there is still no LiveData, the first observed key with that document id supplies
     * one, while the template posted still comes from documentCache under the replaced key.
     * Nothing is posted when no document is cached there.
     */
    private void notifyTemplateChanged(DocumentKey documentKey) {
        MutableLiveData<TemplateModel> liveData = templateLiveData.get(documentKey);
        if (liveData == null) {
            documentKey = findKeyByDocumentId(documentKey.getDocumentId());
            liveData = templateLiveData.get(documentKey);
        }
        // Fall back to any observed key with the same document id
        if (documentKey != null && liveData == null) {
            // A map from Collections.synchronizedMap must be locked by hand while iterating its
            // key set.
            synchronized (templateLiveData) {
                for (DocumentKey candidate : templateLiveData.keySet()) {
                    if (TextUtils.equals(candidate.getDocumentId(), documentKey.getDocumentId())) {
                        liveData = templateLiveData.get(candidate);
                        break;
                    }
                }
            }
        }
        if (liveData != null) {
            FullDocumentNetworkModel model = documentCache.get(documentKey);
            if (model != null) {
                liveData.postValue(model.getTemplate());
            }
        }
    }

    /**
     * Ignores null models and empty ids; a later model with the same id replaces the earlier one.
     */
    void cacheActionMetadata(
            ActionMetadataModel actionMetadataModel) {
        if (actionMetadataModel == null) return;
        if (TextUtils.isEmpty(actionMetadataModel.getId())) return;

        actionMetadata.put(actionMetadataModel.getId(), actionMetadataModel);
    }

    void cacheActionMetadataList(
            List<ActionMetadataModel> actionMetadataModels) {
        if (actionMetadataModels == null) return;

        for (ActionMetadataModel item : actionMetadataModels) {
            cacheActionMetadata(item);
        }
    }

    /**
     * Online fetch that neither reads nor writes the document cache and starts no trace.
     */
    public Single<FullDocumentNetworkModel> fetchDocumentNoCache(
            String documentId,
            List<? extends ParamValue<?>> appletParams,
            ParameterData parameterData,
            QueryParameters queryParameters,
            String requestContext) {
        AuthFlow client = clientProvider.getSyncComponent();

        if (client == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }
        return client.fetchDocument(
                        documentId,
                        appletParams,
                        parameterData,
                        queryParameters,
                        requestContext
                )
                .doOnError(Logger::logException);
    }

    public FullDocumentNetworkModel getCachedDocument(
            DocumentKey key) {
        return this.documentCache.get(key);
    }

    /**
     * Adds metadata with non-empty ids and then marks metadata ready, even when no entry was
     * added; a null list changes nothing.
     */
    void cacheEmbeddedDocuments(
            List<DocumentMetadata> documentMetadata1) {
        if (documentMetadata1 == null) return;

        for (DocumentMetadata documentMetadata : documentMetadata1) {
            if (documentMetadata == null) continue;
            if (TextUtils.isEmpty(documentMetadata.getId())) continue;

            this.documentMetadata.put(documentMetadata.getId(), documentMetadata);
        }

        metadataReady.postValue(true);
    }

    /**
     * The two instanceof checks are separate, so a template matching both contributes both
     * metadata lists.
     */
    private void cacheEmbeddedMetadata(
            TemplateModel template
    ) {
        if (template == null) return;

        if (template instanceof BaseTemplateModel) {
            BaseTemplateModel baseTemplate = (BaseTemplateModel) template;
            cacheEmbeddedDocuments(baseTemplate.getEmbeddedTemplateDocumentMetadata());
        }

        if (template instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formTemplate = (FormScreenTemplateModel) template;
            cacheEmbeddedDocuments(formTemplate.getEmbeddedTemplatesDocumentMetadata());
        }
    }

    public MutableLiveData<ScreenData> getGroupLiveData(
            String documentId) {
        return getOrCreateGroupLiveData(documentId, true);
    }

    /**
     * With createIfAbsent false a missing entry gives null; with true a new empty LiveData is
     * stored and returned.
     */
    public MutableLiveData<ScreenData> getOrCreateGroupLiveData(
            String documentId, boolean createIfAbsent
    ) {
        MutableLiveData<ScreenData> liveData = groupLiveData.get(documentId);
        if (createIfAbsent && liveData == null) {
            liveData = new MutableLiveData<>();
            groupLiveData.put(documentId, liveData);
        }
        return liveData;
    }

    public void postLoading(Boolean loading) {
        loadingState.postValue(loading);
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * A new channel starts with the currently stored update text, so late observers see a pending
     * message at once.
     */
    public LiveData<DocumentUpdateResult> getRefreshResults(
            String documentId) {
        MutableLiveData<DocumentUpdateResult> liveData = refreshResults.get(documentId);
        if (liveData == null) {
            liveData = new MutableLiveData<>(
                    new DocumentUpdateResult(
                            updateMessages.get(documentId), null, null));

            refreshResults.put(documentId, liveData);
        }

        return liveData;
    }

    /**
     * Sets the refreshing flag, restores pending alerts and posts loading true; nothing in this
     * method sets these back.
     */
    public void refreshAll() {
        setRefreshing(true);

        alertRepository.get().restorePending();

        postLoading(Boolean.TRUE);
    }

    public ChangeTracker getFavoriteScreenState() {
        return favoriteScreenState;
    }


    /**
     * computeIfAbsent on the synchronized map runs under its lock, so concurrent callers get the
     * same LiveData for a key. With postTemplate true, a cached template is posted at once.
     */
    public LiveData<TemplateModel> getTemplateLiveData(
            String documentId, List<? extends ParamValue<?>> params, ParameterData parameterData,
            String requestContext, boolean postTemplate) {
        DocumentKey documentKey = cacheKeyFactory.create(documentId, params, parameterData, requestContext);

        MutableLiveData<TemplateModel> result = templateLiveData.computeIfAbsent(documentKey,
                DocumentRepository::createLiveData);
        if (postTemplate) {
            FullDocumentNetworkModel model = documentCache.get(documentKey);
            if (model != null && model.getTemplate() != null) {
                result.postValue(model.getTemplate());
            }
        }
        return result;
    }

    private static MutableLiveData<TemplateModel> createLiveData(
            DocumentKey key) {
        return new MutableLiveData<>();
    }

    /**
     * Caches with null params, parameter data and context, the same key handleWriteBackResponse
     * checked before reloading.
     */
    private void updateDocumentCache(
            String documentId,
            FullDocumentNetworkModel model
    ) throws Throwable {
        timber.log.Timber.d("Updating Document cache for %s", documentId);
        cacheFullDocument(model, null, null, null);
    }

    /**
     * Offline refresh through the controller obtained from clientProvider; a missing controller
     * gives an error Single.
     */
    public Single<AlertResponse> executeOfflineAction(
            int indentLevel,
            List<ParamValue<?>> params,
            ParameterData parameterData

    ) {
        OfflineActionController controller = clientProvider.getAnalyticsComponent();
        if (controller == null) {
            return Single.error(new Throwable("Unable to get offline write back action repo"));
        }

        return controller.refreshDocument(indentLevel, params, parameterData);
    }

    /**
     * Offline it fetches and caches the template. Online it only reads the cache with null
     * parameter data, and a cache miss makes the Single fail, because RxJava rejects a null from
     * fromCallable.
     */
    public Single<TemplateModel> getTemplateModel(
            String documentId, List<ParamValue<?>> params, String requestContext, String screenId) {
        if (featureToggles.isOffline()) {
            return fetchTemplate(documentId, params, requestContext, screenId);
        } else {

            return Single.fromCallable(() -> getCachedTemplate(documentId, params, requestContext))
                    .map(FullDocumentNetworkModel::getTemplate);
        }
    }

    private FullDocumentNetworkModel getCachedTemplate(
            String documentId, List<ParamValue<?>> params, String requestContext
    ) throws Exception {
        DocumentKey documentKey = cacheKeyFactory.create(documentId, params, null, requestContext);
        return documentCache.get(documentKey);
    }

    /**
     * Online only; on success the favorite is marked used but the screen is not cached. A trace
     * spans the request.
     */
    public Single<FullDocumentNetworkModel> fetchFavoriteScreen(
            String favoriteId,
            QueryParameters queryParameters) {
        timber.log.Timber.d("Favorites Flow: fetchFavoriteScreen was called.");
        AuthFlow client = clientProvider.getSyncComponent();
        if (client == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }

        return client.fetchFavoriteScreen(favoriteId, queryParameters)
                .doOnSuccess(doc -> updateFavoriteScreen(favoriteId, doc))
                .doOnError(Logger::logException)
                .doOnSubscribe(disposable -> dispatchFavoriteScreen(favoriteId, disposable))
                .doFinally(this::dispatchFavoriteScreenComplete);
    }

    private void updateFavoriteScreen(
            String favoriteId,
            FullDocumentNetworkModel doc) throws Throwable {
        favoritesRepository.markFavoriteUsed(favoriteId);
    }

    private void dispatchFavoriteScreen(
            String favoriteId,
            io.reactivex.rxjava3.disposables.Disposable disposable) throws Throwable {
        eventDispatcher.startTraceMetadata(TraceBundleFactory.INSTANCE.createFavoriteItemMetadata(favoriteId));
    }

    private void dispatchFavoriteScreenComplete() throws Throwable {
        eventDispatcher.recordPerformanceTrace(FetchFavoriteScreenContentTrace.INSTANCE);
    }

    /**
     * Delegates mapping of calendar groups to documentFetcher.
     */
    public Single<List<SGVGroup<Calendar2ListItem>>> mapSgvGroups(
            List<ItemView> itemViews,
            List<SGVGroup<Calendar2ListItem>> groups) {
        return documentFetcher.get().loadCalendar2Groups(itemViews, groups);
    }

    /**
     * Fetches the favorite screen and the document together; the zip fails if either request
     * fails. On success the second model is cached through cacheFullDocument and the favorite
     * marked used, then storeFullDocument writes the first model under the document's key and
     * returns it.
     */
    public Single<FullDocumentNetworkModel> fetchFavoriteScreenAndDocument(
            String favoriteId,
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            QueryParameters queryParameters,
            String requestContext) {
        timber.log.Timber.d("Favorites Flow: fetchFavoriteScreenAndItsFullDocument was called.");
        AuthFlow client = clientProvider.getSyncComponent();
        if (client == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }

        return Single.zip(
                        client.fetchFavoriteScreen(favoriteId, queryParameters),
                        client.fetchDocument(documentId, params, parameterData, queryParameters, requestContext),
                        Pair::new)
                .doOnSuccess(models -> cacheFavoriteScreen(params, parameterData, requestContext, favoriteId, models))
                .map(models -> storeFullDocument(documentId, params, parameterData, requestContext, models))
                .doOnError(Logger::logException)
                .doOnSubscribe(disposable -> dispatchFavoriteAndDocument(favoriteId, disposable))
                .doFinally(() -> dispatchFavoriteDocComplete());

    }

    private void dispatchFavoriteAndDocument(
            String favoriteId, io.reactivex.rxjava3.disposables.Disposable disposable
    ) throws Throwable {
        eventDispatcher.startTraceMetadata(TraceBundleFactory.INSTANCE.createFavoriteItemMetadata(favoriteId));
    }

    /**
     * Puts the pair's first element under the key built from the document inputs without comparing
     * templates, stamping a fetch time or notifying observers, and returns it.
     */
    private FullDocumentNetworkModel storeFullDocument(
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext,
            Pair<FullDocumentNetworkModel,
                    FullDocumentNetworkModel> modelPair) throws Throwable {
        FullDocumentNetworkModel fullDocumentNetworkModel = modelPair.first;
        DocumentKey documentKey = cacheKeyFactory.create(documentId, params, parameterData, requestContext);
        documentCache.put(documentKey, fullDocumentNetworkModel);
        return fullDocumentNetworkModel;
    }

    private void dispatchFavoriteDocComplete() throws Throwable {
        eventDispatcher.recordPerformanceTrace(FetchFavoriteScreenContentTrace.INSTANCE);
    }

    /**
     * Caches the pair's second element with the caller's key inputs and marks the favorite used.
     */
    private void cacheFavoriteScreen(
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext,
            String favoriteId,
            Pair<FullDocumentNetworkModel, FullDocumentNetworkModel> models
    ) throws Throwable {
        cacheFullDocument(models.second, params, parameterData, requestContext);
        favoritesRepository.markFavoriteUsed(favoriteId);
    }


    /**
     * Reloads the feed's document and pairs the result with its feed, keeping the section id for
     * cacheSectionItems.
     */
    private Single<Pair<FullDocumentNetworkModel, ItemFeed>> mapFeedToModel(
            ItemFeed feed,
            FullDocumentNetworkModel documentModel) {
        return mapDocumentModel(documentModel)
                .map(doc -> pairFeed(feed, doc));
    }

    private static Pair<FullDocumentNetworkModel, ItemFeed> pairFeed(
            ItemFeed feed, FullDocumentNetworkModel doc) throws Throwable {
        return new Pair<>(doc, feed);
    }

    /**
     * Empty ids return null without a log; unknown ids are logged and return null.
     */
    public ActionMetadataModel getActionMetadata(String actionId) {
        if (TextUtils.isEmpty(actionId)) return null;

        ActionMetadataModel actionMetadataModel = actionMetadata.get(actionId);
        if (actionMetadataModel == null) {
            timber.log.Timber.e("Tried to fetch a action metadata that doesn't exist. ActionId %s", actionId);
        }

        return actionMetadataModel;
    }

    /**
     * Empty ids return null without a log; unknown ids are logged and return null.
     */
    public DocumentMetadata getDocumentMetadata(String documentId) {
        if (TextUtils.isEmpty(documentId)) return null;

        DocumentMetadata metadata = documentMetadata.get(documentId);
        if (metadata == null) {
            timber.log.Timber.e("Tried to fetch a document metadata that doesn't exist. DocumentId %s", documentId);
        }

        return metadata;
    }

    public BooleanLiveData getMetadataReady() {
        return metadataReady;
    }

    public SingleEventLiveData2<FormScreenTemplateModel> getFormScreenSignal() {
        return formScreenSignal;
    }

    /**
     * Posts null so the form screen signal no longer carries the last value.
     */
    public void clearDocumentSignal() {
        formScreenSignal.postValue(null);
    }

    /**
     * Drops the channel; observers still attached to it receive no further results, and the next
     * getRefreshResults call creates a new one.
     */
    public void clearRefreshedItem(String documentId) {
        refreshResults.remove(documentId);
    }

    /**
     * Detaches the observer and, when offline use is possible, evicts the cached document if no
     * observers remain. A null observer changes nothing.
     */
    public void removeTemplateObserver(
            String documentId, List<? extends ParamValue<?>> params, ParameterData parameterData,
            String requestContext, Observer<TemplateModel> observer
    ) {
        if (observer == null) return;
        DocumentKey documentKey = cacheKeyFactory.create(documentId, params, parameterData, requestContext);
        MutableLiveData<TemplateModel> liveData = templateLiveData.get(documentKey);

        if (liveData != null) liveData.removeObserver(observer);

        if (this.settings.canUseOffline()) {
            removeUnobservedDocument(documentId, params, parameterData, requestContext);
        }
    }

    /**
     * A null observer or an unknown id changes nothing.
     */
    public void removeUpdateResultObserver(String documentId, Observer<DocumentUpdateResult> observer) {
        if (observer == null) return;
        MutableLiveData<DocumentUpdateResult> liveData = refreshResults.get(documentId);
        if (liveData != null) liveData.removeObserver(observer);
    }

    /**
     * After removing the observer the whole signal is dropped, so other observers of that document
     * stop receiving items and the next getRefreshSignal creates a new one.
     */
    public void removeRefreshSignalObserver(String documentId, Observer<RefreshedItem> observer) {
        if (observer == null) return;
        SingleEventLiveData2<RefreshedItem> liveData = refreshSignals.get(documentId);
        if (liveData != null) {
            liveData.removeObserver(observer);
            refreshSignals.remove(documentId);
        }
    }


    /**
     * Only sections whose key names the refreshed item's document are touched. A removal deletes
     * items with the same id; otherwise a list item replaces items with its id through
     * ListItemReplacer.
     */
    private static void removeRefreshedItem(
            RefreshedItem refreshedItem,
            boolean[] changed,
            Map.Entry<Pair<String, String>, List<AlpItemModel>> entry
    ) {
        String entryDocId = entry.getKey().second;
        if (refreshedItem.getDocumentId().equals(entryDocId)) {
            List<AlpItemModel> items = entry.getValue();
            if (refreshedItem.isRemoved()) {
                // Only sets the flag, so a later section with no removal keeps an earlier change.
                changed[0] |= items.removeIf(i -> isSameItemModel(refreshedItem, i));
            } else if (refreshedItem.getItem() instanceof ListTemplateItem) {
                ListTemplateItem item = (ListTemplateItem) refreshedItem.getItem();

                items.replaceAll(new ListItemReplacer(item, changed));
            }
        }
    }

    /**
     * The item model id is the receiver of equals, so it must be non-null.
     */
    private static boolean isSameItemModel(
            RefreshedItem refreshedItem, AlpItemModel alpItemModel) {
        return alpItemModel.getId().equals(refreshedItem.getItemId());
    }


    /**
     * Needs both a document id and an item id; otherwise no group is touched.
     */
    public void applyRefreshedItemToGroups(
            RefreshedItem refreshedItem) {
        if (refreshedItem.getDocumentId() == null ||
                refreshedItem.getItemId() == null) return;

        groupLiveData.values().forEach(data -> applyRefreshedItem(refreshedItem, data));
    }

    /**
     * Posts the ScreenData at most once, and only if a section actually changed.
     */
    private static void applyRefreshedItem(
            RefreshedItem refreshedItem, MutableLiveData<ScreenData> data) {

        ScreenData screenData = data.getValue();

        if (screenData == null) return;

        boolean[] changed = {false};

        screenData.getSectionItems().entrySet()
                .forEach(entry -> removeRefreshedItem(refreshedItem, changed, entry));

        if (changed[0]) data.postValue(screenData);
    }

    /**
     * Clears caches, fetch times, group and filter LiveData, metadata and URL models and posts
     * metadata not ready. Update messages, update and refresh channels, the form screen signal and
     * the loading and refreshing state are left as they are.
     */
    public void clearAll() {
        lastFetchTimes.clear();
        lastFetchTimesByDocId.clear();
        groupLiveData.clear();
        serverFiltersLiveData.clear();
        serverFilters.clear();
        urlModels.clear();
        documentCache.clear();
        templateLiveData.clear();
        documentMetadata.clear();
        metadataReady.postValue(false);
        actionMetadata.clear();
    }

    public void clearUrlModels() {
        this.urlModels.clear();
    }

    public void addUrlModel(
            UrlModel urlModel) {
        urlModels.add(urlModel);
    }

    /**
     * Compares each stored model with equals and returns true on the first match.
     */
    public boolean isUrlCached(
            UrlModel urlModel) {
        for (UrlModel cachedUrlModel : urlModels) {
            if (cachedUrlModel.equals(urlModel)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A fetch exactly 10 seconds old is already stale. Example: last fetch at t=0 ms, a call at
     * 9999 is not stale and one at 10000 is.
     */
    private boolean isStale(String sectionsKey) {
        Long previousFetch = lastFetchTimesByDocId.get(sectionsKey);
        return previousFetch == null ||
                System.currentTimeMillis() - previousFetch >= 10000L;
    }


    /**
     * Refreshes one group of a cached SGV document and completes without work when the document is
     * missing, has no template or is not SGV. An unknown group id gives a null group, which
     * loadGroupPage turns into an empty result. On success the loaded page is merged into the
     * cached group before the document is written back and observers notified.
     */
    public io.reactivex.rxjava3.core.Completable refreshGroup(
            String groupId, String documentId, List<? extends ParamValue<?>> params,
            ParameterData parameterData, List<ServerParamValue<?>> serverParameters, String requestContext,
            List<? extends ParamValue<?>> groupParams, boolean reset,
            String requestId) {
        DocumentKey documentKey = cacheKeyFactory.create(documentId, params, parameterData, requestContext);
        FullDocumentNetworkModel doc = documentCache.get(documentKey);

        if (doc == null || doc.getContent().getTemplate() == null) {
            return io.reactivex.rxjava3.core.Completable.complete();
        }

        TemplateModel template = doc.getContent().getTemplate();
        if (!(template instanceof SGVTemplateModel)) {
            return io.reactivex.rxjava3.core.Completable.complete();
        }

        SGVTemplateModel sgvTemplate = (SGVTemplateModel) template;
        List<ItemView> itemViews = sgvTemplate.getItemViews();
        SGVGroup group = sgvTemplate.findGroup(groupId);
        return loadGroupPage(
                group, documentId, params, serverParameters, parameterData, requestContext, groupParams, reset,
                itemViews, documentKey, doc, requestId, null)
                .doOnSuccess(mappedGroup -> updateGroupOnRefresh(group, reset, mappedGroup)).ignoreElement();
    }

    /**
     * Indirection so fetchServerFiltersLazy always goes through the deferred variant.
     */
    private Single<SGFilterResponse> fetchServerFiltersStub(String documentId) {
        return fetchServerFiltersLazyStub(documentId);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * Records the item-sections trace when the sections fetch ends.
     */
    private void dispatchIdle() throws Throwable {
        eventDispatcher.recordPerformanceTrace(FetchItemSectionsScreenContentTrace.INSTANCE);
    }

    private void dispatchServerFiltersComplete() throws Throwable {
        eventDispatcher.recordPerformanceTrace(Trace2.BackendFilterRequestTrace.INSTANCE);
    }

    /**
     * Stamps the sections key at subscription time, which is the time isStale compares against,
     * and starts the sections trace.
     */
    private void dispatchItemsFetch(
            String sectionsKey,
            List<String> itemIds,
            io.reactivex.rxjava3.disposables.Disposable disposable) throws Throwable {
        lastFetchTimesByDocId.put(sectionsKey, System.currentTimeMillis());
        eventDispatcher.startTraceMetadata(TraceBundleFactory.INSTANCE.createSectionsMetadata(itemIds));
    }

    /**
     * Empty on purpose for subscribe; the ScreenData is already delivered through the group
     * LiveData.
     */
    private static void ignoreScreenData(ScreenData screenData) throws Throwable {
    }

    /**
     * Starts the filter trace keyed by document id when the online filter request is subscribed.
     */
    private void dispatchRefresh(
            final String documentId,
            io.reactivex.rxjava3.disposables.Disposable disposable) throws Throwable {
        eventDispatcher.startTraceMetadata(TraceBundleFactory.INSTANCE.createDocumentIdMetadata(documentId));
    }

    public boolean isRefreshing() {
        return refreshing;
    }


    /**
     * Reloads the given document through documentFetcher and returns the result without caching
     * it.
     */
    public Single<FullDocumentNetworkModel> mapDocumentModel(
            FullDocumentNetworkModel path) {
        return documentFetcher.get()
                .reloadDocument(
                        path);
    }

    /**
     * Drops the original error and returns one with the localized load-error text.
     */
    private SingleSource<FullDocumentNetworkModel> toRequestError(
            Throwable error) throws Throwable {
        return Single.error(new DocumentRequestException(resources.getString(ResourceIds3.documentLoadError)));
    }

    /**
     * Same mapping as toRequestError, used for favorites that point into a parent screen.
     */
    private SingleSource<FullDocumentNetworkModel> toFavoriteRequestError(
            Throwable error) throws Throwable {
        return Single.error(
                new DocumentRequestException(resources.getString(ResourceIds3.documentLoadError)));
    }

    private static void logFetchError(
            String documentId,
            Throwable error) throws Throwable {
        timber.log.Timber.e("Unable to fetch document %s", documentId);
    }

    private static void logFormFetchError(
            String parentScreenId,
            Throwable error) throws Throwable {
        timber.log.Timber.e("Unable to fetch Form with parentId %s", parentScreenId);
    }

    /**
     * Casts the parent template to a list template and returns the matching item's embedded
     * document. A non-list template throws ClassCastException and a missing item throws
     * NullPointerException; both become a DocumentRequestException through the caller's error
     * mapping.
     */
    private static FullDocumentNetworkModel findEmbeddedDocument(
            String recordId,
            FullDocumentNetworkModel model) throws Throwable {
        TemplateModel template = model.getTemplate();
        ListTemplateModel listTemplate = (ListTemplateModel) template;
        ListTemplateItem listItem = listTemplate.findItem(recordId);
        return listItem.getEmbeddedFullDocumentNetworkModel();
    }

    /**
     * Its message is the localized load-error text, not the cause of the failure.
     */
    public static class DocumentRequestException extends Exception {
        DocumentRequestException(String msg) {
            super(msg);
        }
    }

    /**
     * Used with List.replaceAll: an entry with the list item's id is replaced by a new model built
     * from that item, and the shared flag is set.
     */
    private static class ListItemReplacer implements UnaryOperator<AlpItemModel> {
        private final ListTemplateItem item;
        private final boolean[] changed;

        public ListItemReplacer(ListTemplateItem item, boolean[] changed) {
            this.item = item;
            this.changed = changed;
        }

        @Override
        public AlpItemModel apply(
                AlpItemModel alpItemModel) {
            // The existing entry's id is the receiver of equals, so it must be non-null.
            if (alpItemModel.getId().equals(item.getId())) {
                changed[0] = true;
                alpItemModel = new AlpItemModel(item);
            }

            return alpItemModel;
        }
    }

}
