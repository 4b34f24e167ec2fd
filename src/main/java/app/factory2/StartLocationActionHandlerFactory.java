/*
 * Wraps a HandleLaunchStartLocationSelectionUseCase into a StartLocationActionHandler through
 * IndoorMapModule2.provideLaunchStartLocationSelectionWrapper.
 */
package app.factory2;

import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase;
import app.indoormap.fentelin.StartLocationActionHandler;

public final class StartLocationActionHandlerFactory implements dagger.internal.Factory<StartLocationActionHandler> {
    private final javax.inject.Provider<HandleLaunchStartLocationSelectionUseCase> provider;

    public StartLocationActionHandlerFactory(javax.inject.Provider<HandleLaunchStartLocationSelectionUseCase> provider) {
        this.provider = provider;
    }

    public static StartLocationActionHandlerFactory create(javax.inject.Provider<HandleLaunchStartLocationSelectionUseCase> provider) {
        return new StartLocationActionHandlerFactory(provider);
    }

    /**
     * The use case is the only input and is handed over unchanged. The returned handler is checked
     * for null before it leaves this method.
     */
    public static StartLocationActionHandler provideInstance(HandleLaunchStartLocationSelectionUseCase usecase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideLaunchStartLocationSelectionWrapper(usecase));
    }

    @Override
    public StartLocationActionHandler get() {
        // The use case provider is queried on every call, so each handler is built over whatever
        // instance the provider returns at that moment.
        return provideInstance(provider.get());
    }
}
