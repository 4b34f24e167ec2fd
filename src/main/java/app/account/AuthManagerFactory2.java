/*
 * Assembles an AccessTokenRefresher from an AuthenticationManager, the service config, a
 * RemoteLogoutLogger, a CrashReporter, a base URL string and an AppComponent. get resolves all six
 * providers on every call and hands them to newInstance. newInstance calls the refresher's
 * constructor with them in the same order, so each call yields a new refresher.
 */
package app.account;

import app.core2.AppComponent;
import app.core2.ServiceNowManager;
import app.logging.RemoteLogoutLogger;
import app.upload2.CrashReporter;
import javax.inject.Provider;
import com.zennetec.sdk.auth.AccessTokenRefresher;
import com.zennetec.sdk.auth.AuthenticationManager;
import dagger.internal.Factory;

public final class AuthManagerFactory2 implements Factory<AccessTokenRefresher> {
    /**
     * Resolved on each get, so a refresher is tied to whichever AuthenticationManager the binding
     * supplies at that moment. AuthInterceptor calls the refresher's refreshAccessToken when a
     * response cannot be retried with the existing authorization.
     */
    private final Provider<AuthenticationManager> authClientProvider;
    private final Provider<ServiceNowManager> configProvider;
    private final Provider<RemoteLogoutLogger> dispatcherProvider;
    private final Provider<CrashReporter> schedulerProvider;
    private final Provider<String> baseUrlProvider;
    private final Provider<AppComponent> accountProvider;

    public AuthManagerFactory2(
            Provider<AuthenticationManager> authClientProvider,
            Provider<ServiceNowManager> configProvider,
            Provider<RemoteLogoutLogger> dispatcherProvider,
            Provider<CrashReporter> schedulerProvider,
            Provider<String> baseUrlProvider,
            Provider<AppComponent> accountProvider) {
        this.authClientProvider = authClientProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.accountProvider = accountProvider;
    }

    public static AuthManagerFactory2 create(
            Provider<AuthenticationManager> authClientProvider,
            Provider<ServiceNowManager> configProvider,
            Provider<RemoteLogoutLogger> dispatcherProvider,
            Provider<CrashReporter> schedulerProvider,
            Provider<String> baseUrlProvider,
            Provider<AppComponent> accountProvider) {
        return new AuthManagerFactory2(authClientProvider, configProvider, dispatcherProvider, schedulerProvider,
                baseUrlProvider, accountProvider);
    }

    /**
     * The six parameters all have distinct types, so reordering them without matching the call in
     * get fails to compile instead of silently swapping values.
     */
    public static AccessTokenRefresher newInstance(
            AuthenticationManager authClient,
            ServiceNowManager config,
            RemoteLogoutLogger dispatcher,
            CrashReporter scheduler,
            String baseUrl,
            AppComponent account) {
        return new AccessTokenRefresher(authClient, config, dispatcher, scheduler, baseUrl, account);
    }

    /**
     * Not cached: every call returns a new refresher built from freshly resolved dependencies.
     */
    @Override
    public AccessTokenRefresher get() {
        return newInstance(authClientProvider.get(),
                                                       configProvider.get(),
                                                       dispatcherProvider.get(),
                                                       schedulerProvider.get(),
                                                       baseUrlProvider.get(),
                                                       accountProvider.get());
    }
}
