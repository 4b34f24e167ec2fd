package app.di3;

import app.core2.RecordListener;
import app.core2.SdkManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Produces a RecordListener from the SdkManager through AppModule.provideSyncScheduler.
 */
public final class JobQueueFactory implements Factory<RecordListener> {
    private final AppModule storageModule;
    private final Provider<SdkManager> executorProvider;

    public JobQueueFactory(AppModule storageModule, Provider<SdkManager> executorProvider) {
        this.storageModule = storageModule;
        this.executorProvider = executorProvider;
    }

    public static JobQueueFactory create(AppModule storageModule, Provider<SdkManager> executorProvider) {
        return new JobQueueFactory(storageModule, executorProvider);
    }

    /**
     * There is no null check here. Whatever provideSyncScheduler returns, including null, reaches
     * the caller.
     */
    public static RecordListener provideJobQueue(AppModule instance, SdkManager executor) {
        return instance.provideSyncScheduler(executor);
    }

    /**
     * Resolves the SdkManager on every call.
     */
    @Override
    public RecordListener get() {
        return provideJobQueue(storageModule, executorProvider.get());
    }
}
