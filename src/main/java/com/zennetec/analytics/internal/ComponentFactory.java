/*
 * Static factories that return detection objects through their interface types, plus a helper that
 * XORs each character of a string. newDetectionBase returns a new DefaultDetectionBase as a
 * DetectionContext, and wrapDetection builds a WindowTracker around the context it is given.
 */
package com.zennetec.analytics.internal;

import com.zennetec.analytics.internal.layers.detection.base.DefaultDetectionBase;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;
import com.zennetec.analytics.internal.layers.detection.base.DetectionContext;
import com.zennetec.analytics.internal.layers.detection.base.WindowTracker;

@SuppressWarnings("UsedProperty")
public final class ComponentFactory {

    @SuppressWarnings({"JavaDoc", "unused"})
    public static DetectionContext newDetectionBase() {
        return new DefaultDetectionBase();
    }

    @SuppressWarnings("unused")
    public static DetectionWrapper wrapDetection(DetectionContext detectionContext) {
        return new WindowTracker(detectionContext);
    }

    // Decodes from the end, alternating the XOR keys 0x12 and 0x1e.
    @SuppressWarnings("unused")
    public static String decodeString(Object obj) {
        // A non-String argument throws ClassCastException here, and a null argument fails on the
        // length call.
        String s = (String) obj;
        char[] ac = new char[s.length()];
        int i = s.length() - 1;
        // Each pass handles up to two characters and stops once the index drops below zero, so odd
        // lengths work: for length 3, indices 2 and 0 use the first key and index 1 uses the
        // second.
        do {
            if (i < 0)
                break;
            ac[i] = (char) (s.charAt(i) ^ 0x12);
            i--;
            if (i < 0)
                break;
            ac[i] = (char) (s.charAt(i) ^ 0x1e);
            i--;
        } while (true);
        return new String(ac);
    }

}
