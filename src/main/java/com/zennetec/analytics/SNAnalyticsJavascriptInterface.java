/*
 * Exposes methods marked @JavascriptInterface that forward a web page's calls to SNAnalytics
 * unchanged. Event attributes arrive as JSON text, and sendAddEvent parses them into a map before
 * dispatch. xorDecode is a separate string helper that no other method here calls.
 */
package com.zennetec.analytics;

import android.webkit.JavascriptInterface;

import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.JsonUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards JavaScript requests to the analytics SDK
 *
 */

public final class SNAnalyticsJavascriptInterface {

    @JavascriptInterface
    public static void addEvent(String event, String attributes, String category){
        sendAddEvent(event, attributes, category);
    }

    @JavascriptInterface
    public static void addEvent(String event) {
        SNAnalytics.addEvent(event);
    }

    /**
     * The category passed on is null, so this still reaches the three-argument
     * SNAnalytics.addEvent, not the two-argument one.
     */
    @JavascriptInterface
    public static void addEvent(String event, String attributes){
        sendAddEvent(event, attributes, null);
    }

    @JavascriptInterface
    public static void addScreenAction(String action) {
        SNAnalytics.addScreenAction(action);
    }

    @JavascriptInterface
    public static String generate3rdPartyId(String value, boolean isMandatory) {
        return SNAnalytics.generate3rdPartyId(value, isMandatory);
    }


    @JavascriptInterface
    public static void set3rdPartyId(String key, String value, boolean bundleInCrash) {
        SNAnalytics.set3rdPartyId(key, value, bundleInCrash);
    }

    @JavascriptInterface
    public static void setLocation(double latitude, double longitude, float horizontalAccuracy, float verticalAccuracy) {
        SNAnalytics.setLocation(latitude, longitude, horizontalAccuracy, verticalAccuracy);
    }

    @JavascriptInterface
    public static void setLocationDescription (String locationDescription) {
        SNAnalytics.setLocationDescription(locationDescription);
    }

    @JavascriptInterface
    public static void setUserId(String userId) {SNAnalytics.setUserId(userId);
    }

    @JavascriptInterface
    public static void startScreen(String screenName) {
        SNAnalytics.startScreen(screenName);
    }

    /**
     * A null payload is turned into a JSONException, so a missing payload and malformed JSON both
     * end in the same log line and the event is dropped. For example, {"a":1} becomes a map of a
     * to 1, while [1] fails because it is not an object.
     */
    private static void sendAddEvent(String event, String attrsJson, String category){
        try {
            if (attrsJson == null) throw new JSONException("No event attributes");
            JSONObject jObject = new JSONObject(attrsJson);
            Map<String, Object> attrs = JsonUtils.toMap(jObject);

            SNAnalytics.addEvent(event, attrs, category);
        }
        catch (JSONException e){
            AppLogger.logAlways(3, "Cannot deserialize event's json parameters");
        }
    }

    /**
     * The cast throws ClassCastException for a non-string and NullPointerException for null. The
     * loop walks backward in pairs: the last character is XORed with 0x30 and the one before it
     * with 0x7B, so the mask depends on distance from the end. For length 3, indices 2 and 0 use
     * 0x30 and index 1 uses 0x7B.
     */
    public static String xorDecode(Object inputString) {
        String decodedString = (String) inputString;
        char[] decodedCharArray = new char[decodedString.length()];
        for (int i = decodedString.length() - 1; i >= 0; i--) {
            decodedCharArray[i] = (char)(decodedString.charAt(i) ^ (char)0x30);
            // Stops once index 0 has been handled, which happens on odd lengths.
            if (i - 1 < 0) { break; }
            decodedCharArray[i - 1] = (char)(decodedString.charAt(i - 1) ^ (char)0x7B);
            i--;
        }
        return new String(decodedCharArray);
    }
}
