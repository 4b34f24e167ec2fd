/*
 * Dagger factory that builds the WorkManager Configuration by passing an int from its Integer
 * provider to WorkManagerSetup.Companion.createConfiguration. A null result is rejected.
 */
package app.work;

import androidx.work.Configuration;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkConfigurationFactory implements Factory<Configuration> {
    private final Provider<Integer> threadCountProvider;

    public WorkConfigurationFactory(Provider<Integer> provider) {
        this.threadCountProvider = provider;
    }

    public static WorkConfigurationFactory create(Provider<Integer> provider) {
        return new WorkConfigurationFactory(provider);
    }

    public static Configuration provideConfiguration(int i) {
        return Preconditions.checkNotNullFromProvides(WorkManagerSetup.Companion.createConfiguration(i));
    }

    @Override
    public Configuration get() {
        // intValue() unboxes the provided Integer, so a null from the provider throws
        // NullPointerException here.
        return provideConfiguration(this.threadCountProvider.get().intValue());
    }
}
