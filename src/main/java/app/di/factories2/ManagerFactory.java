/*
 * Builds MenuItemClickedUseCase objects from six dependencies. get() resolves five providers (the
 * repository, RefineSubMenuUseCase, ExecuteActionUseCase, RefineReducer and MultiLogger) and
 * passes the AppseeAnalytics provider through unresolved. Two of these dependencies are use cases
 * themselves, so one get() can trigger further construction; StateHolderProvider in this document
 * builds RefineSubMenuUseCase with no arguments.
 */
package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import app.service.di.RefineReducer;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import javax.inject.Provider;
import map.logging.MultiLogger;
import dagger.internal.Factory;

public final class ManagerFactory implements Factory<MenuItemClickedUseCase> {
    private final Provider<ParameterLanviToRepository> sessionProvider;

    /**
     * Named stateProvider; it yields the RefineSubMenuUseCase passed second.
     */
    private final Provider<RefineSubMenuUseCase> stateProvider;

    /**
     * Named cacheProvider; it yields the ExecuteActionUseCase passed third as composite.
     */
    private final Provider<ExecuteActionUseCase> cacheProvider;

    private final Provider<RefineReducer> configProvider;

    private final Provider<MultiLogger> clientProvider;

    private final Provider<AppseeAnalytics> analyticsProvider;

    /**
     * The six providers have distinct types, so a misordered call fails to compile.
     */
    public ManagerFactory(Provider<ParameterLanviToRepository> sessionProvider,
                Provider<RefineSubMenuUseCase> stateProvider,
                Provider<ExecuteActionUseCase> cacheProvider,
                Provider<RefineReducer> configProvider, Provider<MultiLogger> clientProvider,  Provider<AppseeAnalytics> analyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.stateProvider = stateProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ManagerFactory create(
            Provider<ParameterLanviToRepository> sessionProvider,
            Provider<RefineSubMenuUseCase> stateProvider,
            Provider<ExecuteActionUseCase> cacheProvider,
            Provider<RefineReducer> configProvider, Provider<MultiLogger> clientProvider, Provider<AppseeAnalytics> analyticsProvider) {
        return new ManagerFactory(sessionProvider, stateProvider, cacheProvider, configProvider, clientProvider, analyticsProvider);
    }

    /**
     * Argument order mirrors the MenuItemClickedUseCase constructor; the analytics argument is the
     * only one still wrapped in a provider.
     */
    public static MenuItemClickedUseCase newInstance(
            ParameterLanviToRepository parameterLanviToRepository, RefineSubMenuUseCase refineSubMenuUseCase,
            ExecuteActionUseCase composite, RefineReducer refineReducer, MultiLogger multiLogger, Provider<AppseeAnalytics> appseeAnalytics) {
        return new MenuItemClickedUseCase(parameterLanviToRepository, refineSubMenuUseCase,
                composite, refineReducer, multiLogger, appseeAnalytics);
    }

    @Override
    public MenuItemClickedUseCase get() {
        // cacheProvider yields a ExecuteActionUseCase, which itself may be built by CompositeFactory with its
        // own repository lookup; analyticsProvider is passed unresolved so analytics is obtained
        // lazily.
        return newInstance(
                sessionProvider.get(), stateProvider.get(), cacheProvider.get(), configProvider.get(), clientProvider.get(), analyticsProvider);
    }
}
