package com.zennetec.analytics.internal.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializes objects to JSON.
 */
public interface JsonSerializer<T> {

    /**
     * Serializes an object to a JSON object.
     * @param object The object to serialize.
     * @return The JSON.
     */
    JSONObject toJson(T object) throws JSONException;
}
