package app.environments;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel;

import app.barcode.sync.EnvironmentRepository;

import app.core2.ServiceNowManager;

import jx.a_2;

import sv.e_2;

/**
 * Supplies EnvironmentManagementViewModel; the Boolean provider feeds the custom-instance-allowed
 * flag.
 */
public final class EnvironmentProvider implements e_2<EnvironmentManagementViewModel> {
    private final a_2<EnvironmentRepository> context;

    private final a_2<ServiceNowManager> session;

    private final a_2<DemoEnvironmentHelper> list;

    private final a_2<Boolean> enabled;

    public EnvironmentProvider(a_2<EnvironmentRepository> context, a_2<ServiceNowManager> session,
            a_2<DemoEnvironmentHelper> list, a_2<Boolean> enabled) {
        this.context = context;
        this.session = session;
        this.list = list;
        this.enabled = enabled;
    }

    public static EnvironmentProvider create(a_2<EnvironmentRepository> context,
            a_2<ServiceNowManager> session, a_2<DemoEnvironmentHelper> list,
            a_2<Boolean> enabled) {
        return new EnvironmentProvider(context, session, list, enabled);
    }

    /**
     * The flag is a primitive boolean here, so a null from the Boolean provider would throw when
     * unboxed.
     */
    public static EnvironmentManagementViewModel newInstance(EnvironmentRepository environmentRepository,
            ServiceNowManager serviceNow, DemoEnvironmentHelper demoEnvironmentHelper,
            boolean isCustomInstanceAllowed) {
        return new EnvironmentManagementViewModel(environmentRepository, serviceNow, demoEnvironmentHelper,
                isCustomInstanceAllowed);
    }

    @Override
    public EnvironmentManagementViewModel get() {
        // Argument order matters: repository, session, demo helper, then the flag.
        return newInstance(context.get(), session.get(), list.get(), enabled.get());
    }
}
