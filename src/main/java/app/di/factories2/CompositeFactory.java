package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import app.service.di.RefineReducer;
import javax.inject.Provider;
import map.logging.MultiLogger;
import dagger.internal.Factory;

/**
 * Builds a Composite from a repository, a RefineReducer and a MultiLogger, each resolved afresh
 * per get().
 */
public final class CompositeFactory implements Factory<Composite> {
    private final Provider<ParameterLanviToRepository> sessionProvider;

    private final Provider<RefineReducer> configProvider;

    private final Provider<MultiLogger> clientProvider;

    public CompositeFactory(Provider<ParameterLanviToRepository> sessionProvider,
                            Provider<RefineReducer> configProvider, Provider<MultiLogger> clientProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    public static CompositeFactory create(
            Provider<ParameterLanviToRepository> sessionProvider,
            Provider<RefineReducer> configProvider, Provider<MultiLogger> clientProvider) {
        return new CompositeFactory(sessionProvider, configProvider, clientProvider);
    }

    /**
     * Argument order must match the Composite constructor: repository, reducer, then logger;
     * swapping providers of these distinct types fails to compile.
     */
    public static Composite newInstance(ParameterLanviToRepository parameterLanviToRepository,
                                        RefineReducer refineReducer,
                                        MultiLogger multiLogger) {
        return new Composite(parameterLanviToRepository, refineReducer,
                multiLogger);
    }

    @Override
    public Composite get() {
        // All three dependencies are resolved at call time, so each Composite sees whatever
        // instance the provider scopes return then.
        return newInstance(
                sessionProvider.get(), configProvider.get(), clientProvider.get());
    }
}
