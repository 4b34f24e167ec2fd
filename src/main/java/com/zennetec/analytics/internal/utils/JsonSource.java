package com.zennetec.analytics.internal.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An object that can be represented as JSON
 */
public interface JsonSource {
    /**
     * Returning the json data for this source object
     * @return A json object
     * @throws JSONException Failed to convert this object to json
     */
    JSONObject toJson() throws JSONException;
}
