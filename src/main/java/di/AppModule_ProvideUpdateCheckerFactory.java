/*
 * Supplies UpdateChecker from AppModule.INSTANCE with no inputs, through a single factory object
 * that create() always returns.
 */
package di;

import update.UpdateChecker;

public final class AppModule_ProvideUpdateCheckerFactory implements dagger.internal.Factory<UpdateChecker> {
    public static AppModule_ProvideUpdateCheckerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call delegates to AppModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static UpdateChecker provideUpdateChecker() {
        // A null from the module raises NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUpdateChecker());
    }

    @Override
    public UpdateChecker get() {
        // Goes through the static method, so both entry points share the null check.
        return provideUpdateChecker();
    }

    /**
     * The JVM builds INSTANCE once and thread-safely, on the first create() call.
     */
    private static final class InstanceHolder {
        private static final AppModule_ProvideUpdateCheckerFactory INSTANCE = new AppModule_ProvideUpdateCheckerFactory();
    }
}
