package app.di2;

import app.core2.ServiceNowManager;
import app.res.OfflineModeManager;
import offline.OfflineSyncManager;

/**
 * Supplies the Boolean from shouldShowBanner, computed from offline mode, offline sync and session
 * state.
 */
public final class FeatureFlagFactory implements sv.e_2<Boolean> {
    private final AppModule component;
    private final jx.a_2<OfflineModeManager> userProvider;
    private final jx.a_2<OfflineSyncManager> policyProvider;
    private final jx.a_2<ServiceNowManager> sessionProvider;

    public FeatureFlagFactory(AppModule component,
            jx.a_2<OfflineModeManager> userProvider,
            jx.a_2<OfflineSyncManager> policyProvider,
            jx.a_2<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.userProvider = userProvider;
        this.policyProvider = policyProvider;
        this.sessionProvider = sessionProvider;
    }

    public static FeatureFlagFactory create(AppModule component,
            jx.a_2<OfflineModeManager> userProvider,
            jx.a_2<OfflineSyncManager> policyProvider,
            jx.a_2<ServiceNowManager> sessionProvider) {
        return new FeatureFlagFactory(component, userProvider, policyProvider, sessionProvider);
    }

    public static Boolean provideFeatureFlag(AppModule component, OfflineModeManager offlineModeManager,
            OfflineSyncManager offlineSyncManager, ServiceNowManager serviceNowManager) {
        // Every get() calls shouldShowBanner again, so the value is not cached here, and the
        // result goes through sv.j.f.
        return sv.j.f(
                component.shouldShowBanner(offlineModeManager, offlineSyncManager, serviceNowManager));
    }

    @Override
    public Boolean get() {
        return provideFeatureFlag(component, userProvider.get(), policyProvider.get(), sessionProvider.get());
    }
}
