/*
 * Formats epoch-millisecond timestamps as text with one shared SimpleDateFormat. Its pattern comes
 * from decodeString, and it uses the default locale and time zone.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PinchRotateRecognizer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimestampFormatter {
    private static final DateFormat FORMATTER =
            new SimpleDateFormat(
                    PinchRotateRecognizer.decodeString(""));

    public static String formatTimestamp(long timestamp) {
        return FORMATTER.format(new Date(timestamp));
    }
}
