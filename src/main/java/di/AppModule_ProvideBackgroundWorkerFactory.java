package di;

import dispatch.TaskDispatcher;
import work.BackgroundWorker;

/**
 * Builds a BackgroundWorker from a TaskDispatcher that is resolved on every get().
 */
public final class AppModule_ProvideBackgroundWorkerFactory implements sv.e_2<BackgroundWorker> {
    private final jx.a_2<TaskDispatcher> taskDispatcherProvider;

    public AppModule_ProvideBackgroundWorkerFactory(jx.a_2<TaskDispatcher> taskDispatcherProvider) {
        this.taskDispatcherProvider = taskDispatcherProvider;
    }

    public static AppModule_ProvideBackgroundWorkerFactory create(jx.a_2<TaskDispatcher> taskDispatcherProvider) {
        return new AppModule_ProvideBackgroundWorkerFactory(taskDispatcherProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideBackgroundWorker and routes the result through
     * sv.j.f.
     */
    public static BackgroundWorker provideBackgroundWorker(TaskDispatcher taskDispatcher) {
        return sv.j.f(AppModule.INSTANCE.provideBackgroundWorker(taskDispatcher));
    }

    @Override
    public BackgroundWorker get() {
        return provideBackgroundWorker(taskDispatcherProvider.get());
    }
}
