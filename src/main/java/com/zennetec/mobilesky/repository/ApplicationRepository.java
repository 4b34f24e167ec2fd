/*
 * Loads the user's applications and server properties and keeps them in memory for the UI.
 * loadApplicationsAndProperties first syncs server properties, then fetches applications from the
 * REST client or, in offline mode, from the offline sync manager. storeApplications then rebuilds
 * the id maps, caches document and action metadata through DocumentRepository and posts to the
 * LiveData objects. Per-application LiveData handed out by observeApplication is refreshed by each
 * store and pruned once nobody observes it. The methods that touch the maps are synchronized
 * because storing runs on an I/O thread while lookups may come from other threads.
 */
package com.zennetec.mobilesky.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;

import app.refresh.ConfigUpdater;

import app.request.ResultCallback;

import app.res.OfflineModeManager;

import app.settings2.SettingsLoader;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.database.app.FavoriteApplication;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.FolderModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.responces.ApplicationsResponse;

import app.status.RequestStatus;
import app.status.RequestStatuses;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import offline.OfflineSyncManager;

public class ApplicationRepository {
    private final AppDatabase database;

    private final ServiceNowManager restClientProvider;

    private final javax.inject.Provider<OfflineSyncManager> appServiceProvider;

    private final DocumentRepository documentRepository;

    /**
     * Replaced wholesale on each successful store; it is empty before the first load and after
     * clear.
     */
    private final Map<String, ApplicationModel> applicationsById = new HashMap<>();

    /**
     * Report index across the folders of all applications; if a report id occurs twice, the report
     * stored last is kept.
     */
    private final Map<String, ReportModel> reportsById = new HashMap<>();

    private final MutableLiveData<List<ApplicationModel>> applicationsLiveData = new MutableLiveData<>();

    /**
     * One LiveData per observed application id; entries without observers are dropped by
     * removeUnobservedListeners.
     */
    private final Map<String, MutableLiveData<ApplicationModel>> applicationLiveDataById = new HashMap<>();

    /**
     * Written with setValue, so each write must happen on the main thread;
     * loadApplicationsAndProperties writes it directly and must therefore be called on the main
     * thread.
     */
    private final MutableLiveData<RequestStatus> loadingState = new MutableLiveData<>();

    private final LiveData<List<FavoriteApplication>> databaseApplications;

    private final javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider;

    private final ConfigUpdater propertiesCache;

    private final SettingsLoader serverPropertiesRepo;

    private final OfflineModeManager featureFlags;

    @SuppressLint("CheckResult")
    public ApplicationRepository(AppDatabase database, ServiceNowManager restClientProvider, javax.inject.Provider<OfflineSyncManager> appServiceProvider,
                                 OfflineModeManager featureFlags, DocumentRepository documentRepository, javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider,
                                 ConfigUpdater propertiesCache, SettingsLoader serverPropertiesRepo) {
        this.database = database;
        this.appServiceProvider = appServiceProvider;
        this.restClientProvider = restClientProvider;
        this.featureFlags = featureFlags;
        this.documentRepository = documentRepository;
        this.propertiesCache = propertiesCache;
        this.serverPropertiesRepo = serverPropertiesRepo;
        // The DAO's observed query is taken once here, and getDatabaseApplications returns that
        // same LiveData.
        databaseApplications = database.favoriteApplicationDao().observeAll();
        this.serverPropertiesProvider = serverPropertiesProvider;
    }

    private void removeUnobservedListeners() {
        // Keys are collected first and removed in a second loop, because removing from the map
        // while iterating its entry set would throw ConcurrentModificationException.
        List<String> unobservedListeners = new ArrayList<>();
        for (Map.Entry<String, MutableLiveData<ApplicationModel>> entry : applicationLiveDataById.entrySet()) {
            if (!entry.getValue().hasObservers()) {
                unobservedListeners.add(entry.getKey());
            }
        }
        for (String id : unobservedListeners) {
            applicationLiveDataById.remove(id);
        }
    }

    private void saveActionMetadata(ApplicationModel app) {
        for (ActionMetadataModel metadataModel : app.getActionMetadataModels()) {
            documentRepository.cacheActionMetadata(metadataModel);
        }
    }

