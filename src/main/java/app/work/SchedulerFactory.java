/*
 * Dagger factory that supplies the CustomWorkerFactory obtained from WorkManagerSetup.Companion.
 * One shared factory instance is kept in a lazily initialised holder class.
 */
package app.work;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import workers.CustomWorkerFactory;

public final class SchedulerFactory implements Factory<CustomWorkerFactory> {

    private static final class SchedulerHolder {
        private static final SchedulerFactory INSTANCE = new SchedulerFactory();
    }

    public static SchedulerFactory create() {
        return SchedulerHolder.INSTANCE;
    }

    public static CustomWorkerFactory provideScheduler() {
        // If the companion returns null, checkNotNullFromProvides throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(WorkManagerSetup.Companion.getWorkerFactory());
    }

    @Override
    public CustomWorkerFactory get() {
        return provideScheduler();
    }
}
