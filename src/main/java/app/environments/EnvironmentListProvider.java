package app.environments;

import environment.EnvironmentStatusRepository;

import app.barcode.sync.EnvironmentRepository;

import app.core2.ServiceNowManager;

import jx.a_2;

import sv.e_2;

/**
 * Supplies EnvironmentsListViewModel from repositories, session, demo helper, login status cache
 * and the custom-instances flag.
 */
public final class EnvironmentListProvider implements e_2<EnvironmentsListViewModel> {
    private final a_2<EnvironmentRepository> context;

    private final a_2<EnvironmentStatusRepository> settings;

    private final a_2<ServiceNowManager> session;

    private final a_2<DemoEnvironmentHelper> state;

    private final a_2<EnvironmentLoginStatusCacheStore> config;

    private final a_2<Boolean> flag;

    public EnvironmentListProvider(a_2<EnvironmentRepository> context,
            a_2<EnvironmentStatusRepository> settings, a_2<ServiceNowManager> session,
            a_2<DemoEnvironmentHelper> state, a_2<EnvironmentLoginStatusCacheStore> config,
            a_2<Boolean> flag) {
        this.context = context;
        this.settings = settings;
        this.session = session;
        this.state = state;
        this.config = config;
        this.flag = flag;
    }

    public static EnvironmentListProvider create(a_2<EnvironmentRepository> context,
            a_2<EnvironmentStatusRepository> settings, a_2<ServiceNowManager> session,
            a_2<DemoEnvironmentHelper> state, a_2<EnvironmentLoginStatusCacheStore> config,
            a_2<Boolean> flag) {
        return new EnvironmentListProvider(context, settings, session, state, config, flag);
    }

    /**
     * The last argument is unboxed from a Boolean, so the flag provider must not yield null.
     */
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
        // Every dependency is resolved on each call; the six providers are passed in the same
        // order as the constructor parameters.
        return newInstance(context.get(), settings.get(), session.get(), state.get(), config.get(), flag.get());
    }
}