    /**
     * Runs from doOnSuccess on the I/O thread, which is why it uses postValue rather than
     * setValue.
     */
    private synchronized void storeApplications(List<ApplicationModel> applications) {
        applicationsById.clear();
        reportsById.clear();
        // Pruning before the refill means only LiveData that still have observers receive the new
        // models.
        removeUnobservedListeners();
        for (ApplicationModel application : applications) {
            String applicationId = application.getId();
            // A duplicate id overwrites the earlier model, so the sorted list holds one entry per
            // id.
            applicationsById.put(applicationId, application);
            indexReports(application);
            saveDocumentMetadata(application);
            saveActionMetadata(application);
            MutableLiveData<ApplicationModel> liveData = applicationLiveDataById.get(applicationId);
            // Only ids present in the new list are re-posted; LiveData for ids that disappeared
            // keep their old value.
            if (liveData != null) {
                liveData.postValue(application);
            }
        }
        List<ApplicationModel> sorted = new ArrayList<>(applicationsById.values());
        // Sorts ascending by ordinal, so applications with ordinals 3, 1, 2 are posted in the
        // order 1, 2, 3.
        Collections.sort(sorted, (s1, s2) -> compareByOrdinal(s1, s2));
        applicationsLiveData.postValue(sorted);
    }

    private void saveDocumentMetadata(ApplicationModel application) {
        for (FolderModel folderModel : application.getFolderModels()) {
            for (ReportModel reportModel : folderModel.getReportModels()) {
                documentRepository.cacheEmbeddedDocuments(reportModel.getDocumentMetadataList());
            }
        }
    }

    private void indexReports(ApplicationModel application) {
        for (FolderModel folderModel : application.getFolderModels()) {
            for (ReportModel reportModel : folderModel.getReportModels()) {
                reportsById.put(reportModel.getId(), reportModel);
            }
        }
    }

    private Single<List<ApplicationModel>> fetchApplications(AuthFlow rest) {
        Single<List<ApplicationModel>> applicationsSingle;
        // in offline mode the applications come from the offline sync manager instead of the server
        if (featureFlags.isOffline()) {
            applicationsSingle = Single.fromCallable(this::fetchCachedApplications);
        } else {
            applicationsSingle = rest.fetchApplicationsResponse()
                    .map(ApplicationsResponse::getApplicationModels);
        }
        // Storing is attached here so that, with either source, the maps are updated before the
        // subscriber sees the list.
        return applicationsSingle
                .doOnSuccess(this::storeApplications);
    }

    private io.reactivex.rxjava3.core.Completable fetchServerProperties(AuthFlow rest) {
        // Resolved on each call; a null repo yields an error Completable, which
        // loadApplicationsAndProperties logs and skips.
        ServerPropertiesPreferences propertiesRepo = serverPropertiesProvider.get();
        if (propertiesRepo == null) {
            return io.reactivex.rxjava3.core.Completable.error(new Throwable("Unable to get the server properties repo"));
        }

        // Fetches the user client, takes its system properties, lets saveMobileProperties update
        // the config and settings, and then completes when syncPropertiesAsync completes.
        return rest.fetchUserClient(null)
                .map(UserClientModel::getSystemProperties)
                .doOnSuccess(this::saveMobileProperties)
                .flatMapCompletable(propertiesRepo::syncPropertiesAsync);
    }

    private static int compareByOrdinal(ApplicationModel model1, ApplicationModel model2) {
        // Subtraction gives a negative, zero or positive result; for ordinals 1 and 3 it gives -2,
        // so the application with ordinal 1 sorts first.
        return model1.getOrdinal() - model2.getOrdinal();
    }

    private void setAppEnabled(String appId, boolean enabled) throws Throwable {
        database.favoriteApplicationDao().updateApplication(appId, enabled);
    }

    /**
     * Returns a raw List, so the element type is not checked when it is used as a list of
     * ApplicationModel.
     */
    private List fetchCachedApplications() throws Exception {
        return appServiceProvider.get().getApplications();
    }

