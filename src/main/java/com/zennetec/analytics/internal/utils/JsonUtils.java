/*
 * Converts between org.json values and plain Java maps and lists, and serializes detection data
 * (touch gestures, pointers, action events, session duration, ANR snapshots) into JSONObjects.
 * Enums are stored as ordinals and booleans as 1 or 0, with keys taken from the decodeString
 * helpers of SetMultiMap and BroadcastBus. Rectangles go through rectToJson, whose null result
 * makes put drop that key. decodeString at the end is a character transform that StringUtils2 uses
 * for its string constants.
 */
package com.zennetec.analytics.internal.utils;

import android.graphics.Rect;

import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ExcludedTouchListener;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PointerInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchGesture;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureEvent;
import com.zennetec.analytics.internal.layers.detection.anr.AnrSnapshot;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionDurationBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * A null key list removes nothing, so this is a shallow copy: nested objects and arrays are
     * shared with the input, not duplicated.
     */
    static JSONObject copyJson(JSONObject json) throws JSONException {
        return withoutKeys(json, null);
    }

    /**
     * Null input gives null. Example: {"a":1,"b":2} without "b" gives a new {"a":1}, and the input
     * is left unchanged; repeated ignored keys collapse in the set.
     */
    public static JSONObject withoutKeys(JSONObject json, String... ignoredKeys) throws JSONException {
        if (json == null) {
            return null;
        }
        Set<String> ignoredKeysSet = new HashSet();
        if (ignoredKeys != null) {
            Collections.addAll(ignoredKeysSet, ignoredKeys);
        }
        JSONObject copy = new JSONObject();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String currentKey = keys.next();
            if (!ignoredKeysSet.contains(currentKey)) {
                copy.put(currentKey, json.get(currentKey));
            }
        }
        return copy;
    }

    /**
     * Mutates and returns dest, and source values overwrite equal keys. If either argument is
     * null, dest is returned untouched, which may itself be null.
     */
    public static JSONObject merge(JSONObject dest, JSONObject source) throws JSONException {
        if (!(dest == null || source == null)) {
            Iterator<String> it = source.keys();
            while (it.hasNext()) {
                String currentKey = it.next();
                dest.put(currentKey, source.get(currentKey));
            }
        }
        return dest;
    }

    /**
     * Output order follows the Iterable's iteration order, with one parser.toJson call per item.
     */
    public static <T> JSONArray mapToJsonArray(Iterable<T> list, JsonSerializer<T> parser) throws JSONException {
        JSONArray result = new JSONArray();
        for (T item : list) {
            result.put(parser.toJson(item));
        }
        return result;
    }

    public static JSONArray anrListToJson(List<AnrSnapshot> anrList) throws JSONException {
        JSONArray result = new JSONArray();
        for (AnrSnapshot anr : anrList) {
            result.put(anr.toJson());
        }
        return result;
    }

    public static JSONObject touchBroadcastToJson(TouchGestureEvent broadcast) throws JSONException {
        JSONObject result = new JSONObject();
        // The gesture type and completed flag are stored as numbers (ordinal and 1/0), and getId()
        // is written twice, once under each decoder's key.
        result.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), broadcast.getGestureType().ordinal());
        result.put(BroadcastBus.decodeString(""), broadcast.isCompleted() ? 1 : 0);
        result.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), broadcast.getId());
        result.put(BroadcastBus.decodeString(""), broadcast.getId());
        Collection<Short> vsyncs = broadcast.getPointerIds();
        // The pointer id array is written only when there are ids, so a missing key means none
        // rather than an empty array.
        if (vsyncs != null && !vsyncs.isEmpty()) {
            result.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), new JSONArray(vsyncs));
        }
        // A null bounds rect makes rectToJson return null, and org.json put with a null value
        // removes the key instead of storing null.
        result.put(BroadcastBus.decodeString(""), rectToJson(broadcast.getBounds()));
        return result;
    }

    /**
     * startTime comes from the caller, not the pointer, so one gesture's pointers can share a base
     * time.
     */
    public static JSONObject gestureEventToJson(PointerInfo event, long startTime) throws JSONException {
        JSONObject result = new JSONObject();
        result.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), event.getPointerId());
        result.put(BroadcastBus.decodeString(""), event.getSource().ordinal());
        result.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), event.getX());
        result.put(BroadcastBus.decodeString(""), event.getY());
        result.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), startTime);
        // The primary flag is written only when true, so readers must treat its absence as not
        // primary.
        if (event.isPrimary()) {
            result.put(BroadcastBus.decodeString(""), 1);
        }
        return result;
    }

    /**
     * Mirrors touchBroadcastToJson but for a gesture in progress: state ordinal, terminal flag as
     * 1/0, caller-supplied start and end times, optional short values, and bounds.
     */
    public static JSONObject gestureToJson(TouchGesture gesture, long startTime, long endTime) throws JSONException {
        JSONObject result = new JSONObject();
        result.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), gesture.getState().ordinal());
        result.put(BroadcastBus.decodeString(""), gesture.isTerminal() ? 1 : 0);
        result.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), startTime);
        result.put(BroadcastBus.decodeString(""), endTime);
        Collection<Short> vsyncs = gesture.getShortValues();
        if (vsyncs != null && !vsyncs.isEmpty()) {
            result.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), new JSONArray(vsyncs));
        }
        result.put(BroadcastBus.decodeString(""), rectToJson(gesture.getBounds()));
        return result;
    }

    /**
     * Null gives an empty list. Nested arrays and objects are converted recursively with toMap, so
     * the result holds only plain lists, maps and leaf values; T is an unchecked cast.
     */
    public static <T> List<T> toList(JSONArray arr) throws JSONException {
        if (arr == null) {
            return new ArrayList();
        }
        List<T> result = new ArrayList(arr.length());
        int i = 0;
        while (i < arr.length()) {
            Object item = arr.get(i);
            if (item instanceof JSONArray) {
                item = toList((JSONArray) item);
            } else if (item instanceof JSONObject) {
                item = toMap((JSONObject) item);
            }
            result.add((T) item);
            i++;
        }
        return result;
    }

    /**
     * json must be non-null because keys() is called on it directly. Together with toList, this
     * turns a whole JSON tree into nested HashMaps and ArrayLists.
     */
    public static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> result = new HashMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            result.put(key, value);
        }
        return result;
    }

    /**
     * Adds the objects as they are, without copying them.
     */
    static <T extends JSONObject> JSONArray toJsonArray(Iterable<T> list) {
        JSONArray result = new JSONArray();
        for (JSONObject json : list) {
            result.put(json);
        }
        return result;
    }

    /**
     * Each item serializes itself through toJson, and a JSONException from any item aborts the
     * whole array.
     */
    public static <T extends JsonSource> JSONArray toJsonArrayOfItems(Iterable<T> list) throws JSONException {
        JSONArray result = new JSONArray();
        for (JsonSource item : list) {
            result.put(item.toJson());
        }
        return result;
    }

    public static JSONObject detectionToJson(SessionDurationBroadcast detection) throws JSONException {
        JSONObject result = new JSONObject();
        result.put(BroadcastBus.decodeString(""), detection.getElapsedSinceStart());
        result.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), detection.getRemainingTime());
        return result;
    }

    /**
     * Non-tap events get four fields: type ordinal, an id that is the gesture id when a gesture is
     * attached or else the view id, adjusted time, and label.
     */
    public static JSONObject broadcastToJson(ActionEvent actionEvent) throws JSONException {
        JSONObject json = new JSONObject();
        ExcludedTouchListener type = actionEvent.getType();
        json.put(BroadcastBus.decodeString(""), type.ordinal());
        TouchGestureEvent touchGestureBroadcast = actionEvent.getGesture();
        json.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), touchGestureBroadcast == null ? actionEvent.getViewId() : touchGestureBroadcast.getId());
        json.put(BroadcastBus.decodeString(""), actionEvent.getAdjustedTime());
        json.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), actionEvent.getLabel());
        // Only taps carry view details: the view id and matched flag appear only for a non-blank
        // id, while bounds are added for every tap and dropped if null.
        if (type == ExcludedTouchListener.TAP) {
            String accessibilityId = actionEvent.getViewId();
            if (!StringUtils2.isEmpty(accessibilityId)) {
                json.put(BroadcastBus.decodeString(""), accessibilityId);
                boolean hasViewChanged = actionEvent.isMatched();
                json.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), hasViewChanged ? 1 : 0);
            }
            json.put(BroadcastBus.decodeString(""), rectToJson(actionEvent.getBounds()));
        }
        return json;
    }

    /**
     * Stores origin plus size rather than edges. Example: Rect(10, 20, 110, 70) becomes 10, 20,
     * width 100, height 50.
     */
    public static JSONObject rectToJson(Rect rect) throws JSONException {
        if (rect == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        result.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), rect.left);
        result.put(BroadcastBus.decodeString(""), rect.top);
        result.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), rect.right - rect.left);
        result.put(BroadcastBus.decodeString(""), rect.bottom - rect.top);
        return result;
    }

    public static JSONObject mapToJson(Map<String, Object> map) {
        return new JSONObject(map);
    }

    /**
     * obj must be a String. Walking from the last index down in pairs, the char at i is XORed with
     * 37 and the one before it with 28. For length 3, index 2 uses 37, index 1 uses 28 and index 0
     * uses 37; an empty string comes back empty.
     */
    public static String decodeString(Object obj) {
        char[] charArray = ((String) obj).toCharArray();
        for (int i = charArray.length - 1; i >= 0; ) {
            int i2 = i - 1;
            charArray[i] = (char) (charArray[i] ^ 37);
            if (i2 < 0) {
                break;
            }
            i -= 2;
            charArray[i2] = (char) (28 ^ charArray[i2]);
        }
        return new String(charArray);
    }

}
