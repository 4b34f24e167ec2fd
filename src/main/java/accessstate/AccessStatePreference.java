package accessstate;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.storage.SharedPreferencesProvider;

/**
 * The stored zero-trust access state of one instance: the "access_state_pref" store opened for the
 * instance's base URL, with the Gson that reads and writes the state.
 */
public class AccessStatePreference {
    private final SharedPreferences prefs;
    private final Gson gson;

    public AccessStatePreference(SharedPreferencesProvider sharedPreferencesProvider, Gson gson, String baseUrl) {
        this.prefs = sharedPreferencesProvider.getPreferencesForUrl("access_state_pref", baseUrl);
        this.gson = gson;
    }
}
