/*
 * Supplies a Boolean that the module computes from an OfflineModeManager, an OfflineSyncManager
 * and a ServiceNowManager. get() fetches all three from their providers and passes them, with the
 * module, to the static provideFeatureFlag, which callers holding the three objects can use
 * directly.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.res.OfflineModeManager;
import offline.OfflineSyncManager;

public final class FeatureFlagFactory implements dagger.internal.Factory<Boolean> {
    private final AppModule component;
    /**
     * userProvider yields the OfflineModeManager and policyProvider the OfflineSyncManager;
     * constructor, create and get keep that order, which matches provideFeatureFlag's parameters.
     */
    private final javax.inject.Provider<OfflineModeManager> userProvider;
    private final javax.inject.Provider<OfflineSyncManager> policyProvider;
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    public FeatureFlagFactory(AppModule component,
            javax.inject.Provider<OfflineModeManager> userProvider,
            javax.inject.Provider<OfflineSyncManager> policyProvider,
            javax.inject.Provider<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.userProvider = userProvider;
        this.policyProvider = policyProvider;
        this.sessionProvider = sessionProvider;
    }

    public static FeatureFlagFactory create(AppModule component,
            javax.inject.Provider<OfflineModeManager> userProvider,
            javax.inject.Provider<OfflineSyncManager> policyProvider,
            javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new FeatureFlagFactory(component, userProvider, policyProvider, sessionProvider);
    }

    /**
     * After the check the boxed result cannot be null, so callers may unbox it without a null
     * test.
     */
    public static Boolean provideFeatureFlag(AppModule component, OfflineModeManager offlineModeManager,
            OfflineSyncManager offlineSyncManager, ServiceNowManager serviceNowManager) {
        // Every get() calls shouldShowBanner again, so the value is not cached here, and the
        // result goes through Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                component.shouldShowBanner(offlineModeManager, offlineSyncManager, serviceNowManager));
    }

    @Override
    public Boolean get() {
        // Arguments are evaluated left to right, so the mode manager is obtained first and the
        // ServiceNowManager last.
        return provideFeatureFlag(component, userProvider.get(), policyProvider.get(), sessionProvider.get());
    }
}
