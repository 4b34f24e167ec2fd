package app.di3;

import app.mobile.Manager;
import app.mobile.ManagerConfig;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Manager from a ManagerConfig through AppModule2.provideSyncTarget.
 */
public final class ManagerFactory implements Factory<Manager> {
    private final AppModule2 module;
    private final Provider<ManagerConfig> managerProvider;

    public ManagerFactory(AppModule2 module, Provider<ManagerConfig> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    public static ManagerFactory create(AppModule2 module, Provider<ManagerConfig> managerProvider) {
        return new ManagerFactory(module, managerProvider);
    }

    /**
     * A null Manager from provideSyncTarget goes through checkNotNullFromProvides rather than
     * being returned.
     */
    public static Manager provideManager(AppModule2 module, ManagerConfig managerConfig) {
        return Preconditions.checkNotNullFromProvides(module.provideSyncTarget(managerConfig));
    }

    /**
     * Asks for the ManagerConfig again and calls the module on every get().
     */
    @Override
    public Manager get() {
        return provideManager(module, managerProvider.get());
    }
}
