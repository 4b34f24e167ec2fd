/*
 * Collects provider methods for the app's dependency graph; the class holds no fields, so every
 * method works only from its arguments. Most either read a member from an object already in the
 * graph, mainly ServiceNowManager, or wrap one in a new object. Room databases are built through
 * RoomDatabaseProvider under fixed file names, and their DAOs are taken from them afterwards. The
 * JSON and REST chain runs gsonBuilder, provideGson, gsonConverterFactory, retrofitBuilder and
 * then retrofitService, which adds the base URL and an OkHttp client. Further methods cover
 * Android system services, the AppAuth connection builder, Custom Tabs options and a Glide disk
 * cache factory.
 */
package app.di3;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zennetec.nowchat.di.NowChatComponentProvider;
import com.zennetec.nowchat.di.ProductionComponentProvider;
import com.zennetec.sdk.auth.AccountManagerDatabase;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import com.zennetec.sdk.properties.mobileProperties.ClientRefreshMobilePropertyEntity;
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer;
import com.zennetec.sdk.rest.deserializers.ActivityModelDeserializer;
import com.zennetec.sdk.rest.deserializers.AttributesDeserializer;
import com.zennetec.sdk.rest.deserializers.AxisValueDeserializer;
import com.zennetec.sdk.rest.deserializers.CellDeserializer;
import com.zennetec.sdk.rest.deserializers.CellsItemDeserializer;
import com.zennetec.sdk.rest.deserializers.ChartReportModelDeserializer;
import com.zennetec.sdk.rest.deserializers.ChartStyleConfigurationDeserializer;
import com.zennetec.sdk.rest.deserializers.ClientRefreshMobilePropertyEntityDeserializer;
import com.zennetec.sdk.rest.deserializers.CustomMapDetailsDeserializer;
import com.zennetec.sdk.rest.deserializers.FavoritesModelDeserializer;
import com.zennetec.sdk.rest.deserializers.FiltersModelDeserializer;
import com.zennetec.sdk.rest.deserializers.HomepageSectionModelDeserializer;
import com.zennetec.sdk.rest.deserializers.IconModelAdapterFactory;
import com.zennetec.sdk.rest.deserializers.ItemSortingModelDeserializer;
import com.zennetec.sdk.rest.deserializers.OperandDeserializer;
import com.zennetec.sdk.rest.deserializers.ParamValueDeserializer;
import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;
import parsing.ParameterParser;
import com.zennetec.sdk.rest.deserializers.ParameterRenderTypeDeserializer;
import com.zennetec.sdk.rest.deserializers.SGVDeserializer;
import com.zennetec.sdk.rest.deserializers.ServerParamValueDeserializer;
import com.zennetec.sdk.rest.deserializers.SignDeserializer;
import com.zennetec.sdk.rest.deserializers.StatementDeserializer;
import com.zennetec.sdk.rest.deserializers.TabModelDeserializer;
import com.zennetec.sdk.rest.deserializers.TemplateModelDeserializer;
import com.zennetec.sdk.rest.deserializers.VisualizationDataMetadataDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration;
import com.zennetec.sdk.rest.models.clp.chart.line.AxisValue;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.general.signature.Sign;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.models.visualization.BaseVisualizationDataMetadata;
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties;
import com.zennetec.sdk.rest.models.visualization.VisualizationPropertiesDeserializer;
import com.zennetec.sdk.rest.responces.ZonedDate;
import com.zennetec.sdk.rest.serializers.ActionModelSerializer;
import com.zennetec.sdk.rest.serializers.ActivityModelSerializer;
import com.zennetec.sdk.rest.serializers.CellSerializer;
import com.zennetec.sdk.rest.serializers.CellsItemSerializer;
import com.zennetec.sdk.rest.serializers.HomepageSectionModelSerializer;
import com.zennetec.sdk.rest.serializers.OperandSerializer;
import com.zennetec.sdk.rest.serializers.ParamValueSerializer;
import com.zennetec.sdk.rest.serializers.SGVSerializer;
import com.zennetec.sdk.rest.serializers.SignSerializer;
import com.zennetec.sdk.rest.serializers.StatementSerializer;
import com.zennetec.sdk.rest.serializers.TabModelSerializer;
import com.zennetec.sdk.rest.serializers.TemplateModelSerializer;
import com.zennetec.sdk.rest.serializers.UTCDateTypeAdapter;
import com.zennetec.sdk.rest.serializers.ZonedDateTypeAdapter;
import com.zennetec.sdk.scripts.ScriptDatabase;
import com.zennetec.sdk.scripts.keyValStorage.MobileVeldaVexDatabase;
import com.zennetec.sdk.utils.ByteArrayToBase64TypeAdapter;
import com.zennetec.sdk.zeroTrust.AccessStateDeserializer;
import com.zennetec.sdk.zeroTrust.AccessStateSerializer;

