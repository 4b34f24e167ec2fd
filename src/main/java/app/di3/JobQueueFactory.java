/*
 * Dagger factory whose stored module and provider are read only inside get(); the static
 * provideJobQueue lets the same RecordListener be made without a factory instance.
 */
package app.di3;

import app.core2.RecordListener;
import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Produces a RecordListener from the ServiceNowManager through AppModule.provideSyncScheduler.
 */
public final class JobQueueFactory implements Factory<RecordListener> {
    private final AppModule storageModule;
    private final Provider<ServiceNowManager> executorProvider;

    public JobQueueFactory(AppModule storageModule, Provider<ServiceNowManager> executorProvider) {
        this.storageModule = storageModule;
        this.executorProvider = executorProvider;
    }

    public static JobQueueFactory create(AppModule storageModule, Provider<ServiceNowManager> executorProvider) {
        return new JobQueueFactory(storageModule, executorProvider);
    }

    public static RecordListener provideJobQueue(AppModule instance, ServiceNowManager executor) {
        // Unlike most factories here, the result is not passed through checkNotNullFromProvides,
        // so a null RecordListener from provideSyncScheduler reaches the caller unchanged.
        return instance.provideSyncScheduler(executor);
    }

    /**
     * Resolves the ServiceNowManager on every call.
     */
    @Override
    public RecordListener get() {
        return provideJobQueue(storageModule, executorProvider.get());
    }
}
