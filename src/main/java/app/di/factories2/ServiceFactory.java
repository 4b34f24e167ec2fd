/*
 * Builds OfflineModeUseCase objects from an OfflineModeManager, a repository and a MultiLogger.
 * get() resolves the three providers in that order, and newInstance passes them unchanged to the
 * constructor, with the manager first.
 */
package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import javax.inject.Provider;
import map.logging.MultiLogger;
import dagger.internal.Factory;
import app.res.OfflineModeManager;

public final class ServiceFactory implements Factory<OfflineModeUseCase> {
    /**
     * Named contextProvider, but it yields the OfflineModeManager passed first, not an Android
     * Context.
     */
    private final Provider<OfflineModeManager> contextProvider;

    private final Provider<ParameterLanviToRepository> sessionProvider;

    private final Provider<MultiLogger> clientProvider;

    public ServiceFactory(Provider<OfflineModeManager> contextProvider,
                          Provider<ParameterLanviToRepository> sessionProvider, Provider<MultiLogger> clientProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    public static ServiceFactory create(
            Provider<OfflineModeManager> contextProvider,
            Provider<ParameterLanviToRepository> sessionProvider,
            Provider<MultiLogger> clientProvider) {
        return new ServiceFactory(contextProvider, sessionProvider, clientProvider);
    }

    public static OfflineModeUseCase newInstance(OfflineModeManager offlineModeManager,
                                              ParameterLanviToRepository parameterLanviToRepository,
                                              MultiLogger multiLogger) {
        return new OfflineModeUseCase(offlineModeManager, parameterLanviToRepository,
                multiLogger);
    }

    @Override
    public OfflineModeUseCase get() {
    // Java evaluates arguments left to right, so a failure in the manager's provider stops
    // construction before the repository or the logger is resolved.
    return newInstance(
          contextProvider.get(),
          sessionProvider.get(),
          clientProvider.get()
      );
    }
}
