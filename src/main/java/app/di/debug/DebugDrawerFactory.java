/*
 * Builds a DebugPreferences from a SharedPreferencesProvider, a ServiceNowManager and an Android
 * Context. Each get() resolves all three providers in that order and passes them straight to
 * newInstance, which forwards them to the DebugPreferences constructor in the same order.
 */
package app.di.debug;

import android.content.Context;

import app.core2.ServiceNowManager;
import app.storage.SharedPreferencesProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DebugDrawerFactory implements Factory<DebugPreferences> {
    private final Provider<SharedPreferencesProvider> configProvider;

    /**
     * Yields the ServiceNowManager passed as the second DebugPreferences constructor argument.
     */
    private final Provider<ServiceNowManager> clockProvider;

    /**
     * This factory does not choose which Context is used; it passes on whatever the bound provider
     * returns.
     */
    private final Provider<Context> contextProvider;

    public DebugDrawerFactory(Provider<SharedPreferencesProvider> configProvider,
                              Provider<ServiceNowManager> clockProvider, Provider<Context> contextProvider) {
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.contextProvider = contextProvider;
    }

    public static DebugDrawerFactory create(
            Provider<SharedPreferencesProvider> configProvider,
            Provider<ServiceNowManager> clockProvider, Provider<Context> contextProvider) {
        return new DebugDrawerFactory(configProvider, clockProvider, contextProvider);
    }

    public static DebugPreferences newInstance(SharedPreferencesProvider sharedPreferencesProvider,
                                               ServiceNowManager settingsDao, Context context) {
        return new DebugPreferences(sharedPreferencesProvider, settingsDao,
                context);
    }

    @Override
    public DebugPreferences get() {
        // Resolved on every call, so two get() calls produce two DebugPreferences objects, which
        // may share dependency instances if those providers are scoped.
        return newInstance(
                configProvider.get(), clockProvider.get(), contextProvider.get());
    }
}
