package di;

import display.DateDisplay;
import format.DateFormatter;
import locale.LocaleProvider;

/**
 * Builds a DateDisplay from a LocaleProvider and a DateFormatter, both resolved per call.
 */
public final class DataModule_ProvideDateDisplayFactory implements sv.e_2<DateDisplay> {
    private final jx.a_2<LocaleProvider> localeProviderProvider;
    private final jx.a_2<DateFormatter> dateFormatterProvider;

    public DataModule_ProvideDateDisplayFactory(jx.a_2<LocaleProvider> localeProviderProvider,
            jx.a_2<DateFormatter> dateFormatterProvider) {
        this.localeProviderProvider = localeProviderProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static DataModule_ProvideDateDisplayFactory create(jx.a_2<LocaleProvider> localeProviderProvider,
            jx.a_2<DateFormatter> dateFormatterProvider) {
        return new DataModule_ProvideDateDisplayFactory(localeProviderProvider, dateFormatterProvider);
    }

    /**
     * The locale provider comes first and the formatter second, matching
     * DataModule.INSTANCE.provideDateDisplay. The result goes through sv.j.f.
     */
    public static DateDisplay provideDateDisplay(LocaleProvider localeProvider, DateFormatter dateFormatter) {
        return sv.j.f(DataModule.INSTANCE.provideDateDisplay(localeProvider, dateFormatter));
    }

    /**
     * Both providers are asked again on every call.
     */
    @Override
    public DateDisplay get() {
        return provideDateDisplay(localeProviderProvider.get(), dateFormatterProvider.get());
    }
}
