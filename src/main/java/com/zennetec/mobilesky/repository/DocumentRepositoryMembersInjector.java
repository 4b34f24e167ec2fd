package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.analytics.AppScopeInfoResolver;

/**
 * Stores a provider, so the DocumentRepository can resolve AppScopeInfoResolver when it needs it
 * rather than when it is created.
 */
public final class DocumentRepositoryMembersInjector implements dagger.MembersInjector<DocumentRepository> {
    public static void injectAnalyticsTracker(
            DocumentRepository instance, javax.inject.Provider<AppScopeInfoResolver> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }
}
