package app.factory2;

import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase;
import app.indoormap.fentelin.StartLocationActionHandler;

/**
 * Factory for StartLocationActionHandler. It wraps the launch-selection use case fetched on each
 * get().
 */
public final class StartLocationActionHandlerFactory implements sv.Factory<StartLocationActionHandler> {
    private final jx.Provider<HandleLaunchStartLocationSelectionUseCase> provider;

    public StartLocationActionHandlerFactory(jx.Provider<HandleLaunchStartLocationSelectionUseCase> provider) {
        this.provider = provider;
    }

    public static StartLocationActionHandlerFactory create(jx.Provider<HandleLaunchStartLocationSelectionUseCase> provider) {
        return new StartLocationActionHandlerFactory(provider);
    }

    /**
     * The handler comes from provideLaunchStartLocationSelectionWrapper around the given use case.
     */
    public static StartLocationActionHandler provideInstance(HandleLaunchStartLocationSelectionUseCase usecase) {
        return sv.Preconditions.f(app.factory2.IndoorMapModule2.instance.provideLaunchStartLocationSelectionWrapper(usecase));
    }

    @Override
    public StartLocationActionHandler get() {
        return provideInstance(provider.get());
    }
}
