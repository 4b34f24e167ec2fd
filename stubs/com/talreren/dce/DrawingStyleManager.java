// Stand-in for the capture SDK's DrawingStyleManager: the predefined drawing styles by id.
package com.talreren.dce;

import android.graphics.Color;
import android.util.SparseArray;

public final class DrawingStyleManager {
    /** Blue outline with a light blue fill: items in their normal state. */
    public static final int STYLE_BLUE_STROKE = 1;
    /** Green outline with a light green fill: selected items. */
    public static final int STYLE_GREEN_STROKE = 2;
    /** White text on a translucent black box: text items. */
    public static final int STYLE_TEXT = 3;

    private static final SparseArray<DrawingStyle> STYLES = new SparseArray<>();

    static {
        STYLES.put(STYLE_BLUE_STROKE, new DrawingStyle(Color.rgb(0, 122, 255), Color.argb(64, 0, 122, 255), Color.WHITE, 4f, 36f));
        STYLES.put(STYLE_GREEN_STROKE, new DrawingStyle(Color.rgb(52, 199, 89), Color.argb(64, 52, 199, 89), Color.WHITE, 4f, 36f));
        STYLES.put(STYLE_TEXT, new DrawingStyle(Color.TRANSPARENT, Color.argb(128, 0, 0, 0), Color.WHITE, 0f, 36f));
    }

    private DrawingStyleManager() {
    }

    /** The style with the given id, or null when there is none. */
    public static DrawingStyle getDrawingStyle(int styleId) {
        return STYLES.get(styleId);
    }
}
