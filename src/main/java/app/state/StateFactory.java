package app.state;

import inject.ValueProvider;

import binding.BindingFactory;

/**
 * Binding factory that wraps the current ThemeColors in a new ThemeColorsRepository on each get.
 */
public final class StateFactory implements BindingFactory<ThemeColorsRepository> {
    private final ValueProvider<ThemeColors> stateProvider;

    public StateFactory(ValueProvider<ThemeColors> stateProvider) {
        this.stateProvider = stateProvider;
    }

    public static StateFactory create(ValueProvider<ThemeColors> stateProvider) {
        return new StateFactory(stateProvider);
    }

    public static ThemeColorsRepository provideState(ThemeColors stateProvider) {
        return new ThemeColorsRepository(stateProvider);
    }

    @Override
    public ThemeColorsRepository get() {
        // Colors are resolved on each call, so every repository holds the value current when it
        // was built.
        return provideState(this.stateProvider.get());
    }
}
