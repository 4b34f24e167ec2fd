/*
 * Produces a SyncScheduler from a RemoteSource. The factory stores the source's provider, and each
 * get() resolves it and passes it through the static provideSyncScheduler to AppModule.INSTANCE.
 */
package di;

import source.RemoteSource;
import sync.SyncScheduler;

public final class AppModule_ProvideSyncSchedulerFactory implements dagger.internal.Factory<SyncScheduler> {
    private final javax.inject.Provider<RemoteSource> remoteSourceProvider;

    public AppModule_ProvideSyncSchedulerFactory(javax.inject.Provider<RemoteSource> remoteSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
    }

    /**
     * Same as the constructor; the provider is stored, not called.
     */
    public static AppModule_ProvideSyncSchedulerFactory create(javax.inject.Provider<RemoteSource> remoteSourceProvider) {
        return new AppModule_ProvideSyncSchedulerFactory(remoteSourceProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideSyncScheduler and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static SyncScheduler provideSyncScheduler(RemoteSource remoteSource) {
        // A null from the module becomes a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSyncScheduler(remoteSource));
    }

    @Override
    public SyncScheduler get() {
        // The RemoteSource is looked up afresh on each call.
        return provideSyncScheduler(remoteSourceProvider.get());
    }
}
