/*
 * Supplies LocaleProvider from DataModule.INSTANCE with no inputs, through a single factory object
 * returned by every create() call.
 */
package di;

import com.zennetec.nowchat.utilities.date.LocaleProvider;

public final class DataModule_ProvideLocaleProviderFactory implements dagger.internal.Factory<LocaleProvider> {
    public static DataModule_ProvideLocaleProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call goes to DataModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static LocaleProvider provideLocaleProvider() {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideLocaleProvider());
    }

    @Override
    public LocaleProvider get() {
        // Goes through the static method, so both entry points share the null check.
        return provideLocaleProvider();
    }

    /**
     * The JVM creates INSTANCE once, on first access, without explicit locking.
     */
    private static final class InstanceHolder {
        private static final DataModule_ProvideLocaleProviderFactory INSTANCE = new DataModule_ProvideLocaleProviderFactory();
    }
}
