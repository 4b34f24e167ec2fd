/*
 * Dagger Factory that builds a new OfflineSettingsRepository around the AuthFlow its provider
 * returns.
 */
package offline;

import app.core2.AuthFlow;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfigFactory implements Factory<OfflineSettingsRepository> {
    private final Provider<AuthFlow> tokenProvider;

    public ConfigFactory(Provider<AuthFlow> provider) {
        this.tokenProvider = provider;
    }

    public static ConfigFactory create(Provider<AuthFlow> provider) {
        return new ConfigFactory(provider);
    }

    public static OfflineSettingsRepository newInstance(AuthFlow authFlow) {
        return new OfflineSettingsRepository(authFlow);
    }

    @Override
    public OfflineSettingsRepository get() {
        // tokenProvider supplies the AuthFlow, resolved on each call, so a new repository comes
        // back every time.
        return newInstance(this.tokenProvider.get());
    }
}
