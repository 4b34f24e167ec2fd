/*
 * Dagger factory that builds AdaptiveAuthWebViewClient from a single
 * WebViewClientNetworkTokenHandler provider. create() matches the constructor, and newInstance
 * bypasses providers.
 */
package injection;

import torvivex.domain.WebViewClientNetworkTokenHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelperFactory implements Factory<AdaptiveAuthWebViewClient> {

    private final Provider<WebViewClientNetworkTokenHandler> networkTokenHandlerProvider;

    public HelperFactory(
            Provider<WebViewClientNetworkTokenHandler> networkTokenHandlerProvider) {
        this.networkTokenHandlerProvider = networkTokenHandlerProvider;
    }

    public static HelperFactory create(
            Provider<WebViewClientNetworkTokenHandler> networkTokenHandlerProvider) {
        return new HelperFactory(networkTokenHandlerProvider);
    }

    /**
     * Usable without Dagger when a handler is already at hand.
     */
    public static AdaptiveAuthWebViewClient newInstance(
            WebViewClientNetworkTokenHandler networkTokenHandler) {
        return new AdaptiveAuthWebViewClient(networkTokenHandler);
    }

    @Override
    public AdaptiveAuthWebViewClient get() {
        // The handler is fetched on each call, and every call returns a new client.
        return newInstance(networkTokenHandlerProvider.get());
    }
}
