/*
 * Holds a position and its horizontal and vertical accuracy, all set once by the constructor.
 * toJson turns them into a four-entry JSON object for JsonSource consumers.
 */
package com.zennetec.analytics;

import com.zennetec.analytics.internal.ComponentFactory;
import com.zennetec.analytics.internal.utils.JsonSource;
import com.zennetec.analytics.internal.utils.SetMultiMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds lat/long data and serializes it to JSON
 *
 */
public final class LocationData implements JsonSource {

    private double latitude;
    private double longitude;
    private float horizontalAccuracy;
    private float verticalAccuracy;


    public LocationData(double latitude, double longitude, float horizontalAccuracy, float verticalAccuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.horizontalAccuracy = horizontalAccuracy;
        this.verticalAccuracy = verticalAccuracy;
    }

    /**
     * The key names come from decodeString calls on two helper classes. org.json rejects NaN or
     * infinite numbers, and the float accuracies are widened to double, so any such value makes
     * this throw JSONException.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject locationJson = new JSONObject();
        locationJson.put(ComponentFactory.decodeString(""), latitude);
        locationJson.put(SetMultiMap.decodeString(""), longitude);
        locationJson.put(ComponentFactory.decodeString(""), horizontalAccuracy);
        locationJson.put(SetMultiMap.decodeString(""), verticalAccuracy);
        return locationJson;
    }
}
