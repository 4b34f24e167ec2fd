/*
 * Caches, per ALP id, the latest model, feed data and request status, and exposes each through
 * lazily created LiveData. Models arrive in lists and start RxJava chains that pull feeds either
 * from the REST component returned by session.getSyncComponent() or, when offline, from the
 * offline sync client. Fetched feeds are written to the feeds store, whose update listener
 * rebuilds an AlpData and publishes it. Each stored model also gets chart and visualization
 * observers whose results are merged into that AlpData and published again. Requests are throttled
 * to one per second per id and request kind, in-flight chains are disposed on instance switch, and
 * reset clears the caches.
 */
package com.zennetec.mobilesky.repository;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.auth.InstanceSwitchReason;
import com.zennetec.sdk.mock.MockHosts;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.clp.AlpBodyModel;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.clp.ItemFeed;
import com.zennetec.sdk.rest.models.clp.chart.ChartItem;
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.VisualizationItem;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType;
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.visualization.TargetDisplayType;
import com.zennetec.sdk.rest.models.visualization.Visualization;
import com.zennetec.sdk.rest.responces.AlpFeeds;

import app.core2.AppComponent;
import app.core2.AuthFlow;
import app.core2.InstanceSwitchListener;
import app.core2.ServiceNowManager;

import app.di.factories3.PerformanceTraceRouter;

import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.ParameterDocumentRepository;
import app.barcode.sync.ChartRenderer;

import app.homepage.AppComponent2;
import app.homepage.ChartStore;
import app.homepage.FeedsSource;
import app.homepage.FeedsStore;

import app.livedata.SingleEventLiveData2;

import app.res.OfflineModeManager;

import app.visualization.AlpData;

import app.trace.metadata.AttributeKey;
import app.trace.metadata.ScreenTrace;
import app.trace.metadata.Trace2;
import app.trace.metadata.TraceBundleFactory;

import javax.inject.Provider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.status.RequestStatus;
import app.status.RequestStatuses;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.functions.Functions;

import offline.OfflineSyncManager;

import logging.Logger2;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Results of subscribe() are not kept anywhere here; each chain instead hands its Disposable to
 * disposables through doOnSubscribe, and the instance-switch listener clears that container.
 */
@SuppressLint("CheckResult")
public class AlpRepository {
    /**
     * Last model stored for each id by storeModelUpdate; reset replaces the whole map, but only on
     * offline login.
     */
    private Map<String, AlpModel> alpModels = new HashMap<>();
    /**
     * One LiveData per id, created on first request or first store and never removed; reset posts
     * null into them rather than dropping them, so existing observers stay attached.
     */
    private final Map<String, MutableLiveData<AlpModel>> alpModelLiveData = new HashMap<>();
    /**
     * Last AlpData published per id, filled only by publishFeeds. Readers that find no entry build
     * a fresh AlpData from the feeds store without caching it.
     */
    private Map<String, AlpData> feedsCache = new HashMap<>();
    private final Map<String, MutableLiveData<AlpData>> feedsLiveData = new HashMap<>();
    /**
     * Last status per id, read by setState to skip posting a status equal to the previous one.
     */
    private Map<String, RequestStatus> loadStates = new HashMap<>();
    private final Map<String, SingleEventLiveData2<RequestStatus>> stateLiveData = new HashMap<>();
    /**
     * The observer attached for each id is kept so it can be removed from the previous model's
     * LiveData when a newer model for the same id is stored.
     */
    private final Map<String, Observer<List<ChartReportModel>>> chartObservers = new HashMap<>();
    private final Map<String, Observer<List<Visualization>>> visualizationObservers = new HashMap<>();
    /**
     * Time in milliseconds at which a request of each kind last subscribed for each id;
     * isRequestThresholdPassed compares against it.
     */
    private final Map<Pair<String, RequestType>, Long> requestTimestamps = new HashMap<>();
    /**
     * Ids whose chart reports or visualizations await a reload by clearPendingFor.
     */
    private final HashSet<String> pendingChartIds = new HashSet<>();
    private final HashSet<String> pendingVisualizationIds = new HashSet<>();

    private final ServiceNowManager session;
    private final Executor executor;
    private final OfflineModeManager connectivity;
    private final Provider<OfflineSyncManager> clientProvider;
    private final DocumentRepository documentRepository;
    private final ChartReportRepository chartDataSource;
    private final ChartRenderer visualizationDataSource;
    private final FeedsStore feedsStore;
    private final ChartStore chartStore;
    private final AppComponent2 visualizationStore;
    private final PerformanceTraceRouter analytics;
    private Provider<AppseeAnalytics> analyticsProvider;
    private final Provider<ServerPropertiesPreferences> propertiesProvider;

    /**
     * Each kind is throttled separately, so an INIT and a REFRESH for the same id do not block
     * each other.
     */
    private enum RequestType {
        INIT, REFRESH, FEEDS
    }

    private final ParameterDocumentRepository documentCache;
    private final CompositeDisposable disposables = new CompositeDisposable();

    AlpRepository(ServiceNowManager session, Executor executor, OfflineModeManager connectivity,
                  Provider<OfflineSyncManager> clientProvider, DocumentRepository documentRepository, ChartReportRepository chartDataSource,
                  ChartRenderer visualizationDataSource, FeedsStore feedsStore, ChartStore chartStore, AppComponent2 visualizationStore,
                  PerformanceTraceRouter analytics, ParameterDocumentRepository documentCache, Provider<AppseeAnalytics> analyticsProvider,
                  Provider<ServerPropertiesPreferences> propertiesProvider) {
        this.session = session;
        this.executor = executor;
        this.connectivity = connectivity;
        this.clientProvider = clientProvider;
        this.documentRepository = documentRepository;
        this.chartDataSource = chartDataSource;
        this.visualizationDataSource = visualizationDataSource;
        this.feedsStore = feedsStore;
        this.chartStore = chartStore;
        this.visualizationStore = visualizationStore;
        this.analytics = analytics;
        this.documentCache = documentCache;
        this.analyticsProvider = analyticsProvider;
        this.propertiesProvider = propertiesProvider;
        // The feeds listener is registered once here, so feeds updates from the store keep being
        // published for the life of this repository.
        registerFeedsListener();
        session.addListener(new InstanceSwitchListener() {
            @Override
            public void onSwitchComplete(AppComponent component, InstanceSwitchReason reason) {
                // Disposing the tracked chains stops in-flight requests for the old instance;
                // cached models, feeds and statuses are kept until reset.
                // CompositeDisposable.clear leaves the container usable for later chains.
                disposables.clear();
            }
        });
    }

