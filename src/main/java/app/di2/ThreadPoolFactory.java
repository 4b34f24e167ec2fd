/*
 * Supplies a NetworkMonitor that the module builds from a ServiceNowManager. get() fetches a
 * ServiceNowManager from sessionProvider on every call and passes it to the static
 * provideThreadPool, which callers can also use directly.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.upload2.NetworkMonitor;

public final class ThreadPoolFactory implements dagger.internal.Factory<NetworkMonitor> {
    private final AppModule component;
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    public ThreadPoolFactory(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Only stores its arguments; no provider is called before get().
     */
    public static ThreadPoolFactory create(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new ThreadPoolFactory(component, sessionProvider);
    }

    /**
     * A null monitor throws NullPointerException, so callers never receive null.
     */
    public static NetworkMonitor provideThreadPool(AppModule component, ServiceNowManager serviceNowManager) {
        // The monitor goes through Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideNetworkMonitor(serviceNowManager));
    }

    @Override
    public NetworkMonitor get() {
        return provideThreadPool(component, sessionProvider.get());
    }
}
