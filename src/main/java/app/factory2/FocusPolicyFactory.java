/*
 * Supplies FocusPolicy from IndoorMapModule2.provideIndoorMapFocusLogic, which takes no arguments.
 * getInstance returns one lazily created factory shared by all callers.
 */
package app.factory2;

import app.fentelin2.FocusPolicy;

public final class FocusPolicyFactory implements dagger.internal.Factory<FocusPolicy> {
    private static final class Holder {
        private static final FocusPolicyFactory INSTANCE = new FocusPolicyFactory();
    }

    public static FocusPolicyFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static FocusPolicy provideInstance() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideIndoorMapFocusLogic());
    }

    @Override
    public FocusPolicy get() {
        // Calls the module on each get(). Sharing the factory does not by itself make the policy a
        // single shared instance.
        return provideInstance();
    }
}
