/*
 * Gives a static path from a TaskDispatcher to a TickTimer: provideTickTimer passes the dispatcher
 * to AppModule.INSTANCE.provideTickTimer.
 */
package di;

import dispatch.TaskDispatcher;
import timer.TickTimer;

public final class AppModule_ProvideTickTimerFactory implements dagger.internal.Factory<TickTimer> {
    /**
     * Delegates to AppModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static TickTimer provideTickTimer(TaskDispatcher taskDispatcher) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTickTimer(taskDispatcher));
    }
}
