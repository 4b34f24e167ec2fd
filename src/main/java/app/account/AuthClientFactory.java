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
import n10.BrowserMatcher;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Builds the AuthenticationManager. Some dependencies are passed on as providers or Lazy rather
 * than as resolved instances, which lets the manager get fresh or deferred objects later instead
 * of fixing them at construction.
 */
public final class AuthClientFactory implements Factory<AuthenticationManager> {
    private final Provider<ServiceNowManager> configProvider;
    private final Provider<AppComponent> accountProvider;
    private final Provider<BrowserMatcher> eventBusProvider;
    /**
     * The five net.openid.appauth.h providers share one type, so only their position tells them
     * apart. Reordering any of them in a constructor, create or newInstance call would still
     * compile but wire the wrong instance.
     */
    private final Provider<net.openid.appauth.g> authConfigProvider;
    private final Provider<UserRepository> propertiesProvider;
    private final Provider<net.openid.appauth.h> authRequestProvider;
    private final Provider<net.openid.appauth.h> tokenRequestProvider;
    private final Provider<net.openid.appauth.h> registrationRequestProvider;
    private final Provider<net.openid.appauth.h> endSessionRequestProvider;
    private final Provider<net.openid.appauth.h> revokeRequestProvider;
    private final Provider<ConfigSource> executorProvider;
    private final Provider<Clock> clockProvider;
    private final Provider<SessionApi> tokenStoreProvider;
    private final Provider<FeatureToggle> storageProvider;
    private final Provider<CrashReporter> schedulerProvider;
    private final Provider<CustomTabsOptions> loggerProvider;
    private final Provider<AccountRepository> authStateProvider;
    private final Provider<RandomUUIDProvider> uuidProvider;
    private final Provider<ConfigKey> deviceInfoProvider;

    public AuthClientFactory(
            Provider<ServiceNowManager> configProvider,
            Provider<AppComponent> accountProvider,
            Provider<BrowserMatcher> eventBusProvider,
            Provider<net.openid.appauth.g> authConfigProvider,
            Provider<UserRepository> propertiesProvider,
            Provider<net.openid.appauth.h> authRequestProvider,
            Provider<net.openid.appauth.h> tokenRequestProvider,
            Provider<net.openid.appauth.h> registrationRequestProvider,
            Provider<net.openid.appauth.h> endSessionRequestProvider,
            Provider<net.openid.appauth.h> revokeRequestProvider,
            Provider<ConfigSource> executorProvider,
            Provider<Clock> clockProvider,
            Provider<SessionApi> tokenStoreProvider,
            Provider<FeatureToggle> storageProvider,
            Provider<CrashReporter> schedulerProvider,
            Provider<CustomTabsOptions> loggerProvider,
            Provider<AccountRepository> authStateProvider,
            Provider<RandomUUIDProvider> uuidProvider,
            Provider<ConfigKey> deviceInfoProvider) {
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

    public static AuthClientFactory create(
            Provider<ServiceNowManager> configProvider,
            Provider<AppComponent> accountProvider,
            Provider<BrowserMatcher> eventBusProvider,
            Provider<net.openid.appauth.g> authConfigProvider,
            Provider<UserRepository> propertiesProvider,
            Provider<net.openid.appauth.h> authRequestProvider,
            Provider<net.openid.appauth.h> tokenRequestProvider,
            Provider<net.openid.appauth.h> registrationRequestProvider,
            Provider<net.openid.appauth.h> endSessionRequestProvider,
            Provider<net.openid.appauth.h> revokeRequestProvider,
            Provider<ConfigSource> executorProvider,
            Provider<Clock> clockProvider,
            Provider<SessionApi> tokenStoreProvider,
            Provider<FeatureToggle> storageProvider,
            Provider<CrashReporter> schedulerProvider,
            Provider<CustomTabsOptions> loggerProvider,
            Provider<AccountRepository> authStateProvider,
            Provider<RandomUUIDProvider> uuidProvider,
            Provider<ConfigKey> deviceInfoProvider) {
        return new AuthClientFactory(configProvider, accountProvider, eventBusProvider, authConfigProvider,
                propertiesProvider, authRequestProvider, tokenRequestProvider, registrationRequestProvider,
                endSessionRequestProvider, revokeRequestProvider, executorProvider, clockProvider, tokenStoreProvider,
                storageProvider, schedulerProvider, loggerProvider, authStateProvider, uuidProvider,
                deviceInfoProvider);
    }

    /**
     * Parameter kinds matter here. eventBus, authConfig, the authorization, token, registration
     * and end-session request providers, and logger stay as Provider, so the manager can resolve
     * them on each use. properties is Lazy, so it is built at most once and only when first
     * needed. revokeRequest and the remaining arguments are resolved once, up front.
     */
    public static AuthenticationManager newInstance(
            ServiceNowManager config,
            AppComponent account,
            Provider<BrowserMatcher> eventBus,
            Provider<net.openid.appauth.g> authConfig,
            Lazy<UserRepository> properties,
            Provider<net.openid.appauth.h> authRequest,
            Provider<net.openid.appauth.h> tokenRequest,
            Provider<net.openid.appauth.h> registrationRequest,
            Provider<net.openid.appauth.h> endSessionRequest,
            net.openid.appauth.h revokeRequest,
            ConfigSource executor,
            Clock clock,
            SessionApi tokenStore,
            FeatureToggle storage,
            CrashReporter scheduler,
            Provider<CustomTabsOptions> logger,
            AccountRepository authState,
            RandomUUIDProvider uuid,
            ConfigKey deviceInfo) {
        return new AuthenticationManager(config, account, eventBus, authConfig, properties, authRequest, tokenRequest,
                registrationRequest, endSessionRequest, revokeRequest, executor, clock, tokenStore, storage, scheduler,
                logger, authState, uuid, deviceInfo);
    }

    @Override
    public AuthenticationManager get() {
        // Which providers are resolved here and which are passed through unresolved must stay in
        // step with newInstance's parameter types. Calling get() on a Provider-typed argument, or
        // passing through one that is already resolved, would not compile.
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
