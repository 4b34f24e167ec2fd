/*
 * Dagger factory that builds a new DemoEnvironmentHelper on each get() call from the resolved
 * EnvironmentModel and the selected flag.
 */
package app.environments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EnvironmentStateProvider implements Factory<DemoEnvironmentHelper> {
    private final Provider<EnvironmentModel> model;

    /**
     * Its Boolean is unboxed for newInstance's boolean parameter, so a null value throws
     * NullPointerException in get() and no helper is built.
     */
    private final Provider<Boolean> selected;

    public EnvironmentStateProvider(Provider<EnvironmentModel> model, Provider<Boolean> selected) {
        this.model = model;
        this.selected = selected;
    }

    public static EnvironmentStateProvider create(Provider<EnvironmentModel> model,
            Provider<Boolean> selected) {
        return new EnvironmentStateProvider(model, selected);
    }

    public static DemoEnvironmentHelper newInstance(EnvironmentModel model, boolean selected) {
        return new DemoEnvironmentHelper(model, selected);
    }

    @Override
    public DemoEnvironmentHelper get() {
        return newInstance(model.get(), selected.get());
    }
}
