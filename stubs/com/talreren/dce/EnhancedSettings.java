// Stand-in for the capture SDK's EnhancedSettings: the camera enhancer's focus, auto-zoom and sensor settings, read from and written to JSON.
package com.talreren.dce;

import org.json.JSONException;
import org.json.JSONObject;

class EnhancedSettings {
    static class PeriodicalFocus {
        int interval = 3000;
    }

    static class EnhancedFocus {
        PeriodicalFocus periodicalFocus = new PeriodicalFocus();
        int minFocusRestTime = 500;
    }

    static class AutoZoom {
        float minAutoZoomFactor = 1.0f;
        float maxAutoZoomFactor = 6.0f;
    }

    static class SensorControl {
        int sensorControlSensitivity = 3;
    }

    EnhancedFocus enhancedFocus = new EnhancedFocus();
    AutoZoom autoZoom = new AutoZoom();
    SensorControl sensorControl = new SensorControl();

    static EnhancedSettings getDefault() {
        return new EnhancedSettings();
    }

    /** Reads the settings present in the JSON; absent values keep their defaults. */
    static EnhancedSettings fromJson(String json) throws CameraEnhancerException {
        EnhancedSettings settings = new EnhancedSettings();
        try {
            JSONObject root = new JSONObject(json);
            JSONObject focus = root.optJSONObject("EnhancedFocus");
            if (focus != null) {
                JSONObject periodical = focus.optJSONObject("PeriodicalFocus");
                if (periodical != null) {
                    settings.enhancedFocus.periodicalFocus.interval = periodical.optInt("Interval", settings.enhancedFocus.periodicalFocus.interval);
                }
                settings.enhancedFocus.minFocusRestTime = focus.optInt("MinFocusRestTime", settings.enhancedFocus.minFocusRestTime);
            }
            JSONObject zoom = root.optJSONObject("AutoZoom");
            if (zoom != null) {
                settings.autoZoom.minAutoZoomFactor = (float) zoom.optDouble("MinAutoZoomFactor", settings.autoZoom.minAutoZoomFactor);
                settings.autoZoom.maxAutoZoomFactor = (float) zoom.optDouble("MaxAutoZoomFactor", settings.autoZoom.maxAutoZoomFactor);
            }
            JSONObject sensor = root.optJSONObject("SensorControl");
            if (sensor != null) {
                settings.sensorControl.sensorControlSensitivity = sensor.optInt("SensorControlSensitivity", settings.sensorControl.sensorControlSensitivity);
            }
        } catch (JSONException e) {
            throw new CameraEnhancerException(-10030, "Failed to parse the JSON data.");
        }
        return settings;
    }

    /** Takes over every value of the other settings. */
    void mergeNew(EnhancedSettings other) {
        if (other == null) {
            return;
        }
        enhancedFocus.periodicalFocus.interval = other.enhancedFocus.periodicalFocus.interval;
        enhancedFocus.minFocusRestTime = other.enhancedFocus.minFocusRestTime;
        autoZoom.minAutoZoomFactor = other.autoZoom.minAutoZoomFactor;
        autoZoom.maxAutoZoomFactor = other.autoZoom.maxAutoZoomFactor;
        sensorControl.sensorControlSensitivity = other.sensorControl.sensorControlSensitivity;
    }

    String toJsonString() {
        try {
            JSONObject root = new JSONObject();
            root.put("EnhancedFocus", new JSONObject()
                .put("PeriodicalFocus", new JSONObject().put("Interval", enhancedFocus.periodicalFocus.interval))
                .put("MinFocusRestTime", enhancedFocus.minFocusRestTime));
            root.put("AutoZoom", new JSONObject()
                .put("MinAutoZoomFactor", autoZoom.minAutoZoomFactor)
                .put("MaxAutoZoomFactor", autoZoom.maxAutoZoomFactor));
            root.put("SensorControl", new JSONObject()
                .put("SensorControlSensitivity", sensorControl.sensorControlSensitivity));
            return root.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
