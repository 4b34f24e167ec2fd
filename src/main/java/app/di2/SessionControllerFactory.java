/*
 * get() pulls an OfflineModeManager, a RestReferenceListRepository and an
 * OfflineReferenceListFactory from three providers on every call and hands them, with the module,
 * to the static provideSessionController. Its result is whatever the module method named
 * RestReferenceListRepository returns; that method shares its name with the REST repository type,
 * so the call site reads like a constructor but is an instance call on AppModule.
 */
package app.di2;

import app.core2.ReferenceListRepository;
import app.core2.RestReferenceListRepository;
import app.res.OfflineModeManager;
import offline.OfflineReferenceListFactory;

/**
 * Supplies the reference list repository that the module's RestReferenceListRepository picks.
 */
public final class SessionControllerFactory implements dagger.internal.Factory<ReferenceListRepository> {
    private final AppModule component;
    /**
     * userProvider yields the OfflineModeManager, configProvider the REST repository and
     * policyProvider the offline factory; constructor, create and get keep that order, matching
     * provideSessionController's parameters.
     */
    private final javax.inject.Provider<OfflineModeManager> userProvider;
    private final javax.inject.Provider<RestReferenceListRepository> configProvider;
    private final javax.inject.Provider<OfflineReferenceListFactory> policyProvider;

    public SessionControllerFactory(AppModule component,
            javax.inject.Provider<OfflineModeManager> userProvider,
            javax.inject.Provider<RestReferenceListRepository> configProvider,
            javax.inject.Provider<OfflineReferenceListFactory> policyProvider) {
        this.component = component;
        this.userProvider = userProvider;
        this.configProvider = configProvider;
        this.policyProvider = policyProvider;
    }

    public static SessionControllerFactory create(AppModule component,
            javax.inject.Provider<OfflineModeManager> userProvider,
            javax.inject.Provider<RestReferenceListRepository> configProvider,
            javax.inject.Provider<OfflineReferenceListFactory> policyProvider) {
        return new SessionControllerFactory(component, userProvider, configProvider, policyProvider);
    }

    public static ReferenceListRepository provideSessionController(AppModule component,
            OfflineModeManager offlineModeManager, RestReferenceListRepository restReferenceListRepository,
            OfflineReferenceListFactory offlineReferenceListFactory) {
        // Both the REST repository and the offline factory are always fetched and passed in, even
        // though the offline mode manager decides which one the module uses. The result is
        // returned without Preconditions.checkNotNullFromProvides.
        return component.RestReferenceListRepository(offlineModeManager, restReferenceListRepository,
                        offlineReferenceListFactory);
    }

    @Override
    public ReferenceListRepository get() {
        // Java evaluates the three provider calls left to right, so the mode manager is obtained
        // before either repository source.
        return provideSessionController(component, userProvider.get(), configProvider.get(), policyProvider.get());
    }
}
