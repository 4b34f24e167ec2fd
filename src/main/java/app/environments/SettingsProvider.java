/*
 * Dagger factory that builds a new EnvironmentLoginStatusCacheStore on each get() call from the
 * resolved AppPreferences and Gson instances.
 */
package app.environments;

import com.google.gson.Gson;

import com.zennetec.mobilesky.utils.AppPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SettingsProvider implements Factory<EnvironmentLoginStatusCacheStore> {
    /**
     * The helpers field holds the AppPreferences provider. It feeds the first constructor
     * argument, and gson feeds the second.
     */
    private final Provider<AppPreferences> helpers;

    private final Provider<Gson> gson;

    public SettingsProvider(Provider<AppPreferences> helpers, Provider<Gson> gson) {
        this.helpers = helpers;
        this.gson = gson;
    }

    public static SettingsProvider create(Provider<AppPreferences> helpers, Provider<Gson> gson) {
        return new SettingsProvider(helpers, gson);
    }

    public static EnvironmentLoginStatusCacheStore newInstance(AppPreferences appPreferences, Gson gson) {
        return new EnvironmentLoginStatusCacheStore(appPreferences, gson);
    }

    @Override
    public EnvironmentLoginStatusCacheStore get() {
        return newInstance(helpers.get(), gson.get());
    }
}
