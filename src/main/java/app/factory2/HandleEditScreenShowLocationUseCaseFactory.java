/*
 * Supplies HandleEditScreenShowLocationUseCase from a module method with no arguments. getInstance
 * gives access to a single, lazily built factory.
 */
package app.factory2;

import app.permission2.HandleEditScreenShowLocationUseCase;

public final class HandleEditScreenShowLocationUseCaseFactory implements dagger.internal.Factory<HandleEditScreenShowLocationUseCase> {
    /**
     * Created on the first getInstance() call. Class initialization makes sure only one instance
     * is ever made.
     */
    private static final class Holder {
        private static final HandleEditScreenShowLocationUseCaseFactory INSTANCE = new HandleEditScreenShowLocationUseCaseFactory();
    }

    public static HandleEditScreenShowLocationUseCaseFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Each call runs the module method again. A null result raises NullPointerException.
     */
    public static HandleEditScreenShowLocationUseCase provideInstance() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideHandleEditScreenShowLocationUseCase());
    }

    @Override
    public HandleEditScreenShowLocationUseCase get() {
        return provideInstance();
    }
}
