/*
 * A SharedPreferences.Editor that changes the live entries map of a JsonSharedPreferences directly
 * instead of collecting edits. Every put, remove and clear is visible to readers of that map at
 * once. commit and apply both serialize the whole map as one JSON object and save it through
 * store.store under CACHE_FILE_NAME. Nothing reaches the file until one of them runs.
 */
package com.zennetec.analytics;

import android.content.SharedPreferences;

import com.zennetec.analytics.internal.utils.CounterRegistry;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.StringUtils2;

import java.io.IOException;
import java.util.Set;

import org.json.JSONObject;

final class JsonSharedPreferencesEditor implements SharedPreferences.Editor {

    final JsonSharedPreferences store;

    JsonSharedPreferencesEditor(JsonSharedPreferences store) {
        this.store = store;
    }

    /**
     * Holds the entries lock while the JSONObject is built and saved, so other code that
     * synchronizes on the map cannot change it mid-write. An IOException is logged and turned into
     * false. Any other exception propagates to the caller.
     */
    private boolean saveToFile() {
        try {
            synchronized (store.entries) {
                store.store.saveBytes(JsonSharedPreferences.CACHE_FILE_NAME, StringUtils2.toBytes(new JSONObject(store.entries).toString()));
            }
            return true;
        } catch (IOException e) {
            ErrorReporter.logException(e, CounterRegistry.decodeString(""));
            return false;
        }
    }

    @Override
    public SharedPreferences.Editor clear() {
        // Empties the shared map immediately, not at commit time. Readers see the empty map before
        // anything is saved.
        store.entries.clear();
        return this;
    }

    @Override
    public boolean commit() {
        // Performs the save synchronously and reports whether the file write succeeded.
        return saveToFile();
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        store.entries.put(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        store.entries.put(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        store.entries.put(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        store.entries.put(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        // A null value deletes the key, as the SharedPreferences contract defines for putString.
        if (value == null) {
            remove(key);
        } else {
            store.entries.put(key, value);
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        // A null set deletes the key, in the same way as putString.
        if (values == null) {
            remove(key);
        } else {
            store.entries.put(key, values);
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        store.entries.remove(key);
        return this;
    }

    @Override
    public void apply() {
        // Runs the same blocking write as commit on the calling thread and discards its success
        // flag.
        saveToFile();
    }

}
