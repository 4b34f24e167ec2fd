/*
 * Provides RefineSubMenuUseCase objects that need no dependencies; one shared StateHolderProvider,
 * reached through getInstance(), creates a new use case on every get().
 */
package app.di.factories2;

import dagger.internal.Factory;

public final class StateHolderProvider implements Factory<RefineSubMenuUseCase> {
    private static final class SingletonHolder {
        private static final StateHolderProvider instance = new StateHolderProvider();
    }

    public static StateHolderProvider getInstance() {
        return SingletonHolder.instance;
    }

    public static RefineSubMenuUseCase newInstance() {
        return new RefineSubMenuUseCase();
    }

    @Override
    public RefineSubMenuUseCase get() {
        return newInstance();
    }
}
