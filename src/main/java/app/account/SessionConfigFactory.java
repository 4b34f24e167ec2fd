/*
 * Wires AppMetadata into an AuthorizationRequestFactory. AuthClientFactory takes an
 * AuthorizationRequestFactory as the last dependency of every AuthenticationManager it builds.
 */
package app.account;

import app.core2.AppMetadata;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an AuthorizationRequestFactory from AppMetadata. A new instance is created on each get() call.
 */
public final class SessionConfigFactory implements Factory<AuthorizationRequestFactory> {
    private final Provider<AppMetadata> settingsProvider;

    public SessionConfigFactory(Provider<AppMetadata> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static SessionConfigFactory create(Provider<AppMetadata> settingsProvider) {
        return new SessionConfigFactory(settingsProvider);
    }

    /**
     * Lets callers build the factory from an AppMetadata they already hold, without going through
     * a Provider.
     */
    public static AuthorizationRequestFactory newInstance(AppMetadata settings) {
        return new AuthorizationRequestFactory(settings);
    }

    @Override
    public AuthorizationRequestFactory get() {
        return newInstance(settingsProvider.get());
    }
}
