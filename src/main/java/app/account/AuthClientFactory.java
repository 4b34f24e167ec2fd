/*
 * Assembles an AuthenticationManager from nineteen providers. The constructor and create only
 * store the providers, and nothing is built until get. Each get call creates a new
 * AuthenticationManager through newInstance. It resolves eleven providers to instances, passes
 * seven through unresolved so the manager can fetch instances itself later, and wraps the
 * UserRepository provider in a Lazy. Arguments keep one fixed order from the fields through
 * newInstance to the AuthenticationManager constructor.
 */
package app.account;

import app.core2.AppComponent;
import app.core2.FeatureToggle;
import app.core2.ServiceNowManager;
import app.mobile.SessionApi;
import app.browser.ConfigSource;
import app.browser.CustomTabsOptions;
import app.upload2.Clock;
import app.upload2.CrashReporter;
import javax.inject.Provider;
import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import com.zennetec.sdk.auth.AccountRepository;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserRepository;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.browser.BrowserDescriptor;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class AuthClientFactory implements Factory<AuthenticationManager> {
    /**
     * Resolved on every get, so each new manager receives whatever ServiceNowManager the binding
     * supplies at that moment. The same holds for accountProvider.
     */
    private final Provider<ServiceNowManager> configProvider;
    private final Provider<AppComponent> accountProvider;
    /**
     * get never calls get on this provider. It hands the provider itself to the manager, as it
     * does for authConfigProvider, authRequestProvider through endSessionRequestProvider, and
     * loggerProvider.
     */
    private final Provider<BrowserDescriptor> eventBusProvider;
    /**
     * The five AuthorizationServiceConfiguration providers share one type, so only their position tells them
     * apart. Reordering any of them in a constructor, create or newInstance call would still
     * compile but wire the wrong instance.
     */
    private final Provider<AuthorizationService> authConfigProvider;
    /**
     * get wraps this provider in DoubleCheck.lazy. The UserRepository is not requested until the
     * manager first reads the Lazy, and after that it is not requested again for that manager.
     */
    private final Provider<UserRepository> propertiesProvider;
    private final Provider<AuthorizationServiceConfiguration> authRequestProvider;
    private final Provider<AuthorizationServiceConfiguration> tokenRequestProvider;
    private final Provider<AuthorizationServiceConfiguration> registrationRequestProvider;
    private final Provider<AuthorizationServiceConfiguration> endSessionRequestProvider;
    /**
     * get resolves this provider, unlike the other four AuthorizationServiceConfiguration
     * providers. The manager therefore holds one fixed instance rather than a Provider.
     */
    private final Provider<AuthorizationServiceConfiguration> revokeRequestProvider;
    private final Provider<ConfigSource> executorProvider;
    private final Provider<Clock> clockProvider;
    private final Provider<SessionApi> tokenStoreProvider;
    private final Provider<FeatureToggle> storageProvider;
    private final Provider<CrashReporter> schedulerProvider;
    /**
     * Passed as a Provider, so the manager can obtain a CustomTabsOptions when it needs one
     * instead of receiving one at construction.
     */
    private final Provider<CustomTabsOptions> loggerProvider;
    private final Provider<AccountRepository> authStateProvider;
    private final Provider<RandomUUIDProvider> uuidProvider;
    private final Provider<AuthorizationRequestFactory> deviceInfoProvider;

    /**
     * Only assigns fields. No provider is called here, so creating the factory builds no
     * dependencies.
     */
    public AuthClientFactory(
            Provider<ServiceNowManager> configProvider,
            Provider<AppComponent> accountProvider,
            Provider<BrowserDescriptor> eventBusProvider,
            Provider<AuthorizationService> authConfigProvider,
            Provider<UserRepository> propertiesProvider,
            Provider<AuthorizationServiceConfiguration> authRequestProvider,
            Provider<AuthorizationServiceConfiguration> tokenRequestProvider,
            Provider<AuthorizationServiceConfiguration> registrationRequestProvider,
            Provider<AuthorizationServiceConfiguration> endSessionRequestProvider,
            Provider<AuthorizationServiceConfiguration> revokeRequestProvider,
            Provider<ConfigSource> executorProvider,
            Provider<Clock> clockProvider,
            Provider<SessionApi> tokenStoreProvider,
            Provider<FeatureToggle> storageProvider,
            Provider<CrashReporter> schedulerProvider,
            Provider<CustomTabsOptions> loggerProvider,
            Provider<AccountRepository> authStateProvider,
            Provider<RandomUUIDProvider> uuidProvider,
            Provider<AuthorizationRequestFactory> deviceInfoProvider) {
        this.configProvider = configProvider;
        this.accountProvider = accountProvider;
        this.eventBusProvider = eventBusProvider;
        this.authConfigProvider = authConfigProvider;
        this.propertiesProvider = propertiesProvider;
        this.authRequestProvider = authRequestProvider;
        this.tokenRequestProvider = tokenRequestProvider;
        this.registrationRequestProvider = registrationRequestProvider;
        this.endSessionRequestProvider = endSessionRequestProvider;
        this.revokeRequestProvider = revokeRequestProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.storageProvider = storageProvider;
        this.schedulerProvider = schedulerProvider;
        this.loggerProvider = loggerProvider;
        this.authStateProvider = authStateProvider;
        this.uuidProvider = uuidProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    /**
     * Static equivalent of the constructor, with the same parameter order.
     */
    public static AuthClientFactory create(
            Provider<ServiceNowManager> configProvider,
            Provider<AppComponent> accountProvider,
            Provider<BrowserDescriptor> eventBusProvider,
            Provider<AuthorizationService> authConfigProvider,
            Provider<UserRepository> propertiesProvider,
            Provider<AuthorizationServiceConfiguration> authRequestProvider,
            Provider<AuthorizationServiceConfiguration> tokenRequestProvider,
            Provider<AuthorizationServiceConfiguration> registrationRequestProvider,
            Provider<AuthorizationServiceConfiguration> endSessionRequestProvider,
            Provider<AuthorizationServiceConfiguration> revokeRequestProvider,
            Provider<ConfigSource> executorProvider,
            Provider<Clock> clockProvider,
            Provider<SessionApi> tokenStoreProvider,
            Provider<FeatureToggle> storageProvider,
            Provider<CrashReporter> schedulerProvider,
            Provider<CustomTabsOptions> loggerProvider,
            Provider<AccountRepository> authStateProvider,
            Provider<RandomUUIDProvider> uuidProvider,
            Provider<AuthorizationRequestFactory> deviceInfoProvider) {
        return new AuthClientFactory(configProvider, accountProvider, eventBusProvider, authConfigProvider,
                propertiesProvider, authRequestProvider, tokenRequestProvider, registrationRequestProvider,
                endSessionRequestProvider, revokeRequestProvider, executorProvider, clockProvider, tokenStoreProvider,
                storageProvider, schedulerProvider, loggerProvider, authStateProvider, uuidProvider,
                deviceInfoProvider);
    }

    /**
     * The parameter types mirror what get hands over: plain instances for resolved dependencies,
     * Provider for those the manager fetches on demand, and Lazy for UserRepository. Changing a
     * type here means changing both get and the AuthenticationManager constructor, which takes the
     * arguments in exactly this order.
     */
    public static AuthenticationManager newInstance(
            ServiceNowManager config,
            AppComponent account,
            Provider<BrowserDescriptor> eventBus,
            Provider<AuthorizationService> authConfig,
            Lazy<UserRepository> properties,
            Provider<AuthorizationServiceConfiguration> authRequest,
            Provider<AuthorizationServiceConfiguration> tokenRequest,
            Provider<AuthorizationServiceConfiguration> registrationRequest,
            Provider<AuthorizationServiceConfiguration> endSessionRequest,
            AuthorizationServiceConfiguration revokeRequest,
            ConfigSource executor,
            Clock clock,
            SessionApi tokenStore,
            FeatureToggle storage,
            CrashReporter scheduler,
            Provider<CustomTabsOptions> logger,
            AccountRepository authState,
            RandomUUIDProvider uuid,
            AuthorizationRequestFactory deviceInfo) {
        return new AuthenticationManager(config, account, eventBus, authConfig, properties, authRequest, tokenRequest,
                registrationRequest, endSessionRequest, revokeRequest, executor, clock, tokenStore, storage, scheduler,
                logger, authState, uuid, deviceInfo);
    }

    /**
     * Nothing is cached here, so two calls give two separate managers with separately resolved
     * dependencies.
     */
    @Override
    public AuthenticationManager get() {
        // Java evaluates arguments left to right, so the eleven direct get calls run in the listed
        // order, from configProvider to deviceInfoProvider. If one of them throws, the manager is
        // never constructed. Each call makes a new Lazy from propertiesProvider, so each manager
        // memoizes its own UserRepository.
        return newInstance(configProvider.get(),
                                                       accountProvider.get(),
                                                       eventBusProvider,
                                                       authConfigProvider,
                                                       DoubleCheck.lazy(propertiesProvider),
                                                       authRequestProvider,
                                                       tokenRequestProvider,
                                                       registrationRequestProvider,
                                                       endSessionRequestProvider,
                                                       revokeRequestProvider.get(),
                                                       executorProvider.get(),
                                                       clockProvider.get(),
                                                       tokenStoreProvider.get(),
                                                       storageProvider.get(),
                                                       schedulerProvider.get(),
                                                       loggerProvider,
                                                       authStateProvider.get(),
                                                       uuidProvider.get(),
                                                       deviceInfoProvider.get());
    }
}
