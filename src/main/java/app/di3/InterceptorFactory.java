/*
 * Supplies a CommonPushService built by passing a ServiceFactory and a PushRegistrationRepository
 * to AppModule2.provideSyncClient. Both providers are resolved on each get(), and the result is
 * null-checked before it is returned.
 */
package app.di3;

import app.push.CommonPushService;
import app.push.ServiceFactory;
import app.push2.PushRegistrationRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterceptorFactory implements Factory<CommonPushService> {
    private final AppModule2 module;
    private final Provider<ServiceFactory> factoryProvider;
    /**
     * Holds the PushRegistrationRepository provider, whose value is passed to provideSyncClient as
     * its second argument.
     */
    private final Provider<PushRegistrationRepository> clientProvider;

    public InterceptorFactory(AppModule2 module, Provider<ServiceFactory> factoryProvider,
                              Provider<PushRegistrationRepository> clientProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.clientProvider = clientProvider;
    }

    public static InterceptorFactory create(AppModule2 module,
                                            Provider<ServiceFactory> factoryProvider,
                                            Provider<PushRegistrationRepository> clientProvider) {
        return new InterceptorFactory(module, factoryProvider, clientProvider);
    }

    /**
     * Static route to the same result. The authRepository parameter receives the
     * PushRegistrationRepository, and a null service from provideSyncClient makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static CommonPushService provideInterceptor(AppModule2 module,
                                                       ServiceFactory serviceFactory, PushRegistrationRepository authRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideSyncClient(serviceFactory, authRepository));
    }

    @Override
    public CommonPushService get() {
        return provideInterceptor(module, factoryProvider.get(), clientProvider.get());
    }
}
