/*
 * Builds a DateDisplay from a LocaleProvider and a DateFormatter. The factory keeps a provider for
 * each and resolves both on every get(). It passes them through the static provideDateDisplay to
 * DataModule.INSTANCE.
 */
package di;

import display.DateDisplay;
import format.DateFormatter;
import locale.LocaleProvider;

public final class DataModule_ProvideDateDisplayFactory implements dagger.internal.Factory<DateDisplay> {
    /**
     * Provider of the locale provider; each get() asks it for a LocaleProvider.
     */
    private final javax.inject.Provider<LocaleProvider> localeProviderProvider;
    private final javax.inject.Provider<DateFormatter> dateFormatterProvider;

    /**
     * Stores providers only.
     */
    public DataModule_ProvideDateDisplayFactory(javax.inject.Provider<LocaleProvider> localeProviderProvider,
            javax.inject.Provider<DateFormatter> dateFormatterProvider) {
        this.localeProviderProvider = localeProviderProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    /**
     * Equivalent to the constructor.
     */
    public static DataModule_ProvideDateDisplayFactory create(javax.inject.Provider<LocaleProvider> localeProviderProvider,
            javax.inject.Provider<DateFormatter> dateFormatterProvider) {
        return new DataModule_ProvideDateDisplayFactory(localeProviderProvider, dateFormatterProvider);
    }

    /**
     * The locale provider comes first and the formatter second, matching
     * DataModule.INSTANCE.provideDateDisplay. The result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static DateDisplay provideDateDisplay(LocaleProvider localeProvider, DateFormatter dateFormatter) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDateDisplay(localeProvider, dateFormatter));
    }

    @Override
    public DateDisplay get() {
        // The locale provider is resolved before the formatter; if it throws, the formatter is
        // never requested.
        return provideDateDisplay(localeProviderProvider.get(), dateFormatterProvider.get());
    }
}
