/*
 * Supplies TimeSource from DataModule.INSTANCE with no inputs, through one factory object that
 * create() shares.
 */
package di;

import clock.TimeSource;

public final class DataModule_ProvideTimeSourceFactory implements dagger.internal.Factory<TimeSource> {
    public static DataModule_ProvideTimeSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns the module's TimeSource, throwing NullPointerException if it is null.
     */
    public static TimeSource provideTimeSource() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideTimeSource());
    }

    @Override
    public TimeSource get() {
        return provideTimeSource();
    }

    /**
     * Built once by the JVM on first access.
     */
    private static final class InstanceHolder {
        private static final DataModule_ProvideTimeSourceFactory INSTANCE = new DataModule_ProvideTimeSourceFactory();
    }
}
