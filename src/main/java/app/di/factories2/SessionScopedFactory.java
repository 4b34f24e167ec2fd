/*
 * Supplies ClearSuggestionsUseCase objects: get() resolves the repository provider on each call,
 * and newInstance wraps the result in a new use case.
 */
package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionScopedFactory implements Factory<ClearSuggestionsUseCase> {
    private final Provider<ParameterLanviToRepository> sessionProvider;

    public SessionScopedFactory(Provider<ParameterLanviToRepository> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static SessionScopedFactory create(Provider<ParameterLanviToRepository> sessionProvider) {
        return new SessionScopedFactory(sessionProvider);
    }

    public static ClearSuggestionsUseCase newInstance(ParameterLanviToRepository parameterLanviToRepository) {
        return new ClearSuggestionsUseCase( parameterLanviToRepository);
    }

    @Override
    public ClearSuggestionsUseCase get() {
        // The repository is looked up per call, so use cases built at different times may hold
        // different repositories if the provider's scope allows it.
        return newInstance(sessionProvider.get());
    }
}
