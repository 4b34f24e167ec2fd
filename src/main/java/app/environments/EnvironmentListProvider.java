/*
 * Dagger factory for EnvironmentsListViewModel. get() resolves six providers and passes the values
 * in constructor order to newInstance, which builds a new view model on every call. create wraps
 * the constructor for callers that have only the providers.
 */
package app.environments;

import environment.EnvironmentStatusRepository;

import app.barcode.sync.EnvironmentRepository;

import app.core2.ServiceNowManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EnvironmentListProvider implements Factory<EnvironmentsListViewModel> {
    private final Provider<EnvironmentRepository> context;

    private final Provider<EnvironmentStatusRepository> settings;

    private final Provider<ServiceNowManager> session;

    private final Provider<DemoEnvironmentHelper> state;

    private final Provider<EnvironmentLoginStatusCacheStore> config;

    /**
     * Resolved to a Boolean and unboxed into the view model's boolean isCustomInstancesAllowed
     * argument; a null value throws NullPointerException in get() before the view model exists.
     */
    private final Provider<Boolean> flag;

    public EnvironmentListProvider(Provider<EnvironmentRepository> context,
            Provider<EnvironmentStatusRepository> settings, Provider<ServiceNowManager> session,
            Provider<DemoEnvironmentHelper> state, Provider<EnvironmentLoginStatusCacheStore> config,
            Provider<Boolean> flag) {
        this.context = context;
        this.settings = settings;
        this.session = session;
        this.state = state;
        this.config = config;
        this.flag = flag;
    }

    public static EnvironmentListProvider create(Provider<EnvironmentRepository> context,
            Provider<EnvironmentStatusRepository> settings, Provider<ServiceNowManager> session,
            Provider<DemoEnvironmentHelper> state, Provider<EnvironmentLoginStatusCacheStore> config,
            Provider<Boolean> flag) {
        return new EnvironmentListProvider(context, settings, session, state, config, flag);
    }

    public static EnvironmentsListViewModel newInstance(EnvironmentRepository environmentRepository,
            EnvironmentStatusRepository environmentStatusRepository, ServiceNowManager serviceNow,
            DemoEnvironmentHelper demoEnvironmentHelper,
            EnvironmentLoginStatusCacheStore environmentLoginStatusCacheHelper,
            boolean isCustomInstancesAllowed) {
        return new EnvironmentsListViewModel(environmentRepository, environmentStatusRepository, serviceNow,
                demoEnvironmentHelper, environmentLoginStatusCacheHelper, isCustomInstancesAllowed);
    }

    @Override
    public EnvironmentsListViewModel get() {
        // Argument order must match newInstance: context, settings, session, state, config, then
        // the flag. All six parameter types differ, so a wrong order fails to compile rather than
        // mixing values.
        return newInstance(context.get(), settings.get(), session.get(), state.get(), config.get(), flag.get());
    }
}
