// Stand-in for the indoor-positioning SDK's point of interest (com.alrirex): a named point on a floor with a JSON payload.
package com.alrirex.android.sdk;

import com.alrirex.android.sdk.resources.IALatLng;

import org.json.JSONObject;

public class IAPOI {
    private final String id;
    private final int floor;
    private final IALatLng latLng;
    private final String name;
    private final JSONObject payload;

    public IAPOI(String id, int floor, IALatLng latLng, String name, JSONObject payload) {
        this.id = id;
        this.floor = floor;
        this.latLng = latLng;
        this.name = name;
        this.payload = payload;
    }

    public String getId() { return id; }
    public int getFloor() { return floor; }
    public IALatLng getLatLng() { return latLng; }
    public String getName() { return name; }
    public JSONObject getPayload() { return payload; }
}
