/*
 * Builds RefineMenuItemsUseCase objects: each get() resolves the repository provider, then the
 * MultiLogger provider, and newInstance passes both to the constructor in that order.
 */
package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import javax.inject.Provider;
import map.logging.MultiLogger;
import dagger.internal.Factory;

public final class PairFactory implements Factory<RefineMenuItemsUseCase> {
    private final Provider<ParameterLanviToRepository> sessionProvider;

    private final Provider<MultiLogger> clientProvider;

    public PairFactory(Provider<ParameterLanviToRepository> sessionProvider, Provider<MultiLogger> clientProvider) {
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    public static PairFactory create(
            Provider<ParameterLanviToRepository> sessionProvider,
            Provider<MultiLogger> clientProvider) {
        return new PairFactory(sessionProvider, clientProvider);
    }

    public static RefineMenuItemsUseCase newInstance(ParameterLanviToRepository parameterLanviToRepository,
                                                     MultiLogger multiLogger) {
        return new RefineMenuItemsUseCase(parameterLanviToRepository, multiLogger);
    }

    /**
     * Nothing is cached here, so every get() yields a new use case, even when the providers hand
     * back the same repository and logger.
     */
    @Override
    public RefineMenuItemsUseCase get() {
        return newInstance(sessionProvider.get(), clientProvider.get());
    }
}
