package di;

import display.NumberDisplay;
import format.NumberFormatter;
import locale.LocaleProvider;

public final class DataModule_ProvideNumberDisplayFactory implements dagger.internal.Factory<NumberDisplay> {
    /**
     * The locale provider comes first and the formatter second. The result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static NumberDisplay provideNumberDisplay(LocaleProvider localeProvider, NumberFormatter numberFormatter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideNumberDisplay(localeProvider, numberFormatter));
    }
}