    public LiveData<AlpData> getFeedsLiveData(String alpId) {
        MutableLiveData<AlpData> liveData = feedsLiveData.get(alpId);
        // Falls back to an AlpData built from the feeds store; that fallback is not put into
        // feedsCache.
        AlpData cached = feedsCache.get(alpId) != null ? feedsCache.get(alpId) : new AlpData(feedsStore.get(alpId));
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            feedsLiveData.put(alpId, liveData);
        }
        // Posted on every call, not only on creation, so even an existing LiveData re-emits the
        // newest feeds; postValue lets this run off the main thread.
        liveData.postValue(cached);
        return liveData;
    }

    public AlpModel getAlpModel(String alpId) {
        return alpModels.get(alpId);
    }

    public LiveData<AlpModel> getAlpModelLiveData(String alpId) {
        MutableLiveData<AlpModel> alpModelMutableLiveData = alpModelLiveData.get(alpId);
        // Only a new LiveData is seeded here; an existing one already holds the last model posted
        // by storeModelUpdate.
        if (alpModelMutableLiveData == null) {
            alpModelMutableLiveData = new MutableLiveData<>();
            alpModelLiveData.put(alpId, alpModelMutableLiveData);
            AlpModel alpModel = alpModels.get(alpId);
            if (alpModel != null) {
                alpModelMutableLiveData.postValue(alpModel);
            }
        }
        return alpModelMutableLiveData;
    }

    /**
     * Shares its map with setState, which also creates the entry if absent, so whichever runs
     * first creates the instance both use.
     */
    public SingleEventLiveData2<RequestStatus> getStateLiveData(String alpId) {
        SingleEventLiveData2<RequestStatus> liveData = stateLiveData.get(alpId);
        if (liveData == null) {
            liveData = new SingleEventLiveData2<>();
            stateLiveData.put(alpId, liveData);
        }
        return liveData;
    }

    public void loadFeeds(String alpId) {
        // A null or empty id does nothing, not even the trace start.
        if (TextUtils.isEmpty(alpId)) {
            return;
        }
        analytics.startTraceMetadata(TraceBundleFactory.INSTANCE.createAlpMetadata(alpId, ""));

        // fetchFeeds requests the model over REST and stores it; the OpenAlpTrace is recorded
        // after the chain ends with success or error, and errors go to the global RxJavaPlugins
        // handler.
        fetchFeeds(alpId)
                .doOnSubscribe(disposables::add)
                .subscribeOn(Schedulers.io())
                .doAfterTerminate(this::trackFeedsView)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.EMPTY_ACTION, RxJavaPlugins::onError);
    }

    public void refreshAlpFeeds(String alpId) {
        // Example: if the previous FEEDS request for this id subscribed at 5000 ms, a call at 5600
        // ms returns here and one at 6000 ms goes ahead.
        if (!isRequestThresholdPassed(alpId, RequestType.FEEDS)) {
            return;
        }

        AlpModel alpModel = alpModels.get(alpId);
        String alpTitle = null;

        if (alpModel != null) {
            if (alpModel.getAlpHeaderModel() != null) {
                alpTitle = alpModel.getAlpHeaderModel().getTitle();
            }
            AppseeAnalytics appseeAnalytics = analyticsProvider.get();
            if (appseeAnalytics != null && alpTitle != null){
                appseeAnalytics.setInstanceId(alpTitle);
            }
        }

        // The trace metadata uses the literal text "null" when the title or id is missing.
        String traceTitle = alpTitle == null ? "null" : alpTitle;
        String traceId = alpId != null ? alpId : "null";
        // This sets the instance id again, from the model's own title rather than the header
        // title.
        updateAnalyticsContext(alpModel);

        // The FEEDS timestamp is written by onFeedsRequested only when this chain subscribes, not
        // by the threshold check above.
        fetchFeedsFromRemote(alpId)
                .doOnSubscribe(disposables::add)
                .doOnSubscribe(disposable -> onFeedsRequested(alpId, traceId, traceTitle, disposable))
                .doAfterTerminate(this::trackFeedsRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.EMPTY_ACTION, RxJavaPlugins::onError);
    }

    void refreshFeeds(String alpId) {
        // refreshFeedsFlow applies its own REFRESH throttle and may return an already completed
        // chain; the RefreshAlpTrace is recorded either way.
        refreshFeedsFlow(alpId)
                .doOnSubscribe(disposables::add)
                .doAfterTerminate(this::trackBannerView)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.EMPTY_ACTION, RxJavaPlugins::onError);
    }

    /**
     * Every ALP with published feeds is marked for a chart and visualization reload.
     * clearPendingFor then performs the reload; the chart mark is cleared at once, the
     * visualization mark only when the reload succeeds, so a failed one is retried.
     */
    public void restorePending() {
        // reset replaces feedsCache, so after a reset no id is marked until feeds are published
        // for it again.
        pendingChartIds.addAll(feedsCache.keySet());
        pendingVisualizationIds.addAll(feedsCache.keySet());
    }

    public void clearPendingFor(String alpId) {
        if (pendingChartIds.contains(alpId)) {
            // clearChartData reloads reports even if no model is stored, because getChartMetadata
            // then yields an empty list, and the mark is dropped either way.
            clearChartData(alpId);
        }
        if (pendingVisualizationIds.contains(alpId)) {
            // An id without visualization sections returns early and keeps its mark, so each later
            // call repeats the metadata lookup for it.
            clearVisualizationData(alpId);
        }
    }

    void storeModelUpdate(AlpModel alpModel) {
        if (alpModel == null) {
            return;
        }
        String id = alpModel.getId();
        // The replaced model is needed so its chart and visualization observers can be detached
        // before new ones are attached.
        AlpModel previous = alpModels.put(id, alpModel);
        MutableLiveData<AlpModel> alpModelMutableLiveData = alpModelLiveData.get(id);
        if (alpModelMutableLiveData == null) {
            // A new LiveData starts with the model as its value; the post below repeats it for
            // both new and existing entries.
            alpModelMutableLiveData = new MutableLiveData<>(alpModel);
            alpModelLiveData.put(id, alpModelMutableLiveData);
        }
        alpModelMutableLiveData.postValue(alpModel);
        // Observer rewiring runs on the injected executor, not on the caller's thread.
        executor.execute(() -> {
            observeCharts(alpModel, previous);
            observeVisualizations(alpModel, previous);
        });
        // Only in debug environments are the model's own parameter documents added to the document
        // cache; feeds add theirs in updateParameterDocuments.
        if (session.getEnvironment().isDebug()) {
            documentCache.addRawDocuments(alpModel.getParameterDocuments());
        }
    }

    public void restoreFeedsState(String id) {
        // alpModel may be null here; openSeeAllRedirects then relies on the redirections carried
        // by the feeds alone.
        AlpData alpData = feedsCache.get(id) != null ? feedsCache.get(id) : new AlpData(feedsStore.get(id));
        AlpModel alpModel = getAlpModel(id);
        openSeeAllRedirects(alpData, alpModel);
    }

    void loadModelsIfNew(List<AlpModel> models, boolean useCache) {
        // Only the first model's id decides the path: for [A, B] with A already stored, both go
        // through the refresh chain even if B is new. Both paths remove the first element from
        // models, so the list must be mutable.
        if (models.isEmpty()) return;

        if (!alpModels.containsKey(models.get(0).getId())) {
            loadModels(models, useCache);
        } else {
            updateModelsChain(models, useCache);
        }
    }

    /**
     * Returns the ids whose feeds were replaced; a null item, an item without id, or an item that
     * is neither a ListTemplateItem nor removed yields an empty list.
     */
    List<String> onItemRefreshed(RefreshedItem item) {
        List<String> updatedIds = new ArrayList<>();
        if (item != null && !TextUtils.isEmpty(item.getItemId())) {
            if (!(item.getItem() instanceof ListTemplateItem) && !item.isRemoved()) {
                return updatedIds;
            }
            // Only ids that have both a stored model and published feeds are considered.
            for (AlpModel alpModel : alpModels.values()) {
                String id = alpModel.getId();
                if (id == null) {
                    continue;
                }
                AlpData alpData = feedsCache.get(id);
                if (alpData == null) {
                    continue;
                }
                AlpData updated;
                boolean changed;
                // Offline the whole feed set is reread from the offline client and always counts
                // as changed; online a copy receives the item, leaving the cached AlpData
                // untouched until publishFeeds replaces it.
                if (connectivity.isOffline()) {
                    updated = new AlpData(clientProvider.get().getAlpFeeds(id));
                    changed = true;
                } else {
                    updated = alpData.copy();
                    changed = updated.applyRefreshedItem(item);
                }
                if (changed) {
                    updatedIds.add(id);
                    // The store gets an empty AlpFeeds when the updated data has none, while the
                    // published AlpData keeps its own value.
                    AlpFeeds feeds = updated.getAlpFeeds() != null ? updated.getAlpFeeds() : new AlpFeeds();
                    feedsStore.store(id, feeds, FeedsSource.Cached.INSTANCE);
                    publishFeeds(id, updated);
                }
            }
        }
        return updatedIds;
    }

    void loadOfflineAlp() {
        // Each (id, feeds) pair emitted by the offline client is stored with the Fetched source; a
        // failure goes to the global RxJava error handler.
        clientProvider.get().loadFeedsWithIds()
                .flatMapCompletable(pair -> onFeedsLoaded(pair))
                .doOnSubscribe(disposables::add)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Logger2.debug("Updated offline ALP alpDataMap"), RxJavaPlugins::onError);
    }

    void reset(boolean loginOffline, String reason) {
        // Models are dropped only on offline login; when they are kept, a following
        // loadModelsIfNew finds the first id and takes the refresh path.
        if (loginOffline) {
            alpModels = new HashMap<>();
            for (String id : alpModelLiveData.keySet()) {
                MutableLiveData<AlpModel> alpModelMutableLiveData = alpModelLiveData.get(id);
                if (alpModelMutableLiveData != null) {
                    alpModelMutableLiveData.postValue(null);
                }
            }
        }
        // The caches are replaced while their LiveData entries are kept and posted null, so
        // current observers see the data cleared.
        feedsCache = new HashMap<>();
        for (String id : feedsLiveData.keySet()) {
            MutableLiveData<AlpData> liveData = feedsLiveData.get(id);
            if (liveData != null) {
                liveData.postValue(null);
            }
        }
        // A fresh loadStates also means the next setState for each id always posts, since there is
        // no previous status to compare.
        loadStates = new HashMap<>();
        for (String id : stateLiveData.keySet()) {
            MutableLiveData<RequestStatus> liveData = stateLiveData.get(id);
            if (liveData != null) {
                liveData.postValue(null);
            }
        }
        // Clearing timestamps lets the next INIT, REFRESH or FEEDS request for any id pass the
        // throttle at once. Chart and visualization observers and the pending id sets are not
        // touched here.
        requestTimestamps.clear();
        feedsStore.clear(loginOffline, reason);
        chartStore.clear();
        visualizationStore.clear();
    }

    private void registerFeedsListener() {
        feedsStore.addOnFeedsUpdatedListener((alpId, feeds) -> onFeedsUpdated(alpId, feeds));
    }

    private void storeFeeds(String alpId, AlpFeeds feeds, FeedsSource source) {
        // Both performance traces are recorded on every store, cached or fetched.
        feedsStore.store(alpId, feeds, source);
        analytics.recordPerformanceTrace(ScreenTrace.LauncherScreenTrace.INSTANCE);
        analytics.recordPerformanceTrace(Trace2.ScreenLoadTelemTrace.INSTANCE);
    }

    private void restoreChartItems(String alpId, AlpData alpData) {
        // Chart items kept in chartStore are reattached only when the AlpData has none, so
        // existing items are never overwritten.
        if (alpData.getChartItems() == null) {
            Map<String, ChartItem> chartItems = chartStore.get(alpId);
            if (chartItems != null) {
                alpData.setChartItems(chartItems);
            }
        }
    }

    private void publishFeeds(String alpId, AlpData alpData) {
        // This is the single writer of feedsCache and of the feeds LiveData; with postValue,
        // several posts before the main thread runs deliver only the last value.
        feedsCache.put(alpId, alpData);
        MutableLiveData<AlpData> liveData = feedsLiveData.get(alpId);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            feedsLiveData.put(alpId, liveData);
        }
        liveData.postValue(alpData);
        updateParameterDocuments(alpData);
    }

    private boolean isRequestThresholdPassed(String alpId, RequestType type) {
        Pair<String, RequestType> key = new Pair<>(alpId, type);
        Long timestamp = requestTimestamps.get(key);
        // A missing entry counts as time 0, so the first request of a kind always passes.
        if (timestamp == null) {
            timestamp = 0L;
        }
        long currentTimestamp = System.currentTimeMillis();
        Logger2.debug("isRequestThresholdPassed() timestamp=%d currentTimestamp=%d", timestamp, currentTimestamp);
        // The window is 1000 ms from the last recorded subscription; this method only reads, and
        // callers record the time in their doOnSubscribe.
        return currentTimestamp >= timestamp + 1000L;
    }

    private void loadModels(List<AlpModel> alpList, boolean useCache) {
        AlpModel model = alpList.get(0);
        // The first model is stored and removed from alpList inside the chain, before
        // fetchAllModels runs, so it is not stored again there; only this first model's initial
        // fetch is awaited, the rest start independently.
        Completable.fromAction(() -> {
                    storeModelUpdate(model);
                    alpList.remove(model);
                })
                .doOnSubscribe(disposables::add)
                .andThen(fetchModel(model.getId(), useCache))
                .andThen(fetchAllModels(alpList, useCache))
                .subscribeOn(Schedulers.io())
                .doAfterTerminate(() -> syncSession(useCache))
                .subscribe(() -> Logger2.debug("Successfully setAlpModels"), RxJavaPlugins::onError);
    }

    private Completable fetchModel(String alpId, boolean useCache) {
        // Deferring puts the throttle check and cache read at subscription time instead of when
        // the chain is built.
        return Completable.defer(() -> fetchInitial(alpId, useCache));
    }

    private CompletableSource fetchInitial(String alpId, boolean useCache) throws Throwable {
        // Throttled per id with the INIT kind; a skipped request completes without error.
        if (!isRequestThresholdPassed(alpId, RequestType.INIT)) {
            return Completable.complete();
        }

        AlpFeeds alpFeeds = null;
        if (useCache) {
            alpFeeds = readFeedsSafely(alpId);
        }

        // A cached store hit is stored again with the Cached source and ends the request without
        // any network call; readFeedsSafely turns store errors into a miss.
        if (alpFeeds != null) {
            storeFeeds(alpId, alpFeeds, FeedsSource.Cached.INSTANCE);
            return Completable.complete();
        }

        // The initial REST call runs first; the inner chain, and with it the INIT timestamp,
        // subscribes only after it completes, so a failed REST call records no INIT time. Offline
        // the REST call is skipped and the feeds come from the offline client. After success the
        // status is set, a 100 ms delay follows, and chart and visualization data are reloaded;
        // Completable.delay moves that last step to the computation scheduler.
        return fetchVisualizationsFromRest(alpId)
                .andThen(fetchFeedsFromRemote(alpId)
                        .andThen(Completable.fromAction(() -> markLoaded(alpId)))
                        .delay(100L, TimeUnit.MILLISECONDS)
                        .andThen(Completable.fromAction(() -> onEmptyFetch(alpId)))
                        .doOnSubscribe(disposable -> onInitRequested(alpId, disposable)));
    }

    private void markLoaded(String alpId) throws Throwable {
        // Unlike setState, setLoadState posts even when the status equals the previous one.
        setLoadState(RequestStatuses.success(), alpId);
    }

    private CompletableSource onFeedsLoaded(Pair entry) throws Throwable {
        // The raw Pair must hold a String id and AlpFeeds, otherwise the cast fails and the error
        // reaches the subscriber.
        storeFeeds((String) entry.first, (AlpFeeds) entry.second, FeedsSource.Fetched.INSTANCE);
        return Completable.complete();
    }

    private void storeAndFetchModels(List<AlpModel> alpList, boolean useCache) throws Throwable {
        for (AlpModel alpModel : alpList) {
            String id = alpModel.getId();
            // Each model's fetch is started on its own and not awaited, so one failure does not
            // stop the others; errors go to the global handler.
            storeModelUpdate(alpModel);
            fetchModelAsync(id, useCache);
        }
    }

    private void syncSession(boolean useCache) throws Throwable {
        // Only a network load notifies the session that its component was created; cache loads
        // skip it.
        if (!useCache) {
            session.onComponentCreated(session.getEnvironment());
        }
    }

    private Completable fetchAllModels(List<AlpModel> alpList, boolean useCache) {
        return Completable.fromAction(() -> storeAndFetchModels(alpList, useCache));
    }

    private void observeCharts(AlpModel alpModel, AlpModel previous) {
        String alpId = alpModel.getId();
        // The stored observer is removed from the LiveData the data source returns for the
        // previous model's chart ids.
        if (previous != null) {
            List<String> previousMetadataIds = extractChartIds(getChartMetadata(previous));
            LiveData<List<ChartReportModel>> previousLiveData = chartDataSource.getReportsLiveData(previousMetadataIds);
            Observer<List<ChartReportModel>> observer = chartObservers.get(alpId);
            if (observer != null) {
                previousLiveData.removeObserver(observer);
            }
        }
        List<String> metadataIds = extractChartIds(getChartMetadata(alpModel));
        // Unlike visualizations, charts are observed even when the id list is empty.
        // observeForever keeps the observer until it is removed here when the next model for this
        // id arrives.
        LiveData<List<ChartReportModel>> liveData = chartDataSource.getReportsLiveData(metadataIds);
        Observer<List<ChartReportModel>> newObserver = reports -> onChartReportsChanged(alpId, reports);
        chartObservers.put(alpId, newObserver);
        liveData.observeForever(newObserver);
    }

    private void observeVisualizations(AlpModel alpModel, AlpModel previous) {
        String alpId = alpModel.getId();
        if (previous != null) {
            List<String> previousMetadataIds = extractChartIds(getVisualizationMetadata(previous));
            // Nothing was attached for a previous model without visualization ids, so there is
            // nothing to detach.
            if (!previousMetadataIds.isEmpty()) {
                LiveData<List<Visualization>> previousLiveData = visualizationDataSource.getVisualizationsLiveData(previousMetadataIds);
                Observer<List<Visualization>> observer = visualizationObservers.get(alpId);
                if (observer != null) {
                    previousLiveData.removeObserver(observer);
                }
            }
        }
        List<String> metadataIds = extractChartIds(getVisualizationMetadata(alpModel));
        // With no visualization ids no observer is attached, and the map keeps the old observer
        // entry.
        if (metadataIds.isEmpty()) {
            return;
        }
        LiveData<List<Visualization>> liveData = visualizationDataSource.getVisualizationsLiveData(metadataIds);
        Observer<List<Visualization>> newObserver = visualizations -> onVisualizationsChanged(alpId, visualizations);
        visualizationObservers.put(alpId, newObserver);
        liveData.observeForever(newObserver);
    }

    private List<String> extractChartIds(List<ChartMetadata> chartMetadata) {
        List<String> ids = new ArrayList<>();
        for (ChartMetadata metadata : chartMetadata) {
            // The relevant id per API type is what the data sources look up; metadata.getId() is
            // used later as the key of the built item maps.
            ids.add(metadata.getRelevantIdPerApiType());
        }
        return ids;
    }

    private void onChartReportsChanged(String alpId, List<ChartReportModel> chartReportModelList) {
        applyChartReports(alpId, chartReportModelList);
    }

    private void onVisualizationsChanged(String alpId, List<Visualization> visualizationList) {
        applyVisualizations(alpId, visualizationList);
    }

    private void applyChartReports(String alpId, List<ChartReportModel> chartModelList) {
        // Only a missing model stops the merge, since alpData is either the cached value or newly
        // built.
        AlpModel alpModel = alpModels.get(alpId);
        AlpData alpData;
        if (feedsCache.get(alpId) != null) {
            alpData = feedsCache.get(alpId);
        } else {
            alpData = new AlpData(feedsStore.get(alpId));
        }
        if (alpModel == null || alpData == null) {
            return;
        }
        // Items follow the model's metadata order and are keyed by metadata id; metadata without a
        // matching report is left out. Example: metadata m1 (relevant id r1) and m2 (r2) with
        // reports [r2] give {m2}. For duplicate report ids the later report wins.
        Map<String, ChartItem> chartItems = new LinkedHashMap<>();
        List<ChartMetadata> chartMetadata = getChartMetadata(alpModel);
        Map<String, ChartReportModel> chartModelMap = new HashMap<>();
        for (ChartReportModel model : chartModelList) {
            chartModelMap.put(model.getChartReportId(), model);
        }
        for (ChartMetadata metadata : chartMetadata) {
            ChartReportModel chartModel = chartModelMap.get(metadata.getRelevantIdPerApiType());
            if (chartModel != null){
                ChartItem item = new ChartItem(metadata, chartModel);
                chartItems.put(metadata.getId(), item);
            }
        }
        // The items are kept in chartStore so onFeedsUpdated can restore them, then set on the
        // cached AlpData in place and published again.
        chartStore.put(alpId, chartItems);
        alpData.setChartItems(chartItems);
        publishFeeds(alpId, alpData);
    }

    private void applyVisualizations(String alpId, List<Visualization> visualizationList) {
        // Building runs on the io scheduler and publishing on the main thread; failures are only
        // logged.
        Single.fromCallable(() -> buildVisualizationFeeds(alpId, visualizationList))
                .doOnSubscribe(disposables::add)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alpData -> publishFeedsAsync(alpId, alpData), Logger2::error);
    }

    private List<ChartMetadata> getChartMetadata(AlpModel alpModel) {
        if (alpModel == null || alpModel.getAlpBodyModel() == null) {
            return new ArrayList<>();
        }
        AlpBodyModel alpBodyModel = alpModel.getAlpBodyModel();
        // A set collects ids from all CHART sections, so repeated section ids do not duplicate
        // metadata; the result keeps the order of the body's chart metadata list.
        Set<String> chartIds = new HashSet<>();
        List<ChartMetadata> metadataList = new ArrayList<>();
        for (AlpSectionModel sectionModel : alpBodyModel.getSections()) {
            if (sectionModel.getType() == AlpSectionType.CHART) {
                chartIds.addAll(((AlpChartSectionModel) sectionModel).getChartIds());
            }
        }
        for (ChartMetadata metadata : alpBodyModel.getChartMetadata()) {
            if (chartIds.contains(metadata.getId())) {
                metadataList.add(metadata);
            }
        }
        return metadataList;
    }

    private List<ChartMetadata> getVisualizationMetadata(AlpModel alpModel) {
        List<ChartMetadata> metadataList = new ArrayList<>();
        if (alpModel == null || alpModel.getAlpBodyModel() == null) {
            return metadataList;
        }
        AlpBodyModel alpBodyModel = alpModel.getAlpBodyModel();
        // Same filtering as getChartMetadata, over the same metadata list, but picking ids from
        // DATA_VISUALIZATION sections.
        Set<String> visualizationIds = new HashSet<>();
        for (AlpSectionModel sectionModel : alpBodyModel.getSections()) {
            if (sectionModel.getType() == AlpSectionType.DATA_VISUALIZATION) {
                visualizationIds.addAll(((AlpVisualizationSectionModel) sectionModel).getVisualizationIds());
            }
        }
        for (ChartMetadata metadata : alpBodyModel.getChartMetadata()) {
            if (visualizationIds.contains(metadata.getId())) {
                metadataList.add(metadata);
            }
        }
        return metadataList;
    }

    private void fetchModelAsync(String alpId, boolean useCache) {
        // Standalone initial fetch for one id with its own subscription and INIT throttle.
        fetchModel(alpId, useCache)
                .doOnSubscribe(disposables::add)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.EMPTY_ACTION, RxJavaPlugins::onError);
    }

    private void clearPendingData(String alpId) {
        // Reloads both kinds regardless of the pending marks.
        clearChartData(alpId);
        clearVisualizationData(alpId);
    }

    private void clearChartData(String alpId) {
        List<ChartMetadata> metadata = getChartMetadata(alpModels.get(alpId));
        // The mark is removed right after the reload is requested, whatever its outcome.
        chartDataSource.loadReportsFromMetadata(metadata);
        pendingChartIds.remove(alpId);
    }

    private void clearVisualizationData(String alpId) {
        List<ChartMetadata> metadata = getVisualizationMetadata(alpModels.get(alpId));
        if (metadata.isEmpty()) {
            return;
        }
        List<String> metadataIds = extractChartIds(metadata);
        // The loaded list itself is not used here; the mark is removed only in the success
        // callback, and a failure is logged and leaves it in place.
        visualizationDataSource.loadVisualizations(metadataIds, TargetDisplayType.ALP)
                .doOnSubscribe(disposables::add)
                .subscribe(visualizations -> {
                    onVisualizationsLoaded(visualizations);
                    pendingVisualizationIds.remove(alpId);
                }, e1 -> onVisualizationsLoadFailed(e1));
    }

    private static void onVisualizationsLoaded(List visualizations) throws Throwable {}

    private static void onVisualizationsLoadFailed(Throwable e1) throws Throwable {
        Logger2.error(e1);
    }

    private void storeAndRefreshModels(List<AlpModel> alpList) throws Throwable {
        for (AlpModel alpModel : alpList) {
            String id = alpModel.getId();
            storeModelUpdate(alpModel);
            // refreshFeeds subscribes separately for each model, each under its own REFRESH
            // throttle.
            refreshFeeds(id);
        }
    }

    private void updateModelsChain(List<AlpModel> alpList, boolean useCache) {
        AlpModel model = alpList.get(0);
        // Same shape as loadModels, but the first model is refreshed instead of initially fetched.
        // refreshFeedsFlow is called while building this chain, so the REFRESH throttle for the
        // first model is checked before the chain runs.
        Completable.fromAction(() -> {
                    storeModelUpdate(model);
                    alpList.remove(model);
                })
                .doOnSubscribe(disposables::add)
                .andThen(refreshFeedsFlow(model.getId()))
                .andThen(refreshAllModels(alpList))
                .subscribeOn(Schedulers.io())
                .doAfterTerminate(() -> syncSession(useCache))
                .subscribe(() -> Logger2.debug("Successfully setAlpModels"), RxJavaPlugins::onError);
    }

    private Completable refreshAllModels(List<AlpModel> models) {
        return Completable.fromAction(() -> storeAndRefreshModels(models));
    }

    private void setLoadState(RequestStatus status, String alpId) {
        // Posts unconditionally, bypassing the duplicate check that setState applies.
        loadStates.put(alpId, status);
        getStateLiveData(alpId).postValue(status);
    }

    private Completable fetchFeeds(String alpId) {
        // The sync component is read when the chain is built; without one the call fails at once.
        // Offline, wrapWithClientCheck completes without a request, so onRestInitCompleted still
        // marks success. An error passes through both the inner and outer handlers, each setting
        // an error status.
        return session.getSyncComponent() != null
                ? wrapWithClientCheck(session.getSyncComponent().fetchRestFeeds(alpId)
                .doOnSubscribe(disposable -> onRestInitStarted(alpId, disposable))
                .doOnSuccess(alpModel -> onModelFetched(alpId, alpModel))
                .doOnError(e -> onRestInitFailed(alpId, e))
                .ignoreElement())
                .doOnComplete(() -> onRestInitCompleted(alpId))
                .doOnError(e -> onRestRefreshFailed(alpId, e))
                : Completable.error(new IllegalStateException("REST client is not available"));
    }

    private void onModelFetched(String alpId, AlpModel alpModel) throws Throwable {
        updateAnalyticsContext(alpModel);
        AppseeAnalytics appseeAnalytics = analyticsProvider.get();
        if (appseeAnalytics != null) {
            appseeAnalytics.trackLauncherOpen(alpModel, connectivity.isOffline());
        }
        storeModelUpdate(alpModel);
        // storeModelUpdate keys by the model's own id, so this branch is taken whenever that id
        // equals alpId; the else branch runs only when they differ and alpId is not stored, and
        // then fetches without cache.
        if (alpModels.containsKey(alpId)) {
            refreshFeeds(alpId);
        }
        else {
            fetchModelAsync(alpId, false);
        }
    }

    private Completable fetchFeedsFromRemote(String alpId) {
        // Deferred so the offline check happens at subscription; the feeds are stored with the
        // Fetched source.
        return Single.defer(() -> fetchFeedsWithFallback(alpId))
                .doOnSuccess(feeds -> onFeedsRemoteLoaded(alpId, feeds))
                .ignoreElement()
                .subscribeOn(Schedulers.io());
    }

    private SingleSource<AlpFeeds> fetchFeedsWithFallback(String alpId) throws Throwable {
        if (connectivity.isOffline()) {
            // Maybe.fromCallable completes empty when the offline client returns null, and that
            // becomes an empty AlpFeeds so downstream always receives a value.
            return Maybe.fromCallable(() -> readOfflineFeeds(alpId))
                    .defaultIfEmpty(new AlpFeeds());
        }

        AuthFlow auth = session.getSyncComponent();
        // Without a REST component the chain fails with IllegalStateException instead of reading
        // offline data.
        return auth != null
                ? auth.fetchRestFeedsWithFallback(alpId)
                : Single.error(new IllegalStateException("REST client is not available"));
    }

    private AlpFeeds readOfflineFeeds(String alpId) throws Exception {
        return clientProvider.get().getAlpFeeds(alpId);
    }

    private void onFeedsRemoteLoaded(String alpId, AlpFeeds feeds) throws Throwable {
        storeFeeds(alpId, feeds, FeedsSource.Fetched.INSTANCE);
    }

    private AlpFeeds readFeedsSafely(String alpId) {
        try {
            AlpFeeds feeds = feedsStore.get(alpId);
            if (feeds != null) {
                return feeds;
            }
        } catch (Exception e) {
            // A store exception is logged and treated like a miss, so the caller goes on to the
            // network.
            Logger2.warn(e);
        }
        return null;
    }

    private void onEmptyFetch(String alpId) throws Throwable {
        // Runs after each successful initial fetch and reloads chart reports and visualizations
        // for the id.
        clearPendingData(alpId);
    }

    private void onFeedsFetched(String alpId, AlpFeeds feeds) throws Throwable {
        // Initial REST feeds are stored with the Cached source, unlike fetchFeedsFromRemote which
        // uses Fetched.
        storeFeeds(alpId, feeds, FeedsSource.Cached.INSTANCE);
    }

    private Completable wrapWithClientCheck(Completable completable) {
        // Deferring makes the offline check at subscription; a skipped call still completes, so
        // outer doOnComplete handlers set success.
        return Completable.defer(() -> skipIfOffline(completable));
    }

    // Offline mode skips the REST call entirely
    private CompletableSource skipIfOffline(Completable completable) throws Throwable {
        if (connectivity.isOffline()) {
            return Completable.complete();
        }
        return completable;
    }

    private Completable refreshFeedsFlow(String alpId) {
        // Checked when the chain is built, not when it runs.
        if (!isRequestThresholdPassed(alpId, RequestType.REFRESH)) {
            return Completable.complete();
        }
        return refreshFromRest(alpId)
                .andThen(fetchFeedsFromRemote(alpId))
                .andThen(Completable.fromAction(() -> onEmptyRefresh(alpId)))
                .doOnSubscribe(disposable -> markRefreshRequested(alpId, disposable));
    }

    private void onEmptyRefresh(String alpId) throws Throwable {
        // Runs after each successful refresh and reloads chart reports and visualizations.
        clearPendingData(alpId);
    }

    private Completable fetchVisualizationsFromRest(String alpId) {
        AuthFlow auth = session.getSyncComponent();
        // Starting sets loading and clears the id's update message; success stores the returned
        // feeds as Cached.
        return auth != null
                ? wrapWithClientCheck(auth.fetchInitialRestFeeds(alpId)
                .doOnSubscribe(disposable -> onFetchStarted(alpId, disposable))
                .doOnSuccess(feeds -> onFeedsFetched(alpId, feeds))
                .ignoreElement())
                .doOnComplete(() -> onFetchCompleted(alpId))
                .doOnError(e -> onFetchFailed(alpId, e))
                : Completable.error(new IllegalStateException("REST client is not available"));
    }

    private Completable refreshFromRest(String alpId) {
        AuthFlow auth = session.getSyncComponent();
        // Same pattern as fetchVisualizationsFromRest, using the refresh endpoint.
        return auth != null
                ? wrapWithClientCheck(auth.refreshRestFeeds(alpId)
                .doOnSubscribe(disposable -> onRefreshStarted(alpId, disposable))
                .doOnSuccess(feeds -> onRefreshFeeds(alpId, feeds))
                .ignoreElement())
                .doOnComplete(() -> onRefreshCompleted(alpId))
                .doOnError(e -> onRefreshFailed(alpId, e))
                : Completable.error(new IllegalStateException("REST client is not available"));
    }

    private void markRefreshRequested(String alpId, Disposable disposable) throws Throwable {
        recordRequestTimestamp(alpId, RequestType.REFRESH);
    }

    /**
     * Records the FEEDS time and starts a trace with the given id and title strings.
     */
    private void onFeedsRequested(String alpId, String traceId, String traceTitle, Disposable disposable) throws Throwable {
        recordRequestTimestamp(alpId, RequestType.FEEDS);
        analytics.startTraceMetadata(TraceBundleFactory.INSTANCE.createAlpMetadata(traceId, traceTitle));
    }

    /**
     * trackFeedsView and trackFeedsRefresh record the same OpenAlpTrace; trackBannerView records
     * RefreshAlpTrace.
     */
    private void trackFeedsView() throws Throwable {
        analytics.recordPerformanceTrace(Trace2.OpenAlpTrace.INSTANCE);
    }

    private void trackFeedsRefresh() throws Throwable {
        analytics.recordPerformanceTrace(Trace2.OpenAlpTrace.INSTANCE);
    }

    private void trackBannerView() throws Throwable {
        analytics.recordPerformanceTrace(Trace2.RefreshAlpTrace.INSTANCE);
    }

    private void onInitRequested(String alpId, Disposable disposable) throws Throwable {
        recordRequestTimestamp(alpId, RequestType.INIT);
    }

    private void onRefreshStarted(String alpId, Disposable disposable) throws Throwable {
        setState(alpId, RequestStatuses.loading());
        documentRepository.clearUpdateMessage(alpId);
    }

    private void onRefreshFeeds(String alpId, AlpFeeds feeds) throws Throwable {
        storeFeeds(alpId, feeds, FeedsSource.Cached.INSTANCE);
    }

    private void onRefreshCompleted(String alpId) throws Throwable {
        setState(alpId, RequestStatuses.success());
    }

    private void onRefreshFailed(String alpId, Throwable e) throws Throwable {
        setState(alpId, RequestStatuses.error(e));
    }

    private void onFetchStarted(String alpId, Disposable disposable) throws Throwable {
        setState(alpId, RequestStatuses.loading());
        documentRepository.clearUpdateMessage(alpId);
    }

    private void onFetchCompleted(String alpId) throws Throwable {
        setState(alpId, RequestStatuses.success());
    }

    private void onFetchFailed(String alpId, Throwable e) throws Throwable {
        setState(alpId, RequestStatuses.error(e));
    }

    private void updateParameterDocuments(AlpData alpData) {
        AppComponent environment = session.getEnvironment();
        // Mocked accounts never feed the document cache; a null environment does not skip it.
        if (environment != null && MockHosts.INSTANCE.shouldMock(environment.getAccountId())) {
            return;
        }
        if (alpData == null) {
            return;
        }
        AlpFeeds feeds = alpData.getAlpFeeds();
        if (feeds == null) {
            return;
        }
        List<ItemFeed> itemFeeds = feeds.getItemFeeds();
        if (itemFeeds == null) {
            return;
        }
        // Feeds without a full document, template or parameter map are skipped one by one, without
        // stopping the loop.
        for (ItemFeed itemFeed : itemFeeds) {
            FullDocumentNetworkModel fullDocumentNetworkModel = itemFeed.getFullDocumentNetworkModel();
            if (fullDocumentNetworkModel == null) {
                continue;
            }
            TemplateModel templateModel = fullDocumentNetworkModel.getTemplate();
            if (templateModel == null) {
                continue;
            }
            Map<String, JsonElement> parameterDocuments = templateModel.getParameterDocuments();
            if (parameterDocuments == null) {
                continue;
            }
            documentCache.addRawDocuments(parameterDocuments);
        }
    }

    private void setState(String alpId, RequestStatus requestStatus) {
        RequestStatus previous = loadStates.put(alpId, requestStatus);
        SingleEventLiveData2<RequestStatus> liveData = stateLiveData.get(alpId);
        if (liveData == null) {
            liveData = new SingleEventLiveData2<>();
            stateLiveData.put(alpId, liveData);
        }
        // A null previous, on first use or after reset, always posts. Example: loading then
        // loading posts once; loading, success, loading posts three times. The status must be
        // non-null since equals is called on it.
        if (!requestStatus.equals(previous)) {
            liveData.postValue(requestStatus);
        }
    }

    private void recordRequestTimestamp(String alpId, RequestType type) {
        // Pair equality on (id, type) makes each id and kind a separate key.
        requestTimestamps.put(new Pair<>(alpId, type), System.currentTimeMillis());
    }

    private void openSeeAllRedirects(AlpData alpData, AlpModel alpModel) {
        if (alpData == null) {
            return;
        }
        AlpFeeds alpFeeds = alpData.getAlpFeeds();
        if (alpFeeds == null || alpFeeds.getItemFeeds() == null) {
            return;
        }
        for (ItemFeed feed : alpFeeds.getItemFeeds()) {
            // The section is looked up only when a model with a body is available.
            AlpSectionModel section = alpModel != null && alpModel.getAlpBodyModel() != null
                    ? alpModel.getAlpBodyModel().getSection(feed.getSectionId())
                    : null;
            // The feed's own redirection wins; only when it has none and the section is an item
            // section does the section's redirection apply.
            Redirection redirection = section instanceof AlpItemSectionModel && feed.getSeeAllRedirection() == null
                    ? ((AlpItemSectionModel) section).getSeeAllRedirection()
                    : feed.getSeeAllRedirection();
            if (redirection == null) {
                continue;
            }
            DocumentMetadata documentMetadata = documentRepository.getDocumentMetadata(redirection.getDestinationDocumentId());
            FullDocumentNetworkModel fullDocumentNetworkModel = feed.getFullDocumentNetworkModel();
            List params = redirection.getParams(documentMetadata);
            String requestContext = redirection.getRequestContext();
            // The document is cached only when the feed carries the destination document itself,
            // with parameters derived from the destination's metadata and the redirection's
            // request context.
            if (fullDocumentNetworkModel != null
                    && redirection.getDestinationDocumentId().equals(fullDocumentNetworkModel.getId())) {
                documentRepository.cacheFullDocument(fullDocumentNetworkModel, params, null, requestContext);
            }
        }
    }

    public void sendAnalyticsScreen(String alpId) {
        // Nothing is sent offline or for a null id.
        if (connectivity.isOffline() || analytics == null || alpId == null) {
            return;
        }
        Map<AttributeKey, String> screenMetadata = new HashMap<>();
        screenMetadata.put(AttributeKey.ScreenId, alpId);
        screenMetadata.put(AttributeKey.ScreenType, AppseeAnalytics.ScreenType.ALP.getValue());

        // Sends a screen trace tagged with the id and the ALP screen type, together with a
        // launcher-screen trace with empty metadata.
        analytics.submitTraceRequests(Arrays.asList(
                TraceBundleFactory.INSTANCE.createScreenMetadata(screenMetadata),
                TraceBundleFactory.INSTANCE.createLauncherScreenMetadata(new HashMap<>())
        ));
    }

    private void onFeedsUpdated(String alpId, AlpFeeds feeds) {
        // The rebuilt AlpData replaces the cached one, so chart items from chartStore and
        // visualizations from visualizationStore are reattached before publishing.
        AlpData alpData = new AlpData(feeds);
        restoreChartItems(alpId, alpData);
        applyFeedsParams(alpId, alpData);
        publishFeeds(alpId, alpData);
    }

    @SuppressWarnings("unchecked")
    private void applyFeedsParams(String alpId, AlpData alpData) {
        // The cast through Object forces the stored value to the expected map type; a missing
        // entry becomes an empty map.
        Map<String, VisualizationItem> vizMap =
                (Map<String, VisualizationItem>) (Object) Optional
                        .ofNullable(visualizationStore.get(alpId))
                        .orElse(new HashMap<String, VisualizationItem>());
        ServerPropertiesPreferences serverProps = propertiesProvider.get();
        // Without server properties the threshold passed to buildVisualizations is null.
        Integer xAxisThreshold = serverProps != null
                ? serverProps.getDataVisualizationXAxisThreshold()
                : null;

        alpData.buildVisualizations(
                vizMap,
                visualizationDataSource.getThemeColors(),
                xAxisThreshold);
    }

    private AlpData buildVisualizationFeeds(String alpId, List<Visualization> visualizationList) throws Exception {
        AlpModel alpModel = alpModels.get(alpId);
        AlpData alpData;
        if (feedsCache.get(alpId) != null) {
            alpData = feedsCache.get(alpId);
        } else {
            alpData = new AlpData(feedsStore.get(alpId));
        }
        // Without a model the AlpData is returned unchanged and still published by the subscriber.
        if (alpModel != null && alpData != null) {
            // Built like applyChartReports, but visualizations are matched by their own id against
            // the metadata's relevant id, and the map is stored in visualizationStore for
            // onFeedsUpdated.
            Map<String, VisualizationItem> visualizationItemMap = new LinkedHashMap<>();
            List<ChartMetadata> chartMetadata = getVisualizationMetadata(alpModel);
            Map<String, Visualization> visualizationMap = new HashMap<>();
            for (Visualization model : visualizationList) {
                visualizationMap.put(model.getId(), model);
            }
            for (ChartMetadata metadata : chartMetadata) {
                Visualization visualization = visualizationMap.get(metadata.getRelevantIdPerApiType());
                if (visualization != null) {
                    VisualizationItem item = new VisualizationItem(metadata, visualization);
                    visualizationItemMap.put(metadata.getId(), item);
                }
            }

            visualizationStore.put(alpId, visualizationItemMap);

            ServerPropertiesPreferences serverProps = propertiesProvider.get();
            Integer xAxisThreshold = serverProps != null
                    ? serverProps.getDataVisualizationXAxisThreshold()
                    : null;

            alpData.buildVisualizations(
                    visualizationItemMap,
                    visualizationDataSource.getThemeColors(),
                    xAxisThreshold);
        }
        return alpData;
    }

    private void publishFeedsAsync(String alpId, AlpData alpData) throws Throwable {
        // Runs on the main thread from the subscriber in applyVisualizations.
        publishFeeds(alpId, alpData);
    }

    private void onRestInitStarted(String alpId, Disposable disposable) throws Throwable {
        // The REST init handlers set the same loading, success and error states as the refresh
        // handlers.
        setState(alpId, RequestStatuses.loading());
        documentRepository.clearUpdateMessage(alpId);
    }

    private void onRestInitCompleted(String alpId) throws Throwable {
        setState(alpId, RequestStatuses.success());
    }

    private void onRestInitFailed(String alpId, Throwable e) throws Throwable {
        setState(alpId, RequestStatuses.error(e));
    }

    private void onRestRefreshFailed(String alpId, Throwable e) throws Throwable {
        setState(alpId, RequestStatuses.error(e));
    }

    private void updateAnalyticsContext(AlpModel alpModel) {
        AppseeAnalytics appseeAnalytics = analyticsProvider.get();
        if (appseeAnalytics != null) {
            // With a model, screen, instance, session id and session screen are set from it and a
            // tab open is tracked with index 0; the current screen is set from the current app
            // name even without a model.
            if (alpModel != null){
                appseeAnalytics.updateScreen(AppseeAnalytics.ScreenType.ALP.getValue());
                appseeAnalytics.setInstanceId(alpModel.getTitle());
                appseeAnalytics.setSessionId(alpModel.getTitle());
                appseeAnalytics.setSessionScreen(alpModel.getId());
                appseeAnalytics.trackTabOpen(alpModel.getAppScopeInfo(), AppseeAnalytics.ScreenType.ALP, 0);
            }

            appseeAnalytics.setCurrentScreen(appseeAnalytics.getCurrentAppName());
        }
    }
}
