/*
 * Sets the offlineModeTracker field of an EvroTixViewModel2 after construction, taking the value
 * from a provider each time injectMembers runs. ViewModelFactory2 also calls the static
 * injectDependency directly, so that field must stay reachable from this package.
 */
package app.evrotix;

import app.res.OfflineModeManager;

import dagger.MembersInjector;

/**
 * Injects the offline mode manager into the {@link EvroTixViewModel2} instance
 */
public final class DependencyInjector implements MembersInjector<EvroTixViewModel2> {
    private final javax.inject.Provider<OfflineModeManager> managerProvider;

    public DependencyInjector(javax.inject.Provider<OfflineModeManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<EvroTixViewModel2> create(javax.inject.Provider<OfflineModeManager> managerProvider) {
        return new DependencyInjector(managerProvider);
    }

    @Override
    public void injectMembers(EvroTixViewModel2 instance) {
        injectDependency(instance, managerProvider.get());
    }

    public static void injectDependency(EvroTixViewModel2 evroTixViewModel, OfflineModeManager manager) {
        evroTixViewModel.offlineModeTracker = manager;
    }

}
