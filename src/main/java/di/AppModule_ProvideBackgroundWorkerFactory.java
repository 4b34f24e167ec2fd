/*
 * Supplies BackgroundWorker objects. It pulls a TaskDispatcher from its provider and passes it to
 * AppModule.INSTANCE.provideBackgroundWorker. get() goes through the static
 * provideBackgroundWorker, so both entry points share one null check and fail the same way.
 */
package di;

import dispatch.TaskDispatcher;
import work.BackgroundWorker;

public final class AppModule_ProvideBackgroundWorkerFactory implements dagger.internal.Factory<BackgroundWorker> {
    /**
     * Read inside each get() call and never at construction, so the dispatcher is only resolved
     * when a worker is requested.
     */
    private final javax.inject.Provider<TaskDispatcher> taskDispatcherProvider;

    public AppModule_ProvideBackgroundWorkerFactory(javax.inject.Provider<TaskDispatcher> taskDispatcherProvider) {
        this.taskDispatcherProvider = taskDispatcherProvider;
    }

    public static AppModule_ProvideBackgroundWorkerFactory create(javax.inject.Provider<TaskDispatcher> taskDispatcherProvider) {
        return new AppModule_ProvideBackgroundWorkerFactory(taskDispatcherProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideBackgroundWorker and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BackgroundWorker provideBackgroundWorker(TaskDispatcher taskDispatcher) {
        // Throws NullPointerException if the module returns null; otherwise the module's reference
        // comes back unchanged.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBackgroundWorker(taskDispatcher));
    }

    @Override
    public BackgroundWorker get() {
        return provideBackgroundWorker(taskDispatcherProvider.get());
    }
}
