/*
 * Provides ThemeProvider from AppModule.INSTANCE with no inputs, through one factory object shared
 * by every create() caller.
 */
package di;

import theme.ThemeProvider;

public final class AppModule_ProvideThemeProviderFactory implements dagger.internal.Factory<ThemeProvider> {
    public static AppModule_ProvideThemeProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns the module's ThemeProvider, throwing NullPointerException if it is null.
     */
    public static ThemeProvider provideThemeProvider() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideThemeProvider());
    }

    @Override
    public ThemeProvider get() {
        return provideThemeProvider();
    }

    /**
     * Built once by the JVM on first access.
     */
    private static final class InstanceHolder {
        private static final AppModule_ProvideThemeProviderFactory INSTANCE = new AppModule_ProvideThemeProviderFactory();
    }
}
