/*
 * Describes a settable set of user properties: string and number values by key, a whole map at
 * once, and the current values read back as a map.
 */
package com.zennetec.analytics.internal.layers.lifecycle.users;

import java.util.Map;

import org.json.JSONException;

public interface UserProperties {
    void setString(String key, String value) throws JSONException;

    void setProperties(Map<String, Object> properties) throws JSONException;

    void setNumber(String key, double value) throws JSONException;

    Map<String, Object> getProperties();
}
