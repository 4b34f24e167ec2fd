/*
 * Holds the provider methods that the factories in this package call: RxJava schedulers, the main
 * Looper, AppAuth service configurations built from login URIs with extra query parameters,
 * Retrofit services, the OkHttp client with its interceptor chain, the offline Room database and
 * its DAO, and the document-version choice. Several methods read the session
 * (app.core2.AppComponent) for the account id, user name, config or debug flags, so their results
 * depend on the session the graph was built with. Some have side effects before returning:
 * provideOfflineDatabase renames db files, provideScriptRepositoryImpl runs a migration and
 * provideRemoteConfig may refresh environment info.
 */
package app.di3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.room.migration.Migration;

import com.google.gson.Gson;
import com.zennetec.sdk.analytics.Analytics;
import com.zennetec.sdk.mock.MockOkHttpInterceptor;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.offline.db.OfflineDocumentStore;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.ConnectivityInterceptor;

import app.account.AuthInterceptor;
import app.account.AuthTokenInterceptor;
import app.account.AuthEndpointProvider;
import app.mobile.OfflineCacheHeaderInterceptor;
import app.account.SessionHeaderInterceptor;
import app.core2.DocumentDataAdapter;
import app.browser.CookieStore2;
import app.browser.OkHttpConfigurer;
import app.core2.AuthFlow;
import app.core2.AppMetadata;
import app.core2.ServiceNowManager;
import app.core2.OfflineDatabaseMigrations;
import app.core2.ServerVersion;
import app.misalio.MisaLioDocumentLoader;
import app.documents.ScriptManager;
import app.documents.JsEnvironment;
import app.mobile.CachedDataSource;
import app.mobile.DataSourceConfig;
import app.mobile.DataSourceConfigProvider;
import app.mobile.DirectTarget;
import app.mobile.DirectTargetProvider;
import app.mobile.DocumentVersion;
import app.mobile.ForbiddenBodyInterceptor;
import app.mobile.NetworkMetricsInterceptor;
import app.mobile.MobileApi;
import app.mobile.OfflineInterceptor;
import app.mobile.PushNotificationApi;
import app.mobile.RetryInterceptor;
import app.mobile.SessionApi;
import app.mobile.TransactionTimingInterceptor;
import app.mobile.TransactionSourceInterceptor;
import app.providers.ClientBridge;
import app.providers.ServerCallBridge;
import app.providers.TranslationCacheBridge;
import app.veldavex.ClientScriptLoader;
import app.veldavex.ClientScriptRunner;
import app.push.CommonPushService;
import app.push.ServiceFactory;
import app.push2.PushRegistrationRepository;
import app.storage.FileVault2;
import app.storage.RoomDatabaseProvider;
import app.upload.UploadClient;
import app.upload.UploadClientImpl;
import app.upload2.Hashes;
import app.upload2.AttachmentSettings;
import offline.AttachmentDownloader;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppModule2 {
    /**
     * Static, so its factory needs no module instance; returns the same RxJava io() scheduler as
     * provideBackgroundDispatcher.
     */
    static io.reactivex.rxjava3.core.Scheduler provideSharedDispatcherDelegate() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }

    static io.reactivex.rxjava3.core.Scheduler provideBackgroundDispatcher() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }

    /**
     * Builds the client-script runner; the MobileApi parameter (named dataSourceConfig) goes only
     * into the ServerCallBridge, not to the runner itself.
     */
    ClientScriptRunner provideSyncEngine(
        JsEnvironment documentExecutionEnvironment,
        MobileApi dataSourceConfig,
        ClientBridge clientMethodHandler,
        ScriptManager customClientScriptExecutor,
        TranslationCacheBridge webServiceExecutionEnvironment,
        Gson gson,
        Looper mainLooper
    ) {
        // One loader instance is passed both to the ServerCallBridge and to the runner, so both
        // work with the same ClientScriptLoader object.
        ClientScriptLoader clientScriptLoader = new ClientScriptLoader();
        return new ClientScriptRunner(documentExecutionEnvironment,
            new ServerCallBridge(documentExecutionEnvironment, dataSourceConfig, gson,
                clientScriptLoader), clientMethodHandler, customClientScriptExecutor,
            webServiceExecutionEnvironment, mainLooper, clientScriptLoader);
    }

    /**
     * Passes the session's account id through Hashes.sha256Base64Url and returns that string
     * instead of the raw id.
     */
    static String hashedAccountId(app.core2.AppComponent session,
        Hashes sha256Hashes) {
        final String accountId = session.getAccountId();
        return sha256Hashes.sha256Base64Url(accountId);
    }

    /**
     * Creates a new WebView on each call; Android requires WebView construction on the UI thread,
     * so callers of this provider must be on it.
     */
    @SuppressLint("MAMProgrammaticViewDerivationIssue")
    WebView provideWebView(Context context) {
        return new WebView(context);
    }

    /**
     * AppAuth's constructor takes (authorization endpoint, token endpoint), so loginUri fills the
     * authorization slot and the parameter named authorizationEndpoint fills the token slot.
     */
    net.openid.appauth.AuthorizationServiceConfiguration buildAuthRequest(
        Uri authorizationEndpoint,
        Uri loginUri
    ) {
        return new net.openid.appauth.AuthorizationServiceConfiguration(loginUri, authorizationEndpoint);
    }

    net.openid.appauth.AuthorizationServiceConfiguration buildReadAuthRequest(
        Uri authorizationEndpoint,
        Uri loginUri,
        app.core2.AppComponent sessionImpl
    ) {
        // Like buildAuthRequest, but the login URI gets mobile_hop=read and, when the session has
        // a user name, hop_task_number; e.g. .../authorize becomes
        // .../authorize?mobile_hop=read&hop_task_number=<user name>.
        return new net.openid.appauth.AuthorizationServiceConfiguration(
            appendHopParameters(loginUri.buildUpon(), "read", sessionImpl.getUserName())
                .build(), authorizationEndpoint);
    }

    /**
     * Identical to buildReadAuthRequest except that mobile_hop is readwrite.
     */
    net.openid.appauth.AuthorizationServiceConfiguration buildReadWriteAuthRequest(
        Uri authorizationEndpoint,
        Uri appAuthLoginUri,
        app.core2.AppComponent sessionImpl
    ) {
        return new net.openid.appauth.AuthorizationServiceConfiguration(
            appendHopParameters(appAuthLoginUri.buildUpon(), "readwrite", sessionImpl.getUserName())
                .build(), authorizationEndpoint);
    }

    net.openid.appauth.AuthorizationServiceConfiguration buildRedirectAuthRequest(
        Uri authorizationEndpoint,
        Uri loginUri
    ) {
        return new net.openid.appauth.AuthorizationServiceConfiguration(loginUri, authorizationEndpoint);
    }

    net.openid.appauth.AuthorizationServiceConfiguration buildLocalAuthRequest(
        Uri authorizationEndpoint,
        Uri loginUri
    ) {
        // appendQueryParameter keeps any query already on loginUri and adds force_local_login=true
        // after it.
        final Uri localLoginUri =
            loginUri
                .buildUpon()
                .appendQueryParameter("force_local_login", "true")
                .build();
        return new net.openid.appauth.AuthorizationServiceConfiguration(localLoginUri, authorizationEndpoint);
    }

    /**
     * Returns a hard-coded string chosen by account.isTablet(): true yields the restart-your-demo
     * message, false the not-logged-in message.
     */
    String provideExpiredMessage(app.core2.AppComponent account, Resources res) {
        if (account.isTablet()) {
            return "Your session has expired, please restart your demo.";
        } else {
            return "You are not logged in, or your session has expired.";
        }
    }

    /**
     * The boolean given to buildAuthEndpointUri is the only difference from
     * buildLoginUriWithLocal: false here, true there.
     */
    Uri buildLoginUri(AuthEndpointProvider authUris) {
        return authUris.buildAuthEndpointUri(false);
    }

    Uri buildLoginUriWithLocal(AuthEndpointProvider authUris) {
        return authUris.buildAuthEndpointUri(true);
    }

    /**
     * The URI supplied as the logout URI is the one AuthEndpointProvider builds as its token
     * endpoint.
     */
    Uri buildLogoutUri(AuthEndpointProvider authUris) {
        return authUris.buildTokenEndpointUri();
    }

    /**
     * Uri.Builder is mutable and appendQueryParameter returns the same builder, so the
     * reassignments only keep the chain; a null username skips hop_task_number and leaves only
     * mobile_hop.
     */
    private Uri.Builder appendHopParameters(Uri.Builder builder, String hopType, String username) {
        builder = builder.appendQueryParameter("mobile_hop", hopType);
        if (username != null) {
            builder = builder.appendQueryParameter("hop_task_number", username);
        }
        return builder;
    }

    /**
     * Delegates to CachedDataSource.get(), so whether the MobileApi is shared or fresh is decided
     * by that source.
     */
    MobileApi provideAuthRoute(CachedDataSource cachedDataSource) {
        return cachedDataSource.get();
    }

    static PushNotificationApi resolveLoginTarget(
        Context applicationContext,
        retrofit2.Retrofit retrofit
    ) {
        // create() returns a proxy that turns each PushNotificationApi method call into an HTTP
        // request against the Retrofit base URL.
        return retrofit.create(PushNotificationApi.class);
    }

    /**
     * Same pattern for SessionApi; both services use whichever Retrofit instance, and so the same
     * base URL and client, the graph supplies.
     */
    static SessionApi provideSessionApi(retrofit2.Retrofit retrofit) {
        return retrofit.create(SessionApi.class);
    }

    /**
     * Retrofit's baseUrl(String) throws IllegalArgumentException when the account id does not
     * parse as an HTTP(S) URL, so the id must already be a full base URL.
     */
    static retrofit2.Retrofit provideRetrofit(retrofit2.Retrofit.Builder builder, app.core2.AppComponent session) {
        // The account id is passed to the builder through baseUrl() before build(). Each
        // account therefore gets its own instance.
        return builder.baseUrl(session.getAccountId()).build();
    }

    /**
     * Creates a new UploadClientImpl per call, bound to the OkHttp client passed in.
     */
    static UploadClient provideUploadClient(Context context, okhttp3.OkHttpClient client) {
        return new UploadClientImpl(context, client);
    }

    /**
     * Builds the session client: eight application interceptors in a fixed order, an authenticator
     * for 401 responses, then configurer hooks before and after build().
     */
    okhttp3.OkHttpClient configureSession(
        okhttp3.OkHttpClient.Builder builder,
        AuthTokenInterceptor authHeaderInterceptor,
        SessionHeaderInterceptor sessionHeaderInterceptor,
        OfflineCacheHeaderInterceptor instanceInterceptor,
        OfflineInterceptor offlineInterceptor,
        ForbiddenBodyInterceptor forbiddenBodyInterceptor,
        RetryInterceptor testRetryInterceptor,
        NetworkMetricsInterceptor loggingInterceptor,
        AuthInterceptor authInterceptor,
        ConnectivityInterceptor connectivityInterceptor,
        OkHttpConfigurer okHttpConfigurer,
        CookieStore2 cookieStore,
        MockOkHttpInterceptor mockOkHttpInterceptor,
        TransactionTimingInterceptor trackingInterceptor
    ) {
        // OkHttp runs application interceptors in the order added, so connectivity is checked
        // first and the offline interceptor sees each request before the auth and session headers
        // are set; reordering these lines changes what each later interceptor receives.
        builder.addInterceptor(connectivityInterceptor);
        builder.addInterceptor(offlineInterceptor);
        builder.addInterceptor(authHeaderInterceptor);
        builder.addInterceptor(sessionHeaderInterceptor);
        builder.addInterceptor(instanceInterceptor);
        builder.addInterceptor(forbiddenBodyInterceptor);
        builder.addInterceptor(testRetryInterceptor);
        // Added last, so it sees the request after every interceptor above has run.
        builder.addInterceptor(loggingInterceptor);
        // answers 401 challenges with the current or a refreshed authorization
        builder.authenticator(authInterceptor);
        // The builder is configured, including the cookie jar, before build() builds the client.
        // Changes made after the build would not reach it.
        okHttpConfigurer.configureBuilder(builder, cookieStore.getCookieJar());
        final okhttp3.OkHttpClient client = builder.build();

        // configureClient gets the finished client; it runs after build(), so it cannot change
        // builder-level settings.
        okHttpConfigurer.configureClient(client);

        return client;
    }

    /**
     * Builds a new mutable map per call with two keys: clientType from AppMetadata and
     * nass_supported fixed to true.
     */
    Map<String, Object> buildAnalyticsParams(AppMetadata metadata) {
        final HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.put("clientType", metadata.getClientTypeRequestHeader());
        analyticsParams.put("nass_supported", true);
        return analyticsParams;
    }

    Analytics.Source provideAnalyticsSource() {
        return Analytics.Source.NOW;
    }

    com.zennetec.sdk.analytics.QueuingAnalyticsLogger provideAnalytics(
        AppComponent component,
        Analytics.Source analyticsSource
    ) {
        return component.analyticsProvider();
    }

    /**
     * The same getConfig() value also feeds onApiVersionChanged in runAuthAction.
     */
    ServerVersion provideServerVersion(app.core2.AppComponent session) {
        return session.getConfig();
    }

    /**
     * Work observed on this scheduler runs on the Android UI thread.
     */
    io.reactivex.rxjava3.core.Scheduler provideDispatcher() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    }

    Looper provideMainLooper() {
        return Looper.getMainLooper();
    }

    /**
     * Fixed list 60, 30, 15, 5 in that order; Arrays.asList gives a fixed-size list, so add or
     * remove on it throws UnsupportedOperationException.
     */
    List<Integer> provideIntervals() {
        return Arrays.asList(60, 30, 15, 5);
    }

    /**
     * The downloader is bound to the session's account id and the shared CompositeDisposable.
     */
    AttachmentDownloader provideScriptRepositoryImpl(
        OfflineDocumentStore offlineDocumentStore,
        AuthFlow persistedDocumentApiEndpoint,
        AttachmentSettings saveDocumentApiEndpoint,
        FileVault2 fileVault,
        app.core2.AppComponent session,
        CompositeDisposable disposableManager,
        offline3.OfflineAttachmentMigrator startup
    ) {
        // Runs before the downloader is built; if migrate() throws, the exception escapes and no
        // downloader is returned.
        startup.migrate();
        return new AttachmentDownloader(offlineDocumentStore,
            persistedDocumentApiEndpoint,
            saveDocumentApiEndpoint,
            fileVault,
            session.getAccountId(),
            disposableManager);
    }

    OfflineDatabase provideOfflineDatabase(
        RoomDatabaseProvider builder,
        String dbNamePrefix,
        offline3.OfflineDbRenamer tracker
    ) {
        // Called before buildDatabase, so the renamer acts on the files before Room opens dbName.
        tracker.renameOfflineDbFiles(dbNamePrefix);
        // Example: a prefix of acct1 gives the database name acct1_offline-db.
        final String dbName = dbNamePrefix + "_offline-db";
        // Room chains migrations by their start and end versions, so an upgrade path with a gap
        // has no migration to run.
        final Migration[] migrations = {
            OfflineDatabaseMigrations.MIGRATION_1_2_OFFLINE_USER_CLIENT,
            OfflineDatabaseMigrations.MIGRATION_2_3_OFFLINE_ALP_FEED,
            OfflineDatabaseMigrations.MIGRATION_3_4_PENDING_TABLES,
            OfflineDatabaseMigrations.MIGRATION_4_5_ITEM_SECTION_FEED
        };
        return builder.buildDatabase(OfflineDatabase.class, dbName, migrations);
    }

    /**
     * The DAO comes from the database instance passed in, so it works on that database.
     */
    OfflineDocumentStore provideOfflineDao(OfflineDatabase db) {
        return db.offlineDao();
    }

    /**
     * Both this and provideSyncTarget return whatever their provider's get() yields.
     */
    DirectTarget provideDirectTarget(DirectTargetProvider provider) {
        return provider.get();
    }

    DataSourceConfig provideSyncTarget(DataSourceConfigProvider methodProvider) {
        return methodProvider.get();
    }

    /**
     * Each call creates a new PublishSubject, which keeps no history: subscribers receive only
     * changes emitted after they subscribe.
     */
    io.reactivex.rxjava3.subjects.Subject<ServerPropertiesPreferences.PropertyChange> provideSettingsFlow() {
        return io.reactivex.rxjava3.subjects.PublishSubject.create();
    }

    CommonPushService provideSyncClient(
        ServiceFactory pushServiceFactory,
        PushRegistrationRepository pushControllerRepository
    ) {
        return pushServiceFactory.createService(pushControllerRepository);
    }

    /**
     * Acts only on the first TransactionSourceInterceptor among the builder's application
     * interceptors; with none, nothing happens. Either way the same builder object is returned,
     * not a copy.
     */
    static okhttp3.OkHttpClient.Builder attachFirstAuthHandler(
        okhttp3.OkHttpClient.Builder sessionBuilder,
        app.core2.AppComponent session,
        Context applicationContext
    ) {
        // interceptors() is the builder's live list; the stream only reads it, so order and
        // contents stay as they were.
        sessionBuilder.interceptors()
            .stream()
            .filter(AppModule2::isAuthAction)
            .findFirst()
            .ifPresent(action -> runAuthAction(session, applicationContext, action));
        return sessionBuilder;
    }

    /**
     * instanceof is false for null, so a null entry is skipped rather than failing here.
     */
    private static boolean isAuthAction(okhttp3.Interceptor action) {
        return action instanceof TransactionSourceInterceptor;
    }

    private static void runAuthAction(
        app.core2.AppComponent session,
        Context applicationContext,
        okhttp3.Interceptor action
    ) {
        TransactionSourceInterceptor authInterceptor = (TransactionSourceInterceptor) action;
        // Hands the session's config and the application context to the interceptor once, when the
        // builder is provided, not per request.
        authInterceptor.onApiVersionChanged(session.getConfig(), applicationContext);
    }

    /**
     * Returns its argument unchanged, binding MisaLioDocumentLoader as the AuthFlow.Target
     * implementation.
     */
    AuthFlow.Target provideTransferTarget(MisaLioDocumentLoader realAppAuthController) {
        return realAppAuthController;
    }

    AuthFlow.DataAdapter provideTransferSource(DocumentDataAdapter documentDataAdapter) {
        return documentDataAdapter;
    }

    /**
     * Returns the raw account id, whereas hashedAccountId returns its hashed form.
     */
    String provideAppId(app.core2.AppComponent sessionImpl) {
        return sessionImpl.getAccountId();
    }

    /**
     * Chooses the DocumentVersion from two flags: whether the server's current app version passes
     * the version check, and whether metadata is enabled under debug.
     */
    DocumentVersion provideRemoteConfig(
        app.core2.AppComponent session,
        ServiceNowManager remoteConfigClient
    ) {
        // Short-circuit && keeps each getter from running on a null properties component or null
        // version; any null along the chain makes hasProperties false.
        final boolean hasProperties =
            remoteConfigClient.getPropertiesComponent() != null &&
                remoteConfigClient.getPropertiesComponent()
                                      .getInstanceCurrentAppVersion() != null &&
                ServerVersion
                    .fromVersion(
                        remoteConfigClient.getPropertiesComponent().getInstanceCurrentAppVersion())
                               .isTokyoOrLater();
        boolean enabled = hasProperties;
        // A valid session always ends with enabled false, whatever the server version: e.g.
        // hasProperties true plus a valid session gives select(false, ...), after a refresh of
        // environment info.
        if (session.isSessionValid()) {
            enabled = false;
            remoteConfigClient.getEnvironmentInfo().refresh();
        }
        final boolean isDebugConfig = session.isDebug();

        // && binds tighter than ?:, so the server's dataMetadataEnable wins when both it and the
        // component are non-null; otherwise the debug flag is used. Example: server false with
        // debug true gives false.
        final boolean isMetadataEnabled =
            remoteConfigClient.getPropertiesComponent() != null &&
                remoteConfigClient.getPropertiesComponent().getDataMetadataEnable() != null ?
                remoteConfigClient.getPropertiesComponent().getDataMetadataEnable() :
                isDebugConfig;
        // The second flag needs both debug and metadata on, so debug false always gives false
        // here.
        return DocumentVersion.select(
            enabled,
            isDebugConfig && isMetadataEnabled
        );
    }
}