import retrofit2.Retrofit;

import app.account.AccountDao;
import app.account.AccountStoreImpl;
import app.account.AuthConfig;
import app.account.GlideFileCache;
import app.core2.AppMetadata;
import app.core2.DrawableIds;
import app.core2.TrackingEvents;
import app.core2.InstanceSettings;
import app.core2.PerformanceTracker;
import app.core2.OfflineDatabaseMigrations;
import app.core2.FeatureToggle;
import app.core2.ServiceNowManager;
import app.browser.CookieStore2;
import app.browser.CustomTabsOptions;
import app.browser.OkHttpConfigurer;
import app.browser.TunnelSocketFactory;
import app.documents.ScriptEnvironmentRepository;
import app.logging.RemoteLogoutLogger;
import app.mobile.PreAuthRestService;
import app.mobile.UserAgentInterceptor;
import app.offline.OfflineWriteBackDao;
import app.state.ThemeColors;
import app.storage.FileVault2;
import app.storage.RoomDatabaseProvider;

import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.engine.cache.DiskCache;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import net.openid.appauth.connectivity.ConnectionBuilder;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import parsing.ParameterParser;

import resources.ContextResourceProvider;

import analytics.ForcedLogoutLogger;

import app.auth.OkHttpUrlConnectionFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.util.Date;

import javax.net.SocketFactory;

public class AppModule {
    /**
     * Each call wraps the DAO in a new AccountStoreImpl, handed out under the AuthConfig type.
     */
    AuthConfig provideTokenStore(AccountDao dao) {
        return new AccountStoreImpl(dao);
    }

    private static boolean isLegacyMode() {
        return false;
    }

    FeatureToggle provideRuntimeContext(Context context) {
        // A context that already implements FeatureToggle is used directly; otherwise the
        // fallback lambda always returns isLegacyMode(), which is false.
        return context instanceof FeatureToggle
                ? (FeatureToggle)context
                : () -> isLegacyMode();
    }

    /**
     * Nothing is created: the listener is read from the manager and handed out as TrackingEvents.
     */
    TrackingEvents environmentsListener(ServiceNowManager manager) {
        return manager.getEnvListener();
    }

    /**
     * Returns a constant false; no state or argument can change it.
     */
    boolean isFeatureEnabled() {
        return false;
    }

    /**
     * Hands out the shared Default dispatcher of kotlinx coroutines rather than a new one, so
     * every consumer runs on the same pool of background threads.
     */
    static CoroutineDispatcher provideTaskExecutor() {
        return Dispatchers.getDefault();
    }

    /**
     * The client id is the client-type request header from the manager's app metadata, the same
     * metadata object that provideClientInfo returns.
     */
    String provideClientId(ServiceNowManager manager) {
        return manager.getAppMetadata().getClientTypeRequestHeader();
    }

    AppMetadata provideClientInfo(ServiceNowManager manager) {
        return manager.getAppMetadata();
    }

    InstanceSettings instanceSettings(ServiceNowManager manager) {
        return manager.getInstanceSettings();
    }

    /**
     * A new Date on each call, so it holds the time at which this provider runs, not a fixed start
     * time.
     */
    Date provideCurrentDate() {
        return new Date();
    }

    /**
     * The id comes from the static UserAgentInterceptor helper for the given context.
     */
    String provideDeviceId(Context context) {
        return UserAgentInterceptor.getDeviceId(context);
    }

    /**
     * The manager's logout listener, handed out under the PerformanceTracker type.
     */
    PerformanceTracker logoutListener(ServiceNowManager manager) {
        return manager.getLogoutListener();
    }

