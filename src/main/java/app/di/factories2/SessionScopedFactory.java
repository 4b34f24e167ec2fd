package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import jx.a_2;
import sv.e_2;

/**
 * Builds a ClearSuggestionsUseCase from the repository, fetched from its provider on each get().
 */
public final class SessionScopedFactory implements e_2<ClearSuggestionsUseCase> {
    private final a_2<ParameterLanviToRepository> sessionProvider;

    public SessionScopedFactory(a_2<ParameterLanviToRepository> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static SessionScopedFactory create(a_2<ParameterLanviToRepository> sessionProvider) {
        return new SessionScopedFactory(sessionProvider);
    }

    public static ClearSuggestionsUseCase newInstance(ParameterLanviToRepository parameterLanviToRepository) {
        return new ClearSuggestionsUseCase( parameterLanviToRepository);
    }

    @Override
    public ClearSuggestionsUseCase get() {
        return newInstance(sessionProvider.get());
    }
}
