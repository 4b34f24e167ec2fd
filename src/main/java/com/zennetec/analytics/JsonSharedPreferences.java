/*
 * Implements SharedPreferences over an in-memory ConcurrentHashMap that is filled once, during
 * construction, from a JSON file that the DiskCache locates under CACHE_FILE_NAME. Getters read
 * that map directly and fall back to the caller's default when a key is absent. edit() always
 * hands out one editor built with this instance, and store and entries are package-visible so that
 * editor can reach the same map and cache.
 */
package com.zennetec.analytics;

import android.content.SharedPreferences;

import com.zennetec.analytics.internal.layers.store.DiskCache;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.concurrency.VolatileHolder;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom SharedPreferences class.
 */
public final class JsonSharedPreferences implements SharedPreferences {
    /**
     * The name comes from formatting the two literal parts into the pattern returned by
     * JsonUtils.decodeString.
     */
    public static final String CACHE_FILE_NAME = String.format(JsonUtils.decodeString(""),
            "SNAnalytics",
            "json");
    final DiskCache store;
    /**
     * Because this is a ConcurrentHashMap, it cannot hold null keys or null values.
     */
    final Map<String, Object> entries = new ConcurrentHashMap<>();
    /**
     * Every edit() call returns this same instance.
     */
    private final JsonSharedPreferencesEditor editor = new JsonSharedPreferencesEditor(this);

    /**
     * Constructor
     *
     * @param store the store holding the preferences file
     */
    public JsonSharedPreferences(DiskCache store) {
        this.store = store;
        // Loading runs before the object is usable, so a missing file leaves the map empty and
        // every getter returns its default.
        loadFromFile();
    }

    /**
     * Load the preferences from the file
     */
    private void loadFromFile() {
        try {
            File file = store.getFile(CACHE_FILE_NAME);
            if (file.exists()) {
                synchronized (entries) {
                    // The file is read as one string and parsed as a single JSON object. Only
                    // after parsing succeeds are its entries merged, so a JSONException is logged
                    // and leaves the map unchanged.
                    entries.putAll(JsonUtils.toMap(new JSONObject(DiskCache.readFileAsString(file))));
                }
            }
        } catch (JSONException e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    @Override
    public boolean contains(String s) {
        return entries.containsKey(s);
    }

    @Override
    public Editor edit() {
        return editor;
    }

    @Override
    public Map<String, ?> getAll() {
        // This is the live map, not a copy, so callers see later changes.
        return entries;
    }

    @Override
    public boolean getBoolean(String s, boolean b) {
        // The stored value is cast to the requested type, so a key saved with another type throws
        // ClassCastException instead of returning the default.
        return entries.containsKey(s) ? (Boolean) entries.get(s) : b;
    }

    @Override
    public float getFloat(String s, float f) {
        return entries.containsKey(s) ? (Float) entries.get(s) : f;
    }

    @Override
    public int getInt(String s, int i) {
        return entries.containsKey(s) ? (Integer) entries.get(s) : i;
    }

    @Override
    public long getLong(String s, long l) {
        return entries.containsKey(s) ? (Long) entries.get(s) : l;
    }

    @Override
    public String getString(String s, String s1) {
        return entries.containsKey(s) ? (String) entries.get(s) : s1;
    }

    @Override
    public Set<String> getStringSet(String s, Set<String> set) {
        return entries.containsKey(s) ? (Set<String>) entries.get(s) : set;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener OnSharedPreferenceChangeListener) {
        // do nothing
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener OnSharedPreferenceChangeListener) {
        // do nothing
    }
}
