/*
 * Dagger factory for ThemeColorMapper that delegates to an instance method of a stored
 * ThemeModule. get() resolves ThemeColors from its provider, asks the module's createThemeUseCase
 * for a mapper and checks the result. Each call may therefore yield a new mapper built from the
 * current colours.
 */
package app.theme5;

import app.state.ThemeColors;

import app.theme4.ThemeColorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientFactory implements Factory<ThemeColorMapper> {
    private final Provider<ThemeColors> hostProvider;
    private final ThemeModule source;

    public ClientFactory(ThemeModule themeModule, Provider<ThemeColors> provider) {
        this.source = themeModule;
        this.hostProvider = provider;
    }

    public static ClientFactory create(ThemeModule themeModule, Provider<ThemeColors> provider) {
        return new ClientFactory(themeModule, provider);
    }

    public static ThemeColorMapper provideClient(ThemeModule themeModule, ThemeColors themeColors) {
        ThemeColorMapper createThemeUseCase = themeModule.createThemeUseCase(themeColors);
        // checkNotNullFromProvides throws NullPointerException if the module returned null, so
        // get() never yields null.
        return Preconditions.checkNotNullFromProvides(createThemeUseCase);
    }

    @Override
    public ThemeColorMapper get() {
        return provideClient(this.source, this.hostProvider.get());
    }
}
