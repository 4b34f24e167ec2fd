/*
 * Provides Logger from AppModule.INSTANCE with no inputs, through a single factory object that
 * create() shares.
 */
package di;

import logging.Logger;

public final class AppModule_ProvideLoggerFactory implements dagger.internal.Factory<Logger> {
    public static AppModule_ProvideLoggerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call delegates to AppModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static Logger provideLogger() {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogger());
    }

    @Override
    public Logger get() {
        return provideLogger();
    }

    /**
     * Built once by the JVM the first time create() reads it.
     */
    private static final class InstanceHolder {
        private static final AppModule_ProvideLoggerFactory INSTANCE = new AppModule_ProvideLoggerFactory();
    }
}
