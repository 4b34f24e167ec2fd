package app.work;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import scheduling.WorkScheduler;

public final class SchedulerFactory implements Factory<WorkScheduler> {

    /**
     * Lazy holder: the shared instance is created on first use of create(), with thread safety
     * from class initialization.
     */
    private static final class SchedulerHolder {
        private static final SchedulerFactory INSTANCE = new SchedulerFactory();
    }

    public static SchedulerFactory create() {
        return SchedulerHolder.INSTANCE;
    }

    public static WorkScheduler provideScheduler() {
        return Preconditions.checkNotNullFromProvides(WorkManagerSetup.INSTANCE.provideScheduler());
    }

    @Override
    public WorkScheduler get() {
        return provideScheduler();
    }
}
