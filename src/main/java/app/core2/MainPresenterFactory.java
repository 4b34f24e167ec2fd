/*
 * Builds AuthFlow instances for dependency injection from seventeen providers held in fields.
 * create and the constructor only store the providers, and nothing is resolved until get. get
 * calls the providers and hands the results to newInstance, which passes them in the same order to
 * the AuthFlow constructor. The GeolocationUploadHelper and the Clock are wrapped with
 * DoubleCheck.lazy, so neither is created until AuthFlow first asks for it. The DocumentVersion
 * provider is passed through unresolved, so AuthFlow can fetch a value whenever it needs one. Each
 * get call builds a new AuthFlow.
 */
package app.core2;

import android.content.res.Resources;

import app.documents.DocumentRepository2;
import app.documents.OfflineScriptService;
import app.upload2.Clock;
import app.mobile.DocumentVersion;
import app.mobile.GeolocationUploadHelper;
import app.mobile.MobileApi;
import app.request.DataRequestFactory;
import app.request.WriteBackBodyBuilder;
import app.upload2.CrashReporter;
import app.upload3.AttachmentFeatureGate;
import app.upload.UploadClient;
import javax.inject.Provider;
import download.FileDownloader;
import dagger.Lazy;
import offline.OfflineWriteBackActionsBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class MainPresenterFactory implements Factory<AuthFlow> {

    /**
     * Pair these fields with their dependencies by type parameter, not by name: sessionProvider
     * supplies the MobileApi, configProvider the GeolocationUploadHelper and clockProvider the
     * Clock.
     */
    private final Provider<MobileApi> sessionProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<UploadClient> networkProvider;
    private final Provider<FileDownloader> storageProvider;
    private final Provider<GeolocationUploadHelper> configProvider;
    private final Provider<WriteBackBodyBuilder> clientProvider;
    private final Provider<AuthFlow.Config> listenerProvider;
    private final Provider<AuthFlow.DataAdapter> handlerProvider;
    private final Provider<CrashReporter> eventsProvider;

    /**
     * Kept as a Provider all the way into AuthFlow; get hands the provider itself over instead of
     * a resolved DocumentVersion.
     */
    private final Provider<DocumentVersion> repositoryProvider;
    private final Provider<OfflineScriptService> sharedPrefsProvider;

    private final Provider<DocumentRepository2> schedulerProvider;
    private final Provider<ServerVersion> helperProvider;
    private final Provider<AttachmentFeatureGate> analyticsProvider;
    private final Provider<OfflineWriteBackActionsBuilder> dispatcherProvider;
    private final Provider<DataRequestFactory> contextProvider;
    private final Provider<Clock> clockProvider;

    /**
     * The parameter order here must stay identical to create, newInstance and the argument list in
     * get, because every call site passes the providers by position.
     */
    public MainPresenterFactory(
            Provider<MobileApi> sessionProvider,
            Provider<Resources> resourcesProvider,
            Provider<UploadClient> networkProvider,
            Provider<FileDownloader> storageProvider,
            Provider<GeolocationUploadHelper> configProvider,
            Provider<WriteBackBodyBuilder> clientProvider,
            Provider<AuthFlow.Config> listenerProvider,
            Provider<AuthFlow.DataAdapter> handlerProvider,
            Provider<CrashReporter> eventsProvider,

            Provider<DocumentVersion> repositoryProvider,
            Provider<OfflineScriptService> sharedPrefsProvider,

            Provider<DocumentRepository2> schedulerProvider,
            Provider<ServerVersion> helperProvider,
            Provider<AttachmentFeatureGate> analyticsProvider,
            Provider<OfflineWriteBackActionsBuilder> dispatcherProvider,
            Provider<DataRequestFactory> contextProvider,
            Provider<Clock> clockProvider) {

        this.sessionProvider = sessionProvider;
        this.resourcesProvider = resourcesProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
        this.listenerProvider = listenerProvider;
        this.handlerProvider = handlerProvider;
        this.eventsProvider = eventsProvider;

        this.repositoryProvider = repositoryProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;

        this.schedulerProvider = schedulerProvider;
        this.helperProvider = helperProvider;
        this.analyticsProvider = analyticsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Static entry point that only forwards to the constructor in the same order, so a signature
     * change must be made in both places.
     */
    public static MainPresenterFactory create(
            Provider<MobileApi> sessionProvider,
            Provider<Resources> resourcesProvider,
            Provider<UploadClient> networkProvider,
            Provider<FileDownloader> storageProvider,
            Provider<GeolocationUploadHelper> configProvider,
            Provider<WriteBackBodyBuilder> clientProvider,
            Provider<AuthFlow.Config> listenerProvider,
            Provider<AuthFlow.DataAdapter> handlerProvider,
            Provider<CrashReporter> eventsProvider,

            Provider<DocumentVersion> repositoryProvider,
            Provider<OfflineScriptService> sharedPrefsProvider,

            Provider<DocumentRepository2> schedulerProvider,
            Provider<ServerVersion> helperProvider,
            Provider<AttachmentFeatureGate> analyticsProvider,
            Provider<OfflineWriteBackActionsBuilder> dispatcherProvider,
            Provider<DataRequestFactory> contextProvider,
            Provider<Clock> clockProvider) {

        return new MainPresenterFactory(
                sessionProvider,
                resourcesProvider,
                networkProvider,
                storageProvider,
                configProvider,
                clientProvider,
                listenerProvider,
                handlerProvider,
                eventsProvider,

                repositoryProvider,
                sharedPrefsProvider,

                schedulerProvider,
                helperProvider,
                analyticsProvider,
                dispatcherProvider,
                contextProvider,
                clockProvider);
    }

    /**
     * Builds an AuthFlow directly from ready values; the geolocation helper and data group info
     * arrive as Lazy wrappers and the document version as a raw provider, matching
     * what get passes.
     */
    public static AuthFlow newInstance(
            MobileApi session,
            Resources res,
            UploadClient networkClient,
            FileDownloader storageEngine,
            Lazy<GeolocationUploadHelper> geolocationService,
            WriteBackBodyBuilder clientIdentifierProvider,
            AuthFlow.Config bootstrapListener,
            AuthFlow.DataAdapter networkEventHandler,
            CrashReporter eventTracker,

            Provider<DocumentVersion> repositoryProvider,
            OfflineScriptService sharedPrefs,

            DocumentRepository2 scheduler,
            ServerVersion helper,
            AttachmentFeatureGate analytics,
            OfflineWriteBackActionsBuilder dispatcher,
            DataRequestFactory context,
            Lazy<Clock> clock) {

        // Arguments reach the AuthFlow constructor in exactly this parameter order, so a change to
        // that constructor's signature has to be mirrored here, in get, in create and in the
        // constructor above.
        return new AuthFlow(
                session,
                res,
                networkClient,
                storageEngine,
                geolocationService,
                clientIdentifierProvider,
                bootstrapListener,
                networkEventHandler,
                eventTracker,

                repositoryProvider,
                sharedPrefs,

                scheduler,
                helper,
                analytics,
                dispatcher,
                context,
                clock);
    }

    @Override
    public AuthFlow get() {
        // Resolution is eager except for the two Lazy wrappers and the raw DocumentVersion
        // provider. Each other provider's get runs once per AuthFlow, in argument order, and an
        // exception from any of them aborts the construction.
        return newInstance(
                sessionProvider.get(),
                resourcesProvider.get(),
                networkProvider.get(),
                storageProvider.get(),
                DoubleCheck.lazy(configProvider),
                clientProvider.get(),
                listenerProvider.get(),
                handlerProvider.get(),
                eventsProvider.get(),

                repositoryProvider,
                sharedPrefsProvider.get(),

                schedulerProvider.get(),
                helperProvider.get(),
                analyticsProvider.get(),
                dispatcherProvider.get(),
                contextProvider.get(),
                DoubleCheck.lazy(clockProvider));
    }
}
