package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import app.service.di.RefineReducer;
import javax.inject.Provider;
import map.logging.MultiLogger;
import dagger.internal.Factory;

/**
 * Builds an ExecuteActionUseCase from a repository, a RefineReducer and a MultiLogger, each resolved afresh
 * per get().
 */
public final class CompositeFactory implements Factory<ExecuteActionUseCase> {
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
     * Argument order must match the ExecuteActionUseCase constructor: repository, reducer, then logger;
     * swapping providers of these distinct types fails to compile.
     */
    public static ExecuteActionUseCase newInstance(ParameterLanviToRepository parameterLanviToRepository,
                                        RefineReducer refineReducer,
                                        MultiLogger multiLogger) {
        return new ExecuteActionUseCase(parameterLanviToRepository, refineReducer,
                multiLogger);
    }

    @Override
    public ExecuteActionUseCase get() {
        // All three dependencies are resolved at call time, so each ExecuteActionUseCase sees whatever
        // instance the provider scopes return then.
        return newInstance(
                sessionProvider.get(), configProvider.get(), clientProvider.get());
    }
}
