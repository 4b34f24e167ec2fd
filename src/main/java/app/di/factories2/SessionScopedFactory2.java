package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import jx.a_2;
import sv.e_2;

/**
 * Builds a ParameterStateUseCase from the repository, fetched from its provider on each get().
 */
public final class SessionScopedFactory2 implements e_2<ParameterStateUseCase> {
    private final a_2<ParameterLanviToRepository> sessionProvider;

    public SessionScopedFactory2(a_2<ParameterLanviToRepository> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static SessionScopedFactory2 create(a_2<ParameterLanviToRepository> sessionProvider) {
        return new SessionScopedFactory2(sessionProvider);
    }

    public static ParameterStateUseCase newInstance(ParameterLanviToRepository parameterLanviToRepository) {
        return new ParameterStateUseCase( parameterLanviToRepository);
    }

    @Override
    public ParameterStateUseCase get() {
        return newInstance(sessionProvider.get());
    }
}
