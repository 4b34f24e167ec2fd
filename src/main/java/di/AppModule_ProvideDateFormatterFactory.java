/*
 * Provides DateFormatter from AppModule.INSTANCE through a single shared factory object that
 * create() hands out.
 */
package di;

import format.DateFormatter;

public final class AppModule_ProvideDateFormatterFactory implements dagger.internal.Factory<DateFormatter> {
    public static AppModule_ProvideDateFormatterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns the module's DateFormatter, throwing NullPointerException if it is null.
     */
    public static DateFormatter provideDateFormatter() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDateFormatter());
    }

    @Override
    public DateFormatter get() {
        return provideDateFormatter();
    }

    /**
     * The JVM builds this lazily, once, on first access.
     */
    private static final class InstanceHolder {
        private static final AppModule_ProvideDateFormatterFactory INSTANCE = new AppModule_ProvideDateFormatterFactory();
    }
}
