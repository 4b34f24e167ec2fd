/*
 * Supplies DeselectItemsUseCase objects for the dependency graph, one per get(), each wrapping the
 * repository current at that call.
 */
package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a DeselectItemsUseCase from the repository provider, resolving the repository on every get() rather
 * than once at construction.
 */
public final class SessionFactory implements Factory<DeselectItemsUseCase> {
    private final Provider<ParameterLanviToRepository> sessionProvider;

    public SessionFactory(Provider<ParameterLanviToRepository> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static SessionFactory create(Provider<ParameterLanviToRepository> sessionProvider) {
        return new SessionFactory(sessionProvider);
    }

    /**
     * Static, so a caller that already holds a repository can build the use case without going
     * through a provider.
     */
    public static DeselectItemsUseCase newInstance(ParameterLanviToRepository parameterLanviToRepository) {
        return new DeselectItemsUseCase(parameterLanviToRepository);
    }

    @Override
    public DeselectItemsUseCase get() {
        return newInstance(sessionProvider.get());
    }
}
