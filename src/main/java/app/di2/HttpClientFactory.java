/*
 * Supplies a WebViewClientNetworkTokenHandler that the module builds from a ServiceNowManager via
 * provideNetworkTokenHandler. get() fetches a ServiceNowManager from sessionProvider on every call
 * and passes it to the static provideHttpClient, which callers can also use directly with their
 * own objects.
 */
package app.di2;

import torvivex.domain.WebViewClientNetworkTokenHandler;
import app.core2.ServiceNowManager;

public final class HttpClientFactory implements dagger.internal.Factory<WebViewClientNetworkTokenHandler> {
    private final AppModule component;
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    public HttpClientFactory(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Only stores its arguments; no provider runs before get().
     */
    public static HttpClientFactory create(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new HttpClientFactory(component, sessionProvider);
    }

    /**
     * A null handler throws NullPointerException, so callers never receive null.
     */
    public static WebViewClientNetworkTokenHandler provideHttpClient(AppModule component, ServiceNowManager serviceNowManager) {
        // The handler is passed through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideNetworkTokenHandler(serviceNowManager));
    }

    @Override
    public WebViewClientNetworkTokenHandler get() {
        return provideHttpClient(component, sessionProvider.get());
    }
}
