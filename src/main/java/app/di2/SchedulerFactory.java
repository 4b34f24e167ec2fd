/*
 * Supplies an RxJava 3 Scheduler to Dagger from AppModule.provideIoScheduler, null-checked, with
 * no inputs.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * This class provides a {@link Scheduler} object.
 *
 * @see AppModule#provideIoScheduler()
 */
public final class SchedulerFactory implements Factory<Scheduler>
{
    private final AppModule module;

    public SchedulerFactory(AppModule module)
    {
        this.module = module;
    }

    public static SchedulerFactory create(AppModule module)
    {
        return new SchedulerFactory(module);
    }

    public static Scheduler provideScheduler(AppModule module)
    {
        // Each get() asks the module again; which scheduler comes back, and whether it is shared,
        // is up to that method.
        return Preconditions.checkNotNull(module.provideIoScheduler());
    }

    @Override
    public Scheduler get()
    {
        return provideScheduler(module);
    }
}
