/*
 * Dagger factory for EnvironmentManagementViewModel that resolves four providers and builds a new
 * view model on every get() call. create and newInstance offer the same steps with providers or
 * with ready values.
 */
package app.environments;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel;

import app.barcode.sync.EnvironmentRepository;

import app.core2.ServiceNowManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EnvironmentProvider implements Factory<EnvironmentManagementViewModel> {
    private final Provider<EnvironmentRepository> context;

    private final Provider<ServiceNowManager> session;

    private final Provider<DemoEnvironmentHelper> list;

    /**
     * Unboxed into newInstance's boolean isCustomInstanceAllowed; a null from this provider throws
     * NullPointerException inside get().
     */
    private final Provider<Boolean> enabled;

    /**
     * The list field holds the DemoEnvironmentHelper provider and context holds the
     * EnvironmentRepository provider; each reaches the matching newInstance parameter by position.
     */
    public EnvironmentProvider(Provider<EnvironmentRepository> context, Provider<ServiceNowManager> session,
            Provider<DemoEnvironmentHelper> list, Provider<Boolean> enabled) {
        this.context = context;
        this.session = session;
        this.list = list;
        this.enabled = enabled;
    }

    public static EnvironmentProvider create(Provider<EnvironmentRepository> context,
            Provider<ServiceNowManager> session, Provider<DemoEnvironmentHelper> list,
            Provider<Boolean> enabled) {
        return new EnvironmentProvider(context, session, list, enabled);
    }

    public static EnvironmentManagementViewModel newInstance(EnvironmentRepository environmentRepository,
            ServiceNowManager serviceNow, DemoEnvironmentHelper demoEnvironmentHelper,
            boolean isCustomInstanceAllowed) {
        return new EnvironmentManagementViewModel(environmentRepository, serviceNow, demoEnvironmentHelper,
                isCustomInstanceAllowed);
    }

    @Override
    public EnvironmentManagementViewModel get() {
        return newInstance(context.get(), session.get(), list.get(), enabled.get());
    }
}
