package app.evrotix;

import app.res.OfflineModeManager;

import dagger.MembersInjector;

/**
 * Injects the offline mode manager into the {@link EvroTixViewModel2} instance
 */
public final class DependencyInjector implements MembersInjector<EvroTixViewModel2> {

    /**
     * This overwrites any manager already set, and a null manager is stored as is.
     */
    public static void injectDependency(EvroTixViewModel2 evroTixViewModel, OfflineModeManager manager) {
        evroTixViewModel.offlineModeTracker = manager;
    }

}
