package app.environments;

import com.google.gson.Gson;

import com.zennetec.mobilesky.utils.AppPreferences;

import jx.a_2;

import sv.e_2;

/**
 * Supplies EnvironmentLoginStatusCacheStore built from app preferences and a Gson instance.
 */
public final class SettingsProvider implements e_2<EnvironmentLoginStatusCacheStore> {
    private final a_2<AppPreferences> helpers;

    private final a_2<Gson> gson;

    public SettingsProvider(a_2<AppPreferences> helpers, a_2<Gson> gson) {
        this.helpers = helpers;
        this.gson = gson;
    }

    public static SettingsProvider create(a_2<AppPreferences> helpers, a_2<Gson> gson) {
        return new SettingsProvider(helpers, gson);
    }

    public static EnvironmentLoginStatusCacheStore newInstance(AppPreferences appPreferences, Gson gson) {
        return new EnvironmentLoginStatusCacheStore(appPreferences, gson);
    }

    @Override
    public EnvironmentLoginStatusCacheStore get() {
        // Both providers are resolved on every call, so each get returns a new store.
        return newInstance(helpers.get(), gson.get());
    }
}
