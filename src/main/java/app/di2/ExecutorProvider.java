/*
 * Dagger factory for an Executor built by AppModule.createExecutor, with no dependency but the
 * module and nothing cached between get() calls.
 */
package app.di2;

import java.util.concurrent.Executor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorProvider implements Factory<Executor> {
    private final AppModule module;

    public ExecutorProvider(AppModule appModule) {
        this.module = appModule;
    }

    public static ExecutorProvider create(AppModule appModule) {
        return new ExecutorProvider(appModule);
    }

    public static Executor provideExecutor(AppModule appModule) {
        // A null Executor from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appModule.createExecutor());
    }

    @Override
    public Executor get() {
        return provideExecutor(this.module);
    }
}
