/*
 * Supplies WebViewClientDelegates that the module assembles from an AppComponent, a
 * ServiceNowManager, a CrashLogger and an OkHttpClientProvider. get() pulls one of each from its
 * four providers on every call and passes them, with the module, to the static provideSyncWorker;
 * callers already holding all four can call that method directly.
 */
package app.di2;

import app.core2.AppComponent;
import app.core2.ServiceNowManager;
import analytics.CrashLogger;
import web.WebViewClientDelegates;
import com.zennetec.nowchat.di.OkHttpClientProvider;

public final class SyncWorkerFactory implements dagger.internal.Factory<WebViewClientDelegates> {
    private final AppModule component;
    /**
     * settingsProvider yields the AppComponent, sessionProvider the ServiceNowManager,
     * schedulerProvider the CrashLogger and repositoryProvider the OkHttpClientProvider; each is
     * called once per get() and nothing they return is kept.
     */
    private final javax.inject.Provider<AppComponent> settingsProvider;
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;
    private final javax.inject.Provider<CrashLogger> schedulerProvider;
    private final javax.inject.Provider<OkHttpClientProvider> repositoryProvider;

    public SyncWorkerFactory(AppModule component,
            javax.inject.Provider<AppComponent> settingsProvider,
            javax.inject.Provider<ServiceNowManager> sessionProvider,
            javax.inject.Provider<CrashLogger> schedulerProvider,
            javax.inject.Provider<OkHttpClientProvider> repositoryProvider) {
        this.component = component;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SyncWorkerFactory create(AppModule component,
            javax.inject.Provider<AppComponent> settingsProvider,
            javax.inject.Provider<ServiceNowManager> sessionProvider,
            javax.inject.Provider<CrashLogger> schedulerProvider,
            javax.inject.Provider<OkHttpClientProvider> repositoryProvider) {
        // Only stores its arguments; no provider is called before get().
        return new SyncWorkerFactory(component, settingsProvider, sessionProvider, schedulerProvider, repositoryProvider);
    }

    /**
     * The OkHttpClientProvider arrives as webViewRepository and is passed to the module last,
     * after the CrashLogger.
     */
    public static WebViewClientDelegates provideSyncWorker(AppModule component, AppComponent appComponent,
            ServiceNowManager serviceNowManager, CrashLogger crashLogger,
            OkHttpClientProvider webViewRepository) {
        // All four dependencies are fetched from their providers on each get(), in the order the
        // constructor declares them. The combined result goes through
        // Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                component.provideWebViewClientDelegates(appComponent, serviceNowManager, crashLogger, webViewRepository));
    }

    @Override
    public WebViewClientDelegates get() {
        return provideSyncWorker(component, settingsProvider.get(), sessionProvider.get(), schedulerProvider.get(), repositoryProvider.get());
    }
}
