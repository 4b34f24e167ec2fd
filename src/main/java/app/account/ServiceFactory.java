package app.account;

import app.browser.ConfigSource;
import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an AppseeRecorder from an executor source and the service config. Both are resolved on
 * each get() call.
 */
public final class ServiceFactory implements Factory<AppseeRecorder> {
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
     * The argument order follows the AppseeRecorder constructor: executor first, then config.
     */
    public static AppseeRecorder newInstance(ConfigSource executor, ServiceNowManager config) {
        return new AppseeRecorder(executor, config);
    }

    @Override
    public AppseeRecorder get() {
        return newInstance(executorProvider.get(), configProvider.get());
    }
}
