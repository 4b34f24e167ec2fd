package app.di2;

import torvivex.domain.WebViewClientNetworkTokenHandler;
import app.core2.ServiceNowManager;

/**
 * Supplies the web view token handler built from the session manager.
 */
public final class HttpClientFactory implements sv.e_2<WebViewClientNetworkTokenHandler> {
    private final AppModule component;
    private final jx.a_2<ServiceNowManager> sessionProvider;

    public HttpClientFactory(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    public static HttpClientFactory create(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        return new HttpClientFactory(component, sessionProvider);
    }

    public static WebViewClientNetworkTokenHandler provideHttpClient(AppModule component, ServiceNowManager serviceNowManager) {
        // The handler is passed through sv.j.f before it is returned.
        return sv.j.f(component.provideNetworkTokenHandler(serviceNowManager));
    }

    @Override
    public WebViewClientNetworkTokenHandler get() {
        return provideHttpClient(component, sessionProvider.get());
    }
}
