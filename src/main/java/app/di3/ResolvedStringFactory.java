package app.di3;

import app.core2.AppComponent;
import app.upload2.Hashes;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a String from the AppComponent and a Hashes instance through AppModule2.hashedAccountId.
 */
public final class ResolvedStringFactory implements Factory<String> {
    private final Provider<AppComponent> configProvider;
    private final Provider<Hashes> localeProvider;

    public ResolvedStringFactory(Provider<AppComponent> configProvider, Provider<Hashes> localeProvider) {
        this.configProvider = configProvider;
        this.localeProvider = localeProvider;
    }

    public static ResolvedStringFactory create(Provider<AppComponent> configProvider,
                                               Provider<Hashes> localeProvider) {
        return new ResolvedStringFactory(configProvider, localeProvider);
    }

    /**
     * The parameter names suggest state and locale, but the value comes only from hashedAccountId. A
     * null result goes through checkNotNullFromProvides rather than being returned.
     */
    public static String provideResolvedString(AppComponent state, Hashes currentLocale) {
        return Preconditions.checkNotNullFromProvides(AppModule2.hashedAccountId(state, currentLocale));
    }

    /**
     * Both providers are called on every get(), so the string is worked out again each time.
     */
    @Override
    public String get() {
        return provideResolvedString(configProvider.get(), localeProvider.get());
    }
}
