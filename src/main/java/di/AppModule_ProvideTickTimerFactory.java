package di;

import dispatch.TaskDispatcher;
import timer.TickTimer;

public final class AppModule_ProvideTickTimerFactory implements dagger.internal.Factory<TickTimer> {
    /**
     * Delegates to AppModule.INSTANCE and routes the result through sv.j.f.
     */
    public static TickTimer provideTickTimer(TaskDispatcher taskDispatcher) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTickTimer(taskDispatcher));
    }
}
