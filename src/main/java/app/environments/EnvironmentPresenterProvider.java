package app.environments;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.properties.CustomPropertiesRepo;

import app.di.factories3.PerformanceTraceRouter;

import app.core2.ServiceNowManager;

import app.res.OfflineModeManager;

import jx.a_2;

import sv.e_2;

/**
 * Supplies EnvironmentLoginHelper. Six dependencies are resolved on each get; the custom
 * properties repository stays a provider.
 */
public final class EnvironmentPresenterProvider implements e_2<EnvironmentLoginHelper> {
    private final a_2<DeviceTrustUIManager> presenter;

    private final a_2<PerformanceTraceRouter> manager;

    private final a_2<AppPreferences> utils;

    private final a_2<CustomPropertiesRepo> handler;

    private final a_2<ServiceNowManager> session;

    private final a_2<OfflineModeManager> settings;

    private final a_2<DemoEnvironmentHelper> state;

    public EnvironmentPresenterProvider(a_2<DeviceTrustUIManager> presenter,
            a_2<PerformanceTraceRouter> manager, a_2<AppPreferences> utils,
            a_2<CustomPropertiesRepo> handler, a_2<ServiceNowManager> session,
            a_2<OfflineModeManager> settings, a_2<DemoEnvironmentHelper> state) {
        this.presenter = presenter;
        this.manager = manager;
        this.utils = utils;
        this.handler = handler;
        this.session = session;
        this.settings = settings;
        this.state = state;
    }

    public static EnvironmentPresenterProvider create(a_2<DeviceTrustUIManager> presenter,
            a_2<PerformanceTraceRouter> manager, a_2<AppPreferences> utils,
            a_2<CustomPropertiesRepo> handler, a_2<ServiceNowManager> session,
            a_2<OfflineModeManager> settings, a_2<DemoEnvironmentHelper> state) {
        return new EnvironmentPresenterProvider(presenter, manager, utils, handler, session, settings, state);
    }

    /**
     * The fourth parameter is the provider itself, unlike the others, so EnvironmentLoginHelper
     * resolves the repository later.
     */
    public static EnvironmentLoginHelper newInstance(DeviceTrustUIManager presenter,
            PerformanceTraceRouter manager, AppPreferences utils,
            a_2<CustomPropertiesRepo> customPropertiesRepoProvider, ServiceNowManager session,
            OfflineModeManager settings, DemoEnvironmentHelper state) {
        return new EnvironmentLoginHelper(presenter, manager, utils, customPropertiesRepoProvider, session,
                settings, state);
    }

    @Override
    public EnvironmentLoginHelper get() {
        // the properties provider itself is handed over, not its value
        return newInstance(presenter.get(), manager.get(), utils.get(), handler, session.get(),
                settings.get(), state.get());
    }
}
