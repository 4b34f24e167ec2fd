package di;

import clock.TimeSource;
import schedule.Scheduler;

/**
 * Builds a Scheduler from a TimeSource provider that is resolved per call.
 */
public final class AppModule_ProvideSchedulerFactory implements sv.e_2<Scheduler> {
    private final jx.a_2<TimeSource> timeSourceProvider;

    public AppModule_ProvideSchedulerFactory(jx.a_2<TimeSource> timeSourceProvider) {
        this.timeSourceProvider = timeSourceProvider;
    }

    public static AppModule_ProvideSchedulerFactory create(jx.a_2<TimeSource> timeSourceProvider) {
        return new AppModule_ProvideSchedulerFactory(timeSourceProvider);
    }

    /**
     * Hands the TimeSource to AppModule.INSTANCE.provideScheduler and routes the result through
     * sv.j.f.
     */
    public static Scheduler provideScheduler(TimeSource timeSource) {
        return sv.j.f(AppModule.INSTANCE.provideScheduler(timeSource));
    }

    @Override
    public Scheduler get() {
        return provideScheduler(timeSourceProvider.get());
    }
}
