package com.zennetec.velvirex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A message that the page posts through the bridge: the action, its options and the page callback
 * that receives the results. Read from the posted JSON with Gson; the action is set by the bridge.
 */
public class VelvirexMessage {

    private String action;
    private JsonObject options;
    private String callbackName;
    private JsonElement callbackContext;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public JsonObject getOptions() {
        return options;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public JsonElement getCallbackContext() {
        return callbackContext;
    }

    @Override
    public String toString() {
        return "VelvirexMessage{action=" + action + ", options=" + options + ", callbackName=" + callbackName + "}";
    }
}
