package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import jx.a_2;
import map.logging.MultiLogger;
import sv.e_2;

/**
 * Builds a RefineMenuItemsUseCase from the repository and logger, both resolved on each get().
 */
public final class PairFactory implements e_2<RefineMenuItemsUseCase> {
    private final a_2<ParameterLanviToRepository> sessionProvider;

    private final a_2<MultiLogger> clientProvider;

    public PairFactory(a_2<ParameterLanviToRepository> sessionProvider, a_2<MultiLogger> clientProvider) {
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    public static PairFactory create(
            a_2<ParameterLanviToRepository> sessionProvider,
            a_2<MultiLogger> clientProvider) {
        return new PairFactory(sessionProvider, clientProvider);
    }

    public static RefineMenuItemsUseCase newInstance(ParameterLanviToRepository parameterLanviToRepository,
                                                     MultiLogger multiLogger) {
        return new RefineMenuItemsUseCase(parameterLanviToRepository, multiLogger);
    }

    @Override
    public RefineMenuItemsUseCase get() {
        return newInstance(sessionProvider.get(), clientProvider.get());
    }
}
