/*
 * Dagger factory for the WorkManager. It combines the Application with the Configuration, which
 * WorkConfigurationFactory can provide, and passes both to
 * WorkManagerSetup.Companion.getWorkManager. Both providers are resolved on every get(), and a
 * null WorkManager is rejected.
 */
package app.work;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkManagerFactory implements Factory<WorkManager> {
    private final javax.inject.Provider<Application> applicationProvider;

    private final javax.inject.Provider<Configuration> configurationProvider;

    public WorkManagerFactory(javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<Configuration> configurationProvider) {
        this.applicationProvider = applicationProvider;
        this.configurationProvider = configurationProvider;
    }

    public static WorkManagerFactory create(javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<Configuration> configurationProvider) {
        return new WorkManagerFactory(applicationProvider, configurationProvider);
    }

    @Override
    public WorkManager get() {
        // Resolving configurationProvider here may in turn run the configuration and thread count
        // factories it depends on.
        return provideWorkManager(applicationProvider.get(), configurationProvider.get());
    }

    public static WorkManager provideWorkManager(Application application, Configuration configuration) {
        // checkNotNullFromProvides throws NullPointerException if getWorkManager returns null.
        return Preconditions.checkNotNullFromProvides(WorkManagerSetup.Companion.getWorkManager(application, configuration));
    }
}
