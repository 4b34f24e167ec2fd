/*
 * Records a view's bounds at one moment and serializes them as a timestamp plus a left, top,
 * width, height array. The class also provides a static XOR decoder, which CrashRecord uses for
 * its keys.
 */
package com.zennetec.analytics.internal.layers.detection.display_config;

import android.graphics.Rect;

import com.zennetec.analytics.SNAnalyticsJavascriptInterface;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the configuration of the view state
 */
public final class DisplayConfigSnapshot {
    private Rect bounds;
    private long timestamp;

    public DisplayConfigSnapshot(Rect bounds, long timestamp) {
        this.timestamp = timestamp;
        setBounds(bounds);
    }

    /**
     * XORs characters from the end, alternating between two keys.
     */
    public static String decode(Object encoded)
    {
        // A non-String argument fails this cast with ClassCastException, and a null argument fails
        // at length().
        String str = (String) encoded;
        int length = str.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0)
        {
            char current = str.charAt(index);
            int previous = index - 1;
            // Characters are handled in pairs from the end: the later one of each pair is XORed
            // with 0x46 and the earlier with 0x29. For length 3, indexes 2 and 0 use 0x46 and
            // index 1 uses 0x29.
            chars[index] = (char) (current ^ 0x46);
            // With an odd length, the last pass has no earlier partner, so the loop stops here
            // instead of reading index -1.
            if (previous < 0) {
                break;
            }
            index -= 2;
            chars[previous] = (char) (str.charAt(previous) ^ 0x29);
        }
        return new String(chars);
    }

    public Rect getBounds()
    {
        return bounds;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject entry = new JSONObject();
        entry.put(SdkIdentity.unscramble(""), getTimestamp());
        JSONArray data = new JSONArray();
        // For example, Rect(10, 20, 110, 70) is written as [10, 20, 100, 50]. Bounds must be
        // non-null at this point.
        data.put(bounds.left);
        data.put(bounds.top);
        data.put(bounds.width());
        data.put(bounds.height());
        entry.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), data);
        return entry;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setBounds(Rect paramRect)
    {
        if (paramRect != null) {
            // Copies the Rect so that later edits by the caller leave the snapshot unchanged,
            // while null is kept as null.
            paramRect = new Rect(paramRect);
        } else {
            paramRect = null;
        }
        bounds = paramRect;
    }
}
