/*
 * Dagger factory whose static provideSession passes the AppComponent and the ServiceNowManager to
 * the module's provideRemoteConfig and null-checks the resulting DocumentVersion. get() feeds it
 * fresh values from both providers.
 */
package app.di3;

import app.core2.AppComponent;
import app.core2.ServiceNowManager;
import app.mobile.DocumentVersion;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a DocumentVersion from the AppComponent and the ServiceNowManager through
 * AppModule2.provideRemoteConfig. The class name and method names do not describe this type.
 */
public final class SessionFactory2 implements Factory<DocumentVersion> {
    private final AppModule2 module;
    /**
     * Holds the AppComponent provider; its value is the first argument to provideRemoteConfig.
     */
    private final Provider<AppComponent> keyProvider;
    /**
     * Holds the ServiceNowManager provider; its value is the second argument.
     */
    private final Provider<ServiceNowManager> executorProvider;

    public SessionFactory2(AppModule2 module, Provider<AppComponent> keyProvider,
                           Provider<ServiceNowManager> executorProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
        this.executorProvider = executorProvider;
    }

    public static SessionFactory2 create(AppModule2 module, Provider<AppComponent> keyProvider,
                                         Provider<ServiceNowManager> executorProvider) {
        return new SessionFactory2(module, keyProvider, executorProvider);
    }

    public static DocumentVersion provideSession(AppModule2 instance, AppComponent state,
                                                 ServiceNowManager executor) {
        // A null DocumentVersion makes checkNotNullFromProvides throw NullPointerException rather
        // than be returned.
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig(state, executor));
    }

    @Override
    public DocumentVersion get() {
        // The AppComponent is resolved before the ServiceNowManager on each call.
        return provideSession(module, keyProvider.get(), executorProvider.get());
    }
}
