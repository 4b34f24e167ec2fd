/*
 * Declares the component through which app code pulls shared objects out of the dependency graph
 * and hands already-created objects in for field injection. AppManager's component contract is met
 * by routing its inject overloads to the named inject methods. The nested builder collects the
 * base URL, application, context and module instances, and build() then creates the component.
 */
package app.di3;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

import app.auth.IntentReceiver;
import app.browser.CollectionPolicy;
import app.browser.ConfigSource;
import app.browser.CookieStore2;
import app.browser.OkHttpConfigurer;
import app.core2.ServiceNowManager;
import app.core2.SearchNavigator;
import app.firebase.FirebaseComponent;
import app.theming.ThemingComponent;
import app.offline.JsonConverter;
import app.push.PushComponent;
import app.upload2.CrashReporter;
import app.upload2.NetworkMonitor;

public interface AppComponent2 extends core.AppManager.Component {
    /**
     * Returns an OkHttpClient.Builder rather than a built client, so callers can still change
     * settings before calling build() on it.
     */
    okhttp3.OkHttpClient.Builder apiClient();

    FullDocumentNetworkModelJsonDeserializer documentDeserializer();

    /**
     * A void method with a single parameter is a members-injection method: it fills the injectable
     * members of an object that was created outside the graph.
     */
    void injectRedirection(Redirection redirection);

    void injectParamField(ParamFieldModel paramFieldModel);

    /** AppManager's models reach the two injectors above through these. */
    @Override
    default void inject(Redirection redirection) {
        injectRedirection(redirection);
    }

    @Override
    default void inject(ParamFieldModel paramFieldModel) {
        injectParamField(paramFieldModel);
    }

    void injectSyncWorker(JsonConverter worker);

    void injectJobService(ServiceNowManager jobService);

    void injectFullScreenVideo(FullScreenVideoActivity fullScreenVideo);

    void injectVideoView(SuperVideoView videoView);

    NetworkMonitor eventBus();

    /**
     * Exposes an AppComponent.Builder taken from this component's graph.
     */
    AppComponent.Builder fileUploader();

    Gson gson();

    /**
     * Every setter returns the builder so calls can be chained. The fully qualified AppComponent
     * types taken by tokenModule, storageModule and loggingModule come from three different
     * packages, and must stay qualified to tell them apart.
     */
    interface AppComponentBuilder {
        AppComponentBuilder baseUrl(String baseUrl);

        AppComponentBuilder application(Application application);

        AppComponentBuilder cacheModule(SearchNavigator cacheModule);

        AppComponentBuilder tokenModule(background_timer.AppComponent tokenModule);

        AppComponentBuilder storageModule(app.storage.AppComponent storageModule);

        AppComponentBuilder databaseModule(OkHttpConfigurer databaseModule);

        AppComponentBuilder preferencesModule(CrashReporter preferencesModule);

        AppComponentBuilder analyticsModule(ConfigSource analyticsModule);

        AppComponentBuilder loggingModule(app.injection4.AppComponent loggingModule);

        AppComponentBuilder repositoryModule(CookieStore2 repositoryModule);

        AppComponentBuilder interceptorModule(PushComponent interceptorModule);

        /**
         * The parameter names of these two methods are swapped relative to the method names.
         * jobModule takes the ServiceNowManager and syncModule takes the CollectionPolicy, so go by type.
         */
        AppComponentBuilder jobModule(ServiceNowManager syncModule);

        AppComponentBuilder syncModule(CollectionPolicy jobModule);

        /**
         * Takes a Context that is set separately from the Application passed to application().
         */
        AppComponentBuilder context(Context context);

        AppComponentBuilder httpModule(ThemingComponent httpModule);

        AppComponentBuilder videoModule(IntentReceiver videoModule);

        /**
         * The parameter is named storageModule, but its type is FirebaseComponent; storageModule()
         * above takes an app.storage.AppComponent.
         */
        AppComponentBuilder featureModule(FirebaseComponent storageModule);

        AppComponent2 build();
    }
}
