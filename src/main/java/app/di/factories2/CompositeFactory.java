package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import app.service.di.RefineReducer;
import jx.a_2;
import map.logging.MultiLogger;
import sv.e_2;

/**
 * Builds a Composite from a repository, a RefineReducer and a MultiLogger, each resolved afresh
 * per get().
 */
public final class CompositeFactory implements e_2<Composite> {
    private final a_2<ParameterLanviToRepository> sessionProvider;

    private final a_2<RefineReducer> configProvider;

    private final a_2<MultiLogger> clientProvider;

    public CompositeFactory(a_2<ParameterLanviToRepository> sessionProvider,
                            a_2<RefineReducer> configProvider, a_2<MultiLogger> clientProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    public static CompositeFactory create(
            a_2<ParameterLanviToRepository> sessionProvider,
            a_2<RefineReducer> configProvider, a_2<MultiLogger> clientProvider) {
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
