package app.environments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import jx.a_2;

import sv.e_2;

/**
 * Supplies DemoEnvironmentHelper from the active EnvironmentModel and a selected flag, resolved on
 * every get.
 */
public final class EnvironmentStateProvider implements e_2<DemoEnvironmentHelper> {
    private final a_2<EnvironmentModel> model;

    private final a_2<Boolean> selected;

    public EnvironmentStateProvider(a_2<EnvironmentModel> model, a_2<Boolean> selected) {
        this.model = model;
        this.selected = selected;
    }

    public static EnvironmentStateProvider create(a_2<EnvironmentModel> model,
            a_2<Boolean> selected) {
        return new EnvironmentStateProvider(model, selected);
    }

    public static DemoEnvironmentHelper newInstance(EnvironmentModel model, boolean selected) {
        return new DemoEnvironmentHelper(model, selected);
    }

    @Override
    public DemoEnvironmentHelper get() {
        // The Boolean is unboxed to a primitive, so a null value from the selected provider
        // throws.
        return newInstance(model.get(), selected.get());
    }
}
