package com.zennetec.sdk.analytics;

import android.content.SharedPreferences;

import app.storage.SharedPreferencesProvider;

/**
 * Remembers whether the user has been seen before; true until analytics clears it after the first
 * session.
 */
public class UserState {
    private static final String PREFERENCES_NAME = "analytics_user_state";
    private static final String KEY_FIRST_TIME_USER = "first_time_user";

    private final SharedPreferences prefs;

    public UserState(SharedPreferencesProvider preferencesProvider) {
        this.prefs = preferencesProvider.getPreferences(PREFERENCES_NAME);
    }

    public boolean isFirstTimeUser() {
        return prefs.getBoolean(KEY_FIRST_TIME_USER, true);
    }

    public void setFirstTimeUser(boolean firstTimeUser) {
        prefs.edit().putBoolean(KEY_FIRST_TIME_USER, firstTimeUser).apply();
    }
}