    /**
     * Whatever the name suggests, the value is the manager's token store, handed out under the
     * RecordListener type.
     */
    app.core2.RecordListener provideSyncScheduler(ServiceNowManager manager) {
        return manager.getTokenStore();
    }

    /**
     * ContextCompat returns null when the system has no such service, so callers may receive null.
     */
    ConnectivityManager provideConnectivityManager(Context context) {
        return ContextCompat.getSystemService(context, ConnectivityManager.class);
    }

    /**
     * Resources are taken from the application context, so they are the app-level resources
     * whichever kind of context is passed in.
     */
    Resources provideResources(Context context) {
        return context.getApplicationContext()
                .getResources();
    }

    ContextResourceProvider provideResourceProvider(Context context) {
        return new ContextResourceProvider(context);
    }

    /**
     * The path ends in a slash because Retrofit rejects a base URL whose path does not end in one.
     */
    static String getBaseUrl() {
        return "https://www.vendor.example/";
    }

    /**
     * Looks the service up by its plain string name, the value Context.ALARM_SERVICE holds; a null
     * lookup casts to null.
     */
    static AlarmManager provideAlarmManager(Context context) {
        return (AlarmManager)context.getSystemService("alarm");
    }

    static JobScheduler provideJobScheduler(Context context) {
        return (JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /**
     * A new ProductionComponentProvider on each call.
     */
    static NowChatComponentProvider provideNowChatComponentProvider() {
        return new ProductionComponentProvider();
    }

    /**
     * The builder gets only the Gson converter and the RxJava3 call adapter; retrofitService sets
     * the base URL and the client later.
     */
    static Retrofit.Builder retrofitBuilder(GsonConverterFactory converterFactory, RxJava3CallAdapterFactory callAdapterFactory) {
        return new Retrofit.Builder()
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory);
    }

    /**
     * create() gives an adapter whose calls are bound to no scheduler, so a request runs on the
     * thread that subscribes unless the caller adds subscribeOn.
     */
    static RxJava3CallAdapterFactory callPlatform() {
        return RxJava3CallAdapterFactory.create();
    }

    /**
     * The push token, fetched from Firebase Messaging each time the Single is subscribed.
     */
    public static io.reactivex.rxjava3.core.Single<String> firebaseToken() {
        // Each subscription starts a new token request. Success emits the token, and tryOnError
        // drops a failure that arrives after the subscriber has gone instead of sending it to the
        // global RxJava error handler.
        return io.reactivex.rxjava3.core.Single.create(emitter ->
                com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken()
                        .addOnSuccessListener(emitter::onSuccess)
                        .addOnFailureListener(emitter::tryOnError));
    }

    /**
     * Provides an instance of Gson.
     *
     * @param builder instance of GsonBuilder Object.
     * @return instance of Gson Object.
     */
    public static Gson provideGson(GsonBuilder builder) {
        // Each call builds a new Gson from the builder's current registrations.
        return builder.create();
    }

    static GsonConverterFactory gsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    /**
     * Wraps the parser in a new deserializer; paramValueDeserializer below builds one the same
     * way.
     */
    ParameterDataValueMapDeserializer provideParamValueDeserializer(ParameterParser parser) {
        return new ParameterDataValueMapDeserializer(parser);
    }

    /**
     * The injected ParameterDataValueMap deserializer is the only adapter not created here.
     * registerTypeAdapter matches only the exact declared type, while the byte[] adapter is
     * registered for the type hierarchy. Where a serializer and a deserializer are registered
     * separately for one type, Gson consults the later registration first, and that one hands the
     * direction it lacks to the earlier one, so both take effect. Types with only a deserializer,
     * such as ServerParamValue, are written by Gson's next matching adapter.
     */
    public static GsonBuilder gsonBuilder(ParameterDataValueMapDeserializer parameterDataValueMapDeserializer) {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new IconModelAdapterFactory())
                .registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter())
                .registerTypeAdapter(ZonedDate.class, new ZonedDateTypeAdapter())
                .registerTypeAdapter(Date.class, new UTCDateTypeAdapter())
                .registerTypeAdapter(SGVModel.class, new SGVDeserializer())
                .registerTypeAdapter(SGVModel.class, new SGVSerializer())
                .registerTypeAdapter(Cell.class, new CellDeserializer())
                .registerTypeAdapter(Cell.class, new CellSerializer())
                .registerTypeAdapter(ActivityModel.class, new ActivityModelDeserializer())
                .registerTypeAdapter(ActivityModel.class, new ActivityModelSerializer())
                .registerTypeAdapter(TemplateModel.class, new TemplateModelDeserializer())
                .registerTypeAdapter(TemplateModel.class, new TemplateModelSerializer())
                .registerTypeAdapter(Statement.class, new StatementDeserializer())
                .registerTypeAdapter(Statement.class, new StatementSerializer())
                .registerTypeAdapter(Operand.class, new OperandDeserializer())
                .registerTypeAdapter(Operand.class, new OperandSerializer())
                .registerTypeAdapter(ActionModel.class, new ActionModelDeserializer())
                .registerTypeAdapter(ActionModel.class, new ActionModelSerializer())
                .registerTypeAdapter(AlpSectionModel.class, new HomepageSectionModelDeserializer())
                .registerTypeAdapter(AlpSectionModel.class, new HomepageSectionModelSerializer())
                .registerTypeAdapter(TabModel.class, new TabModelDeserializer())
                .registerTypeAdapter(TabModel.class, new TabModelSerializer())
                .registerTypeAdapter(ServerParamValue.class, new ServerParamValueDeserializer())
                .registerTypeAdapter(Sign.class, new SignDeserializer())
                .registerTypeAdapter(Sign.class, new SignSerializer())
                .registerTypeAdapter(FavoriteModel.class, new FavoritesModelDeserializer())
                .registerTypeAdapter(CellsItem.class, new CellsItemDeserializer())
                .registerTypeAdapter(CellsItem.class, new CellsItemSerializer())
                .registerTypeAdapter(ChartReportModel.class, new ChartReportModelDeserializer())
                .registerTypeAdapter(AxisValue.class, new AxisValueDeserializer())
                .registerTypeAdapter(VisualizationProperties.class, new VisualizationPropertiesDeserializer())
                .registerTypeAdapter(BaseVisualizationDataMetadata.class, new VisualizationDataMetadataDeserializer())
                .registerTypeAdapter(ChartStyleConfiguration.class, new ChartStyleConfigurationDeserializer())
                .registerTypeAdapter(FiltersModel.class, new FiltersModelDeserializer())
                .registerTypeAdapter(ItemSorting.class, new ItemSortingModelDeserializer())
                .registerTypeAdapter(Attributes.class, new AttributesDeserializer())
                .registerTypeAdapter(CustomMapDetails.class, new CustomMapDetailsDeserializer())
                .registerTypeAdapter(RenderType.class, new ParameterRenderTypeDeserializer())
                .registerTypeAdapter(ParameterDataValueMap.class, parameterDataValueMapDeserializer)
                .registerTypeAdapter(ParamValue.class, new ParamValueSerializer())
                .registerTypeAdapter(ParamValue.class, new ParamValueDeserializer())
                .registerTypeAdapter(ClientRefreshMobilePropertyEntity.class, new ClientRefreshMobilePropertyEntityDeserializer())
                .registerTypeAdapter(app.access.AccessState.class, new AccessStateSerializer())
                .registerTypeAdapter(app.access.AccessState.class, new AccessStateDeserializer());
    }

    RemoteLogoutLogger provideDocumentRepositoryInstance(ForcedLogoutLogger loader) {
        // The ForcedLogoutLogger is returned unchanged as the RemoteLogoutLogger it implements.
        return loader;
    }

    AccountDao accountDao(AccountManagerDatabase database) {
        return database.accountDao();
    }

    /**
     * Built with no migrations; each call asks the provider to build account-db.
     */
    AccountManagerDatabase accountDatabase(RoomDatabaseProvider factory) {
        return factory.buildDatabase(AccountManagerDatabase.class, "account-db");
    }

    /**
     * script-db gets one migration, the script-variables step named 1_2.
     */
    ScriptDatabase scriptDatabase(RoomDatabaseProvider factory) {
        return factory.buildDatabase(ScriptDatabase.class, "script-db",
                OfflineDatabaseMigrations.MIGRATION_1_2_SCRIPT_VARIABLES
        );
    }

    /**
     * The script DAO is handed out under the ScriptEnvironmentRepository type.
     */
    ScriptEnvironmentRepository scriptRepository(ScriptDatabase database) {
        return database.scriptDao();
    }

    OfflineWriteBackDao writeBackDao(OfflineWriteBackActionsDatabase database) {
        return database.getOfflineWriteBackDao();
    }

    /**
     * The three migrations are passed in the order of their names, 1_2, 2_3 and 3_4, so they form
     * one chain for offline-wb-db.
     */
    OfflineWriteBackActionsDatabase writeBackDatabase(RoomDatabaseProvider factory) {
        return factory.buildDatabase(
                OfflineWriteBackActionsDatabase.class, "offline-wb-db",
                OfflineDatabaseMigrations.MIGRATION_1_2_WRITE_BACK_PARAMS,
                OfflineDatabaseMigrations.MIGRATION_2_3_WRITE_BACK_REDIRECTION,
                OfflineDatabaseMigrations.MIGRATION_3_4_WRITE_BACK_METADATA
        );
    }

    /**
     * Provides a ParameterDataValueMapDeserializer built on the given parser.
     *
     * @param parser instance of a parser Object.
     * @return instance of a deserializer Object.
     */
    ParameterDataValueMapDeserializer paramValueDeserializer(ParameterParser parser) {
        return new ParameterDataValueMapDeserializer(parser);
    }

    ConnectionBuilder provideSessionManager(OkHttpClient.Builder config, OkHttpConfigurer okHttpFactory, CookieStore2 path) {
        // The builder is configured, including the cookie jar, before the client is built from it.
        okHttpFactory.configureBuilder(config, path.getCookieJar());
        OkHttpClient sessionConfig = config.build();
        // The built client is wrapped in OkHttpUrlConnectionFactory and handed out as AppAuth's
        // ConnectionBuilder.
        return new OkHttpUrlConnectionFactory(sessionConfig);
    }

    /**
     * mobile-script-db is built without migrations, like account-db.
     */
    MobileVeldaVexDatabase mobileScriptDatabase(RoomDatabaseProvider factory) {
        return factory.buildDatabase(MobileVeldaVexDatabase.class, "mobile-script-db");
    }

    /**
     * Setters are chained on one CustomTabsOptions: the title is shown, both toolbar colors and
     * the close icon tint come from the theme colors, and the close icon is the drawableB
     * resource.
     */
    CustomTabsOptions provideAuthConfig(Context context, ThemeColors customColors) {
        return new CustomTabsOptions(context)
                .setShowTitle(true)
                .setToolbarColor(customColors.getToolbarColor())
                .setSecondaryToolbarColor(customColors.getSecondaryToolbarColor())
                .setCloseIconResource(DrawableIds.drawableB)
                .setCloseIconColor(customColors.getScreenHeaderTextColor());
    }

    /**
     * Retrofit.Builder methods change the builder they are called on, so the injected builder
     * keeps this base URL and client afterwards. A client is built from the OkHttp builder on each
     * call, then Retrofit creates the PreAuthRestService implementation.
     */
    PreAuthRestService retrofitService(Retrofit.Builder retrofitBuilder, Gson gson, Context context, OkHttpClient.Builder config, String baseUrl) {
        return retrofitBuilder
                .baseUrl(baseUrl)
                .client(config.build())
                .build()
                .create(PreAuthRestService.class);
    }

    /**
     * The TunnelSocketFactory is handed out unchanged as the plain SocketFactory type.
     */
    SocketFactory provideSocketFactory(TunnelSocketFactory tunnelSocketFactory) {
        return tunnelSocketFactory;
    }

    /**
     * A new SafeKeyGenerator on each call; provideRequestBuilder takes one as its requestOptions.
     */
    SafeKeyGenerator provideRequestOptions() {
        return new SafeKeyGenerator();
    }

    /**
     * Glide obtains its disk cache by calling build() on the factory returned here.
     */
    DiskCache.Factory provideRequestBuilder(final FileVault2 fileVault, final SafeKeyGenerator requestOptions) {
        // Each build() creates a new GlideFileCache; every store shares the same vault and the
        // same options instance.
        return new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                return new GlideFileCache(fileVault, requestOptions);
            }
        };
    }
}
