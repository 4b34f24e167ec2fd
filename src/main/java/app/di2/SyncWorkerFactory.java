package app.di2;

import app.core2.AppComponent;
import app.core2.ServiceNowManager;
import app.upload2.CrashLogger;
import app.webview.WebViewClientDelegates;
import app.webview.WebViewRepository;

/**
 * Supplies the web view client delegates built from the app component, session manager, crash
 * logger and web view repository.
 */
public final class SyncWorkerFactory implements sv.e_2<WebViewClientDelegates> {
    private final AppModule component;
    private final jx.a_2<AppComponent> settingsProvider;
    private final jx.a_2<ServiceNowManager> sessionProvider;
    private final jx.a_2<CrashLogger> schedulerProvider;
    private final jx.a_2<WebViewRepository> repositoryProvider;

    public SyncWorkerFactory(AppModule component,
            jx.a_2<AppComponent> settingsProvider,
            jx.a_2<ServiceNowManager> sessionProvider,
            jx.a_2<CrashLogger> schedulerProvider,
            jx.a_2<WebViewRepository> repositoryProvider) {
        this.component = component;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SyncWorkerFactory create(AppModule component,
            jx.a_2<AppComponent> settingsProvider,
            jx.a_2<ServiceNowManager> sessionProvider,
            jx.a_2<CrashLogger> schedulerProvider,
            jx.a_2<WebViewRepository> repositoryProvider) {
        return new SyncWorkerFactory(component, settingsProvider, sessionProvider, schedulerProvider, repositoryProvider);
    }

    public static WebViewClientDelegates provideSyncWorker(AppModule component, AppComponent appComponent,
            ServiceNowManager serviceNowManager, CrashLogger crashLogger,
            WebViewRepository webViewRepository) {
        // All four dependencies are fetched from their providers on each get(), in the order the
        // constructor declares them. The combined result goes through sv.j.f before it is
        // returned.
        return sv.j.f(
                component.createWebViewClientDelegates(appComponent, serviceNowManager, crashLogger, webViewRepository));
    }

    @Override
    public WebViewClientDelegates get() {
        return provideSyncWorker(component, settingsProvider.get(), sessionProvider.get(), schedulerProvider.get(), repositoryProvider.get());
    }
}
