/*
 * Wraps HttpClientFactory.createConnectionSpecs as a Dagger factory; the static
 * provideInterceptors and the instance get() both reach that same module call.
 */
package app.di3;

import java.util.List;

import dagger.internal.Factory;

/**
 * Supplies the List of ConnectionSpec that HttpClientFactory2 consumes, taken from
 * HttpClientFactory.createConnectionSpecs.
 */
public final class InterceptorListFactory implements Factory<List<okhttp3.ConnectionSpec>> {
    private final HttpClientFactory module;

    public InterceptorListFactory(HttpClientFactory module) {
        this.module = module;
    }

    public static InterceptorListFactory create(HttpClientFactory module) {
        return new InterceptorListFactory(module);
    }

    public static List<okhttp3.ConnectionSpec> provideInterceptors(HttpClientFactory instance) {
        // No checkNotNullFromProvides is applied here, so a null list from createConnectionSpecs
        // is returned as is.
        return instance.createConnectionSpecs();
    }

    @Override
    public List<okhttp3.ConnectionSpec> get() {
        return provideInterceptors(module);
    }
}
