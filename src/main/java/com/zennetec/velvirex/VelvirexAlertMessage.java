/*
 * Reads an alert's text and kind from a JSON object with fallbacks. parse copies string-valued
 * "message" and "type" fields; a missing object or a type other than "info" or "error" leaves the
 * field null, and the getters then return an empty message and INFO.
 */
package com.zennetec.velvirex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.google.gson.annotations.SerializedName;

public class VelvirexAlertMessage {

    public enum Type {
        /**
         * These names only matter when Gson converts this enum itself; parse matches the same
         * strings by hand.
         */
        @SerializedName("info")
        INFO,
        @SerializedName("error")
        ERROR
    }

    private String message;
    private Type type;

    public static VelvirexAlertMessage parse(JsonObject alertMessage) {

        VelvirexAlertMessage velvirexAlertMessage = new VelvirexAlertMessage();

        // A null object gives an alert whose getters return "" and INFO.
        if (alertMessage == null) {
            return velvirexAlertMessage;
        }

        velvirexAlertMessage.message = getString("message", alertMessage);

        String typeString = getString("type", alertMessage);
        if (typeString != null) {
            if (typeString.equals("info")) {
                velvirexAlertMessage.type = Type.INFO;
            } else if (typeString.equals("error")) {
                velvirexAlertMessage.type = Type.ERROR;
            }
        }

        return velvirexAlertMessage;
    }

    private static String getString(String key, JsonObject jsObject) {
        String value = null;

        JsonElement jsElem = jsObject.get(key);
        // Only a JSON string counts: {"type": 1} or {"type": true} gives null, which
        // getMessageType turns into INFO.
        if (jsElem != null && jsElem.isJsonPrimitive()) {
            JsonPrimitive jsPrim = jsElem.getAsJsonPrimitive();
            if (jsPrim.isString()) {
                value = jsPrim.getAsString();
            }
        }
        return value;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public Type getMessageType() {
        return type == null ? Type.INFO : type;
    }

}
