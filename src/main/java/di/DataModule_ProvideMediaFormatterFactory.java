/*
 * Supplies MediaFormatter from DataModule.INSTANCE with no inputs, through one factory object that
 * create() always returns.
 */
package di;

import media.MediaFormatter;

public final class DataModule_ProvideMediaFormatterFactory implements dagger.internal.Factory<MediaFormatter> {
    public static DataModule_ProvideMediaFormatterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call delegates to DataModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static MediaFormatter provideMediaFormatter() {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideMediaFormatter());
    }

    @Override
    public MediaFormatter get() {
        // Goes through the static method, so both entry points share the null check.
        return provideMediaFormatter();
    }

    /**
     * The JVM initialises INSTANCE once, on the first create() call.
     */
    private static final class InstanceHolder {
        private static final DataModule_ProvideMediaFormatterFactory INSTANCE = new DataModule_ProvideMediaFormatterFactory();
    }
}
