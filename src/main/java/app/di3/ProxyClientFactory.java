/*
 * Dagger factory whose get() pulls the base OkHttpClient.Builder and the
 * TransactionSourceInterceptor from their providers. It passes both, with the HttpClientFactory
 * module, to the static provideProxyClient.
 */
package app.di3;

import app.mobile.TransactionSourceInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes an existing OkHttpClient.Builder and returns what
 * HttpClientFactory.addTransactionInterceptor makes of it with the TransactionSourceInterceptor
 * added. This binding therefore depends on another binding of the same type.
 */
public final class ProxyClientFactory implements Factory<okhttp3.OkHttpClient.Builder> {
    private final HttpClientFactory module;
    /**
     * Must resolve to a binding other than this factory's own; if it led back here, get() would
     * call itself until the stack overflowed.
     */
    private final Provider<okhttp3.OkHttpClient.Builder> clientProvider;
    /**
     * Holds the TransactionSourceInterceptor provider, which is read on every get().
     */
    private final Provider<TransactionSourceInterceptor> configProvider;

    public ProxyClientFactory(HttpClientFactory module, Provider<okhttp3.OkHttpClient.Builder> clientProvider,
                              Provider<TransactionSourceInterceptor> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static ProxyClientFactory create(HttpClientFactory module, Provider<okhttp3.OkHttpClient.Builder> clientProvider,
                                            Provider<TransactionSourceInterceptor> configProvider) {
        return new ProxyClientFactory(module, clientProvider, configProvider);
    }

    public static okhttp3.OkHttpClient.Builder provideProxyClient(HttpClientFactory instance,
                                                  okhttp3.OkHttpClient.Builder client, TransactionSourceInterceptor interceptor) {
        // Whatever addTransactionInterceptor returns is the result; a null from it makes
        // checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.addTransactionInterceptor(client, interceptor));
    }

    @Override
    public okhttp3.OkHttpClient.Builder get() {
        // The base builder is fetched before the interceptor, matching the order of
        // provideProxyClient's parameters.
        return provideProxyClient(module, clientProvider.get(), configProvider.get());
    }
}