    private void saveMobileProperties(ServerProperties properties) throws Throwable {
        MobilePropertiesEntity mobileProperties = properties.getMobileProperties();
        propertiesCache.updateConfig(mobileProperties);
        serverPropertiesRepo.applyProperties(mobileProperties);
    }

    /**
     * Reached on the main thread through observeOn, so setValue is allowed here; the callback runs
     * before the status becomes success.
     */
    private void notifyLoaded(ResultCallback<List<ApplicationModel>> callback, List<ApplicationModel> response) throws Throwable {
        if (callback != null) {
            callback.accept(response);
        }
        loadingState.setValue(RequestStatuses.success());
    }

    /**
     * On failure the callback receives null rather than an empty list, so callbacks must handle
     * null.
     */
    private void notifyLoadFailed(ResultCallback<List<ApplicationModel>> callback, Throwable error) throws Throwable {
        if (callback != null) {
            callback.accept(null);
        }
        loadingState.setValue(RequestStatuses.error(error));
    }

    @SuppressLint("CheckResult")
    public void loadApplicationsAndProperties(ResultCallback<List<ApplicationModel>> callback) {
        // The loading state is set before the null check; a missing REST client is reported as a
        // failure.
        loadingState.setValue(RequestStatuses.loading());
        AuthFlow rest = restClientProvider.getSyncComponent();
        // A null sync component ends the load here; the try/catch is needed because
        // notifyLoadFailed can throw any Throwable coming from the callback.
        if (rest == null) {
            timber.log.Timber.e("Rest client is null in loadApplicationsAndProperties");
            try {
                notifyLoadFailed(callback, new Throwable("Rest client is null"));
            } catch (Throwable t) {
                timber.log.Timber.e(t);
            }
            return;
        }
        io.reactivex.rxjava3.core.Completable serverPropertiesSingle = fetchServerProperties(rest);
        Single<List<ApplicationModel>> applicationSingle = fetchApplications(rest);
        // Property errors are logged and turned into completion, so applications still load when
        // the property sync fails, and only an application failure reaches notifyLoadFailed. The
        // work subscribes on the I/O scheduler and results return on the main thread.
        serverPropertiesSingle.doOnError(timber.log.Timber::e)
                .onErrorComplete()
                .andThen(applicationSingle)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> notifyLoaded(callback, response),
                        exception -> notifyLoadFailed(callback, exception));
    }

    @SuppressLint("CheckResult")
    public void updateAppEnabledAsync(String appId, boolean enabled) {
        // Updates the database on the I/O scheduler without waiting; errors go to
        // RxJavaPlugins.onError and the caller gets no completion signal.
        io.reactivex.rxjava3.core.Completable.fromAction(() -> setAppEnabled(appId, enabled))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.plugins.RxJavaPlugins::onError);
    }

    public synchronized void clear() {
        applicationsById.clear();
        reportsById.clear();
        // Copies the map that was just emptied, so observers receive an empty list.
        List<ApplicationModel> applications = new ArrayList<>(applicationsById.values());
        applicationsLiveData.postValue(applications);
        // Per-id LiveData are dropped without a new value, so existing observers keep their last
        // model and later observeApplication calls create fresh LiveData.
        applicationLiveDataById.clear();
    }

    public synchronized ApplicationModel getApplication(String id) {
        // Returns null for an unknown id and before the first successful load.
        return applicationsById.get(id);
    }

    public synchronized LiveData<ApplicationModel> observeApplication(String id) {
        removeUnobservedListeners();
        MutableLiveData<ApplicationModel> liveData = applicationLiveDataById.get(id);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            // Seeded with postValue, so the current model, or null for an unknown id, arrives
            // later on the main thread rather than when this method returns.
            liveData.postValue(applicationsById.get(id));
            applicationLiveDataById.put(id, liveData);
        }
        return liveData;
    }

    public LiveData<List<ApplicationModel>> getApplications() {
        return applicationsLiveData;
    }

    public LiveData<List<FavoriteApplication>> getDatabaseApplications() {
        return databaseApplications;
    }

    public LiveData<RequestStatus> getLoadingState() {
        return loadingState;
    }
}
