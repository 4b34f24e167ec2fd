/*
 * Sets the appScopeInfoResolver field of DocumentRepository after construction. injectMembers
 * passes the stored AppScopeInfoResolver provider itself, unresolved, so DocumentRepository
 * decides when to ask it for a resolver.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.analytics.AppScopeInfoResolver;

public final class DocumentRepositoryMembersInjector implements dagger.MembersInjector<DocumentRepository> {
    private final javax.inject.Provider<AppScopeInfoResolver> analyticsProviderProvider;

    public DocumentRepositoryMembersInjector(javax.inject.Provider<AppScopeInfoResolver> analyticsProviderProvider) {
        this.analyticsProviderProvider = analyticsProviderProvider;
    }

    public static dagger.MembersInjector<DocumentRepository> create(javax.inject.Provider<AppScopeInfoResolver> analyticsProviderProvider) {
        return new DocumentRepositoryMembersInjector(analyticsProviderProvider);
    }

    @Override
    public void injectMembers(DocumentRepository instance) {
        // The provider is not called here, so injecting creates no AppScopeInfoResolver.
        injectAnalyticsTracker(instance, analyticsProviderProvider);
    }

    public static void injectAnalyticsTracker(
            DocumentRepository instance, javax.inject.Provider<AppScopeInfoResolver> analyticsProvider) {
        // Stores the provider with no null check, replacing whatever the field held.
        instance.appScopeInfoResolver = analyticsProvider;
    }
}
