package di;

import dispatch.TaskDispatcher;
import timer.TickTimer;

public final class AppModule_ProvideTickTimerFactory implements sv.e_2<TickTimer> {
    /**
     * Delegates to AppModule.INSTANCE and routes the result through sv.j.f.
     */
    public static TickTimer provideTickTimer(TaskDispatcher taskDispatcher) {
        return sv.j.f(AppModule.INSTANCE.provideTickTimer(taskDispatcher));
    }
}
