/*
 * Holds a key, a single value and a list of string values copied from a JSON array.
 */
package com.zennetec.analytics.internal.layers.network;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class KeyValues {
    private String key;
    private String value;
    private List<String> values;

    public KeyValues(String key, String value, JSONArray array) {
        this.key = key;
        this.value = value;
        this.values = new ArrayList<>();
        // A null or empty array leaves values as an empty list, never null. Each element is read
        // with optString, so [1, "a"] gives ["1", "a"].
        if(array != null && array.length() > 0) {
            for(int index = 0; index < array.length(); ++index) {
                this.values.add(array.optString(index));
            }
        }

    }

    public String getValue() {
        return this.value;
    }

    public List<String> getValues() {
        return this.values;
    }

    public String getKey() {
        return this.key;
    }
}
