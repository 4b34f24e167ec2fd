/*
 * Dagger factory that builds a new AppScopeInfoResolver from Gson and a MetadataRepository on each
 * get. AnalyticsManagerFactory passes this resolver's provider to AppseeAnalytics unresolved, so
 * along that path it runs only when AppseeAnalytics requests the resolver.
 */
package com.zennetec.sdk.analytics;

import com.google.gson.Gson;

import app.metadata.MetadataRepository;

import dagger.internal.Factory;

public final class GsonReporterFactory implements Factory<AppScopeInfoResolver> {
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<MetadataRepository> clientProvider;

    public GsonReporterFactory(javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<MetadataRepository> clientProvider) {
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static GsonReporterFactory create(javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<MetadataRepository> clientProvider) {
        return new GsonReporterFactory(gsonProvider, clientProvider);
    }

    public static AppScopeInfoResolver newInstance(Gson gson, MetadataRepository client) {
        return new AppScopeInfoResolver(gson, client);
    }

    @Override
    public AppScopeInfoResolver get() {
        // Both providers are resolved on every call, so a failure in either one surfaces here.
        return newInstance(this.gsonProvider.get(), this.clientProvider.get());
    }
}
