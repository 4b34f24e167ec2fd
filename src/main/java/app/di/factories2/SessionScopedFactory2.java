/*
 * Supplies ParameterStateUseCase objects built around the repository; each get() resolves the
 * provider and constructs a new use case.
 */
package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionScopedFactory2 implements Factory<ParameterStateUseCase> {
    private final Provider<ParameterLanviToRepository> sessionProvider;

    public SessionScopedFactory2(Provider<ParameterLanviToRepository> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static SessionScopedFactory2 create(Provider<ParameterLanviToRepository> sessionProvider) {
        return new SessionScopedFactory2(sessionProvider);
    }

    /**
     * Takes a resolved repository, so callers outside the graph can build a ParameterStateUseCase
     * directly.
     */
    public static ParameterStateUseCase newInstance(ParameterLanviToRepository parameterLanviToRepository) {
        return new ParameterStateUseCase( parameterLanviToRepository);
    }

    @Override
    public ParameterStateUseCase get() {
        return newInstance(sessionProvider.get());
    }
}
