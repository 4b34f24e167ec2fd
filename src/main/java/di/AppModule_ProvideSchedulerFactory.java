/*
 * Supplies an RxJava Scheduler built from a TimeSource. get() resolves the TimeSource provider and
 * passes it through the static provideScheduler to AppModule.INSTANCE, so the factory keeps no
 * Scheduler itself.
 */
package di;

import clock.TimeSource;
import io.reactivex.rxjava3.core.Scheduler;

public final class AppModule_ProvideSchedulerFactory implements dagger.internal.Factory<Scheduler> {
    private final javax.inject.Provider<TimeSource> timeSourceProvider;

    public AppModule_ProvideSchedulerFactory(javax.inject.Provider<TimeSource> timeSourceProvider) {
        this.timeSourceProvider = timeSourceProvider;
    }

    /**
     * Equivalent to the constructor.
     */
    public static AppModule_ProvideSchedulerFactory create(javax.inject.Provider<TimeSource> timeSourceProvider) {
        return new AppModule_ProvideSchedulerFactory(timeSourceProvider);
    }

    /**
     * Hands the TimeSource to AppModule.INSTANCE.provideScheduler and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static Scheduler provideScheduler(TimeSource timeSource) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideScheduler(timeSource));
    }

    @Override
    public Scheduler get() {
        // The TimeSource is fetched on each call, not at construction.
        return provideScheduler(timeSourceProvider.get());
    }
}
