/*
 * Dagger factory for EnvironmentLoginHelper. get() resolves six of its seven providers and builds
 * a new helper on every call through newInstance, whose parameter order matches the helper's
 * constructor. create wraps the constructor for callers that hold only providers.
 */
package app.environments;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.properties.CustomPropertiesRepo;

import app.di.factories3.PerformanceTraceRouter;

import app.core2.ServiceNowManager;

import app.res.OfflineModeManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EnvironmentPresenterProvider implements Factory<EnvironmentLoginHelper> {
    /**
     * Field names do not describe their values, so go by the types; for example, presenter yields
     * a DeviceTrustUIManager and manager a PerformanceTraceRouter.
     */
    private final Provider<DeviceTrustUIManager> presenter;

    private final Provider<PerformanceTraceRouter> manager;

    private final Provider<AppPreferences> utils;

    private final Provider<CustomPropertiesRepo> handler;

    private final Provider<ServiceNowManager> session;

    private final Provider<OfflineModeManager> settings;

    private final Provider<DemoEnvironmentHelper> state;

    /**
     * Parameter order fixes which provider feeds which constructor argument: presenter, manager,
     * utils, handler, session, settings, state.
     */
    public EnvironmentPresenterProvider(Provider<DeviceTrustUIManager> presenter,
            Provider<PerformanceTraceRouter> manager, Provider<AppPreferences> utils,
            Provider<CustomPropertiesRepo> handler, Provider<ServiceNowManager> session,
            Provider<OfflineModeManager> settings, Provider<DemoEnvironmentHelper> state) {
        this.presenter = presenter;
        this.manager = manager;
        this.utils = utils;
        this.handler = handler;
        this.session = session;
        this.settings = settings;
        this.state = state;
    }

    public static EnvironmentPresenterProvider create(Provider<DeviceTrustUIManager> presenter,
            Provider<PerformanceTraceRouter> manager, Provider<AppPreferences> utils,
            Provider<CustomPropertiesRepo> handler, Provider<ServiceNowManager> session,
            Provider<OfflineModeManager> settings, Provider<DemoEnvironmentHelper> state) {
        return new EnvironmentPresenterProvider(presenter, manager, utils, handler, session, settings, state);
    }

    /**
     * The fourth parameter is a Provider<CustomPropertiesRepo>, so a caller using this method
     * directly must pass a provider, and no repository is fetched while the helper is built.
     */
    public static EnvironmentLoginHelper newInstance(DeviceTrustUIManager presenter,
            PerformanceTraceRouter manager, AppPreferences utils,
            Provider<CustomPropertiesRepo> customPropertiesRepoProvider, ServiceNowManager session,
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
