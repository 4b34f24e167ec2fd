package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import app.service.di.RefineReducer;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import jx.a_2;
import map.logging.MultiLogger;
import sv.e_2;

/**
 * Builds a MenuItemClickedUseCase from six dependencies; five are resolved per get() and analytics
 * stays a provider.
 */
public final class ManagerFactory implements e_2<MenuItemClickedUseCase> {
    private final a_2<ParameterLanviToRepository> sessionProvider;

    private final a_2<RefineSubMenuUseCase> stateProvider;

    private final a_2<Composite> cacheProvider;

    private final a_2<RefineReducer> configProvider;

    private final a_2<MultiLogger> clientProvider;

    private final a_2<AppseeAnalytics> analyticsProvider;

    public ManagerFactory(a_2<ParameterLanviToRepository> sessionProvider,
                a_2<RefineSubMenuUseCase> stateProvider,
                a_2<Composite> cacheProvider,
                a_2<RefineReducer> configProvider, a_2<MultiLogger> clientProvider,  a_2<AppseeAnalytics> analyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.stateProvider = stateProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ManagerFactory create(
            a_2<ParameterLanviToRepository> sessionProvider,
            a_2<RefineSubMenuUseCase> stateProvider,
            a_2<Composite> cacheProvider,
            a_2<RefineReducer> configProvider, a_2<MultiLogger> clientProvider, a_2<AppseeAnalytics> analyticsProvider) {
        return new ManagerFactory(sessionProvider, stateProvider, cacheProvider, configProvider, clientProvider, analyticsProvider);
    }

    /**
     * Parameter order mirrors the MenuItemClickedUseCase constructor; keep the two in step when
     * adding a dependency.
     */
    public static MenuItemClickedUseCase newInstance(
            ParameterLanviToRepository parameterLanviToRepository, RefineSubMenuUseCase refineSubMenuUseCase,
            Composite composite, RefineReducer refineReducer, MultiLogger multiLogger, a_2<AppseeAnalytics> appseeAnalytics) {
        return new MenuItemClickedUseCase(parameterLanviToRepository, refineSubMenuUseCase,
                composite, refineReducer, multiLogger, appseeAnalytics);
    }

    @Override
    public MenuItemClickedUseCase get() {
        // cacheProvider yields a Composite, which itself may be built by CompositeFactory with its
        // own repository lookup; analyticsProvider is passed unresolved so analytics is obtained
        // lazily.
        return newInstance(
                sessionProvider.get(), stateProvider.get(), cacheProvider.get(), configProvider.get(), clientProvider.get(), analyticsProvider);
    }
}
