/*
 * Dagger factory for EnvironmentAdvancedSettingsViewModel, which needs no dependencies. One shared
 * factory instance creates a new view model on each get() call.
 */
package app.environments;

import dagger.internal.Factory;

public final class ModelProvider implements Factory<EnvironmentAdvancedSettingsViewModel> {
    public static ModelProvider instance() {
        return Holder.INSTANCE;
    }

    public static EnvironmentAdvancedSettingsViewModel newModel() {
        return new EnvironmentAdvancedSettingsViewModel();
    }

    @Override
    public EnvironmentAdvancedSettingsViewModel get() {
        return newModel();
    }

    /**
     * The JVM initialises Holder on first use, so INSTANCE is created once, when instance() is
     * first called.
     */
    private static final class Holder {
        private static final ModelProvider INSTANCE = new ModelProvider();
    }
}
