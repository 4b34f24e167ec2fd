package app.di.debug;

import android.content.Context;

import app.core2.ServiceNowManager;
import app.storage.SharedPreferencesProvider;
import jx.a_2;
import sv.e_2;

/**
 * Builds DebugPreferences from shared preferences, a ServiceNowManager and a Context, all resolved
 * per get().
 */
public final class DebugDrawerFactory implements e_2<DebugPreferences> {
    private final a_2<SharedPreferencesProvider> configProvider;

    private final a_2<ServiceNowManager> clockProvider;

    private final a_2<Context> contextProvider;

    public DebugDrawerFactory(a_2<SharedPreferencesProvider> configProvider,
                              a_2<ServiceNowManager> clockProvider, a_2<Context> contextProvider) {
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.contextProvider = contextProvider;
    }

    public static DebugDrawerFactory create(
            a_2<SharedPreferencesProvider> configProvider,
            a_2<ServiceNowManager> clockProvider, a_2<Context> contextProvider) {
        return new DebugDrawerFactory(configProvider, clockProvider, contextProvider);
    }

    /**
     * Order is preferences, manager, then context to match the DebugPreferences constructor.
     */
    public static DebugPreferences newInstance(SharedPreferencesProvider sharedPreferencesProvider,
                                               ServiceNowManager settingsDao, Context context) {
        return new DebugPreferences(sharedPreferencesProvider, settingsDao,
                context);
    }

    @Override
    public DebugPreferences get() {
        return newInstance(
                configProvider.get(), clockProvider.get(), contextProvider.get());
    }
}
