/*
 * Supplies ui.visibility.ViewVisibilityAnimator from IndoorMapModule2.provideAnimationHelper,
 * which takes no arguments, through one lazily created factory shared through getInstance.
 */
package app.factory2;

public final class ViewVisibilityAnimatorFactory implements dagger.internal.Factory<ui.visibility.ViewVisibilityAnimator> {
    private static final class Holder {
        private static final ViewVisibilityAnimatorFactory INSTANCE = new ViewVisibilityAnimatorFactory();
    }

    public static ViewVisibilityAnimatorFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ui.visibility.ViewVisibilityAnimator provideInstance() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideAnimationHelper());
    }

    @Override
    public ui.visibility.ViewVisibilityAnimator get() {
        // Each call delegates to the module again. The factory itself keeps no state.
        return provideInstance();
    }
}
