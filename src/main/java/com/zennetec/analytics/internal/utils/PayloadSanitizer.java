/*
 * Checks metadata values and converts them into forms JSON can carry. sanitizeMap walks each entry
 * and drops empty keys and unsupported values with a log. It turns plain collections into
 * JSONArray instances holding only string or null elements and converts other values through
 * toJsonValue. An empty result becomes null. hasRequiredPermissions separately checks two
 * permissions on the application context.
 */
package com.zennetec.analytics.internal.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.net.URL;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PayloadSanitizer {

    /**
     * Null counts as supported. Collections and JSONArray values depend only on arraysSupported,
     * and Double or Float must be finite. Any other value's class must be exactly Integer, String,
     * Date, URL or Boolean, so a Long or a subclass of Date is rejected.
     */
    public static boolean isSupportedValue(Object value, boolean arraysSupported) {
        if (value == null) {
            return true;
        }
        if (isCollection(value)) {
            return arraysSupported;
        }

        if (value.getClass().equals(Double.class)) {
            Double d = (Double) value;
            return !d.isNaN() && !d.isInfinite();
        }
        if (value.getClass().equals(Float.class)) {
            Float f = (Float) value;
            return !f.isNaN() && !f.isInfinite();
        }

        return value.getClass().equals(Integer.class)
                || value.getClass().equals(String.class)
                || value.getClass().equals(Date.class)
                || value.getClass().equals(URL.class)
                || value.getClass().equals(Boolean.class);
    }

    /**
     * Null becomes JSONObject.NULL, a URL its string form, a Date a formatted string, and a
     * Boolean the text true or false. Anything else passes through unchanged.
     */
    public static Object toJsonValue(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value.getClass().equals(URL.class)) {
            return value.toString();
        }
        if (value.getClass().equals(Date.class)) {
            return StringUtils2.formatDate((Date) value);
        }
        if (value.getClass().equals(Boolean.class)) {
            return value.toString().toLowerCase(Locale.US);
        }
        return value;
    }

    public static Map<String, Object> sanitizeMap(
            Map<String, Object> metadata, boolean arraysSupported, boolean nullAllowed) {
        // Null or empty input gives null, not an empty map.
        if (metadata == null || metadata.isEmpty()) {
            return null;
        }
        Map<String, Object> result = new HashMap<String, Object>();
        for (Map.Entry<String, Object> entry : metadata.entrySet()) {

            Object next = entry.getValue();

            if (StringUtils2.isEmpty(entry.getKey())) {
                AppLogger.logAtLevel(
                        3,
                        CollectionUtils2.decodeString(
                                ""));
                continue;
            }

            // When nulls are not allowed, a null value becomes an empty String, which
            // isSupportedValue then accepts.
            if (!nullAllowed) {
                next = next == null ? "" : next;
            }

            if (!isSupportedValue(next, arraysSupported)) {
                AppLogger.logFormatted(
                        3, CollectionUtils.decodeString(""), entry.getKey());
                continue;
            }

            if (isCollection(next)) {
                // Only string or null elements are kept in collection values.
                JSONArray val;
                // An existing JSONArray is kept as it is, without filtering its elements; other
                // collections are copied element by element.
                if (JSONArray.class.isAssignableFrom(next.getClass())) {
                    val = (JSONArray) next;
                } else {
                    val = new JSONArray();
                    for (Object v : (Collection) next) {
                        // Elements of any other type are logged and left out, so a list of 'a', 3
                        // and null becomes a JSONArray of 'a' and JSONObject.NULL.
                        if (v == null || v.getClass().equals(String.class)) {
                            val.put(toJsonValue(v));
                        } else {
                            AppLogger.logFormatted(
                                    3,
                                    CollectionUtils2.decodeString(""),
                                    v.getClass().getName(),
                                    entry.getKey());
                        }
                    }
                }
                result.put(entry.getKey(), val);
            } else {
                result.put(entry.getKey(), toJsonValue(next));
            }
        }
        // Gives null when every entry was dropped, for example a map whose only key is empty.
        return result.isEmpty() ? null : result;
    }

    private static boolean isCollection(Object obj) {
        if (obj == null) {
            return false;
        }
        return Collection.class.isAssignableFrom(obj.getClass())
                || JSONArray.class.isAssignableFrom(obj.getClass());
    }

    /**
     * Both permission checks must pass. The first one that fails is logged and makes the method
     * return false. getApplication throws if no context has been set yet.
     */
    public static boolean hasRequiredPermissions() {
        Context ctx = AppContextHolder.getApplication();
        if (ctx.checkCallingOrSelfPermission(CollectionUtils.decodeString(""))
                != PackageManager.PERMISSION_GRANTED) {
            AppLogger.logAtLevel(
                    3,
                    CollectionUtils2.decodeString(""));
            return false;
        }
        if (ctx.checkCallingOrSelfPermission(CollectionUtils.decodeString(""))
                != PackageManager.PERMISSION_GRANTED) {
            AppLogger.logAtLevel(
                    3,
                    CollectionUtils2.decodeString(""));
            return false;
        }
        return true;
    }
}
