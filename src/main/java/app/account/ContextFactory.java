package app.account;

import torvivex.domain.DeviceRegistrationManager;
import app.core2.AppComponent;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * A {@link sv.Factory} implementation that creates a {@link AuthEndpointProvider} instance.
 */
public final class ContextFactory implements Factory<AuthEndpointProvider> {
    /**
     * Each provider is read once per get() call, so every AuthEndpointProvider receives whatever
     * instances the providers hand out at that moment.
     */
    private final Provider<String> nameProvider;
    private final Provider<AppComponent> accountProvider;
    private final Provider<DeviceRegistrationManager> settingsProvider;

    public ContextFactory(
            Provider<String> nameProvider,
            Provider<AppComponent> accountProvider,
            Provider<DeviceRegistrationManager> settingsProvider) {
        this.nameProvider = nameProvider;
        this.accountProvider = accountProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ContextFactory create(
            Provider<String> nameProvider,
            Provider<AppComponent> accountProvider,
            Provider<DeviceRegistrationManager> settingsProvider) {
        return new ContextFactory(nameProvider, accountProvider, settingsProvider);
    }

    /**
     * Builds the view model directly from resolved values, for callers that already hold them and
     * have no providers.
     */
    public static AuthEndpointProvider newInstance(String name, AppComponent account, DeviceRegistrationManager settings) {
        return new AuthEndpointProvider(name, account, settings);
    }


    @Override
    public AuthEndpointProvider get() {
        // The three providers are resolved in declaration order: name, account, then settings.
        return newInstance(nameProvider.get(), accountProvider.get(), settingsProvider.get());
    }
}
