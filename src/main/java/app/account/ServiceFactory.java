package app.account;

import app.browser.ConfigSource;
import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an BrowserMatcher from an executor source and the service config. Both are resolved on
 * each get() call.
 */
public final class ServiceFactory implements Factory<BrowserMatcher> {
    private final Provider<ConfigSource> executorProvider;
    private final Provider<ServiceNowManager> configProvider;

    public ServiceFactory(Provider<ConfigSource> executorProvider, Provider<ServiceNowManager> configProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
    }

    public static ServiceFactory create(
            Provider<ConfigSource> executorProvider,
            Provider<ServiceNowManager> configProvider) {
        return new ServiceFactory(executorProvider, configProvider);
    }

    /**
     * The argument order follows the BrowserMatcher constructor: executor first, then config.
     */
    public static BrowserMatcher newInstance(ConfigSource executor, ServiceNowManager config) {
        return new BrowserMatcher(executor, config);
    }

    @Override
    public BrowserMatcher get() {
        return newInstance(executorProvider.get(), configProvider.get());
    }
}
