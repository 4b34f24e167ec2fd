package app.work;

import sv.e_2;
import sv.j;

import scheduling.WorkScheduler;

public final class SchedulerFactory implements e_2<WorkScheduler> {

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
        return j.f(WorkManagerSetup.INSTANCE.provideScheduler());
    }

    @Override
    public WorkScheduler get() {
        return provideScheduler();
    }
}
