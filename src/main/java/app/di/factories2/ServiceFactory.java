package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import jx.a_2;
import map.logging.MultiLogger;
import sv.e_2;
import app.res.OfflineModeManager;

/**
 * Builds an OfflineModeUseCase from the offline-mode manager, the repository and the logger,
 * resolved in that order per get().
 */
public final class ServiceFactory implements e_2<OfflineModeUseCase> {
    private final a_2<OfflineModeManager> contextProvider;

    private final a_2<ParameterLanviToRepository> sessionProvider;

    private final a_2<MultiLogger> clientProvider;

    public ServiceFactory(a_2<OfflineModeManager> contextProvider,
                          a_2<ParameterLanviToRepository> sessionProvider, a_2<MultiLogger> clientProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    public static ServiceFactory create(
            a_2<OfflineModeManager> contextProvider,
            a_2<ParameterLanviToRepository> sessionProvider,
            a_2<MultiLogger> clientProvider) {
        return new ServiceFactory(contextProvider, sessionProvider, clientProvider);
    }

    /**
     * Order is manager, repository, logger to match the OfflineModeUseCase constructor.
     */
    public static OfflineModeUseCase newInstance(OfflineModeManager offlineModeManager,
                                              ParameterLanviToRepository parameterLanviToRepository,
                                              MultiLogger multiLogger) {
        return new OfflineModeUseCase(offlineModeManager, parameterLanviToRepository,
                multiLogger);
    }

    @Override
    public OfflineModeUseCase get() {
    return newInstance(
          contextProvider.get(),
          sessionProvider.get(),
          clientProvider.get()
      );
    }
}
