package app.di3;

import app.mobile.DataSourceConfig;
import app.mobile.DataSourceConfigProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a DataSourceConfig from a DataSourceConfigProvider through AppModule2.provideSyncTarget.
 */
public final class ManagerFactory implements Factory<DataSourceConfig> {
    private final AppModule2 module;
    private final Provider<DataSourceConfigProvider> managerProvider;

    public ManagerFactory(AppModule2 module, Provider<DataSourceConfigProvider> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    public static ManagerFactory create(AppModule2 module, Provider<DataSourceConfigProvider> managerProvider) {
        return new ManagerFactory(module, managerProvider);
    }

    /**
     * A null DataSourceConfig from provideSyncTarget goes through checkNotNullFromProvides rather than
     * being returned.
     */
    public static DataSourceConfig provideManager(AppModule2 module, DataSourceConfigProvider managerConfig) {
        return Preconditions.checkNotNullFromProvides(module.provideSyncTarget(managerConfig));
    }

    /**
     * Asks for the DataSourceConfigProvider again and calls the module on every get().
     */
    @Override
    public DataSourceConfig get() {
        return provideManager(module, managerProvider.get());
    }
}
