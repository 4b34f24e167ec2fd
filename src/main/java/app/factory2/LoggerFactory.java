/*
 * Produces a HandleFentelinDispatchUseCase by passing the
 * HandleLaunchStartLocationSelectionUseCase to IndoorMapModule2's
 * provideStartLocationSelectionHandler. create() stores the single provider and get() resolves it.
 * The static provideLogger forwards the instance to the module and rejects a null result with
 * NullPointerException.
 */
package app.factory2;

import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase;
import app.indoormap.fentelin.HandleFentelinDispatchUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the fentelin dispatch use case from the start-location selection use case.
 */
public final class LoggerFactory implements Factory<HandleFentelinDispatchUseCase> {
    private final Provider<HandleLaunchStartLocationSelectionUseCase> provider;

    public LoggerFactory(Provider<HandleLaunchStartLocationSelectionUseCase> provider) {
        this.provider = provider;
    }

    public static LoggerFactory create(Provider<HandleLaunchStartLocationSelectionUseCase> provider) {
        return new LoggerFactory(provider);
    }

    public static HandleFentelinDispatchUseCase provideLogger(HandleLaunchStartLocationSelectionUseCase handleLaunchStartLocationSelectionUseCase) {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideStartLocationSelectionHandler(handleLaunchStartLocationSelectionUseCase));
    }

    @Override
    public HandleFentelinDispatchUseCase get() {
        // The start-location use case is looked up again on every call, and the factory itself
        // caches nothing.
        return provideLogger(this.provider.get());
    }
}
