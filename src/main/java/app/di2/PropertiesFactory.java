/*
 * get() takes an AppComponent from settingsProvider on every call and passes it, with the module,
 * to the static provideProperties; callers holding an AppComponent can skip the factory and call
 * that method directly.
 */
package app.di2;

import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import app.core2.AppComponent;

/**
 * Supplies ChartAccessibilityRepo from provideChartAccessibilityRepo, using the app component.
 */
public final class PropertiesFactory implements dagger.internal.Factory<ChartAccessibilityRepo> {
    private final AppModule component;
    /**
     * Yields the AppComponent input; it is queried once per get() and nothing is cached.
     */
    private final javax.inject.Provider<AppComponent> settingsProvider;

    public PropertiesFactory(AppModule component, javax.inject.Provider<AppComponent> settingsProvider) {
        this.component = component;
        this.settingsProvider = settingsProvider;
    }

    public static PropertiesFactory create(AppModule component, javax.inject.Provider<AppComponent> settingsProvider) {
        return new PropertiesFactory(component, settingsProvider);
    }

    /**
     * A null from the module is passed on to the caller as is.
     */
    public static ChartAccessibilityRepo provideProperties(AppModule component, AppComponent appComponent) {
        // Returned directly, without going through Preconditions.checkNotNullFromProvides.
        return component.provideChartAccessibilityRepo(appComponent);
    }

    @Override
    public ChartAccessibilityRepo get() {
        return provideProperties(component, settingsProvider.get());
    }
}
