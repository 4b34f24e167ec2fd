package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import jx.a_2;
import sv.e_2;

/**
 * Builds a Session from the repository provider, resolving the repository on every get() rather
 * than once at construction.
 */
public final class SessionFactory implements e_2<Session> {
    private final a_2<ParameterLanviToRepository> sessionProvider;

    public SessionFactory(a_2<ParameterLanviToRepository> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static SessionFactory create(a_2<ParameterLanviToRepository> sessionProvider) {
        return new SessionFactory(sessionProvider);
    }

    public static Session newInstance(ParameterLanviToRepository parameterLanviToRepository) {
        return new Session(parameterLanviToRepository);
    }

    @Override
    public Session get() {
        // The repository is fetched here, so its scoping decides whether sessions share one
        // repository.
        return newInstance(sessionProvider.get());
    }
}
