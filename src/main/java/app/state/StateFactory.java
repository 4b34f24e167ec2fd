/*
 * Supplies ActiveThemeColorsRepository instances to injection. The ThemeColors provider is its
 * only state and is resolved on each get() rather than at construction.
 */
package app.state;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Binding factory that wraps the current ThemeColors in a new ActiveThemeColorsRepository on each get.
 */
public final class StateFactory implements Factory<ActiveThemeColorsRepository> {
    private final Provider<ThemeColors> stateProvider;

    public StateFactory(Provider<ThemeColors> stateProvider) {
        this.stateProvider = stateProvider;
    }

    public static StateFactory create(Provider<ThemeColors> stateProvider) {
        return new StateFactory(stateProvider);
    }

    /**
     * Callable directly with a ThemeColors already in hand; it performs no lookup of its own.
     */
    public static ActiveThemeColorsRepository provideState(ThemeColors stateProvider) {
        return new ActiveThemeColorsRepository(stateProvider);
    }

    @Override
    public ActiveThemeColorsRepository get() {
        return provideState(this.stateProvider.get());
    }
}
