package di;

import source.RemoteSource;
import sync.SyncScheduler;

/**
 * Builds a SyncScheduler from a RemoteSource that is resolved on each get().
 */
public final class AppModule_ProvideSyncSchedulerFactory implements sv.e_2<SyncScheduler> {
    private final jx.a_2<RemoteSource> remoteSourceProvider;

    public AppModule_ProvideSyncSchedulerFactory(jx.a_2<RemoteSource> remoteSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static AppModule_ProvideSyncSchedulerFactory create(jx.a_2<RemoteSource> remoteSourceProvider) {
        return new AppModule_ProvideSyncSchedulerFactory(remoteSourceProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideSyncScheduler and routes the result through sv.j.f.
     */
    public static SyncScheduler provideSyncScheduler(RemoteSource remoteSource) {
        return sv.j.f(AppModule.INSTANCE.provideSyncScheduler(remoteSource));
    }

    @Override
    public SyncScheduler get() {
        return provideSyncScheduler(remoteSourceProvider.get());
    }
}
