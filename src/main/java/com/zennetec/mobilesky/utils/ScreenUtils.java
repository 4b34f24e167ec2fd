/*
 * Returns the screen height in pixels from the system-wide display metrics.
 */
package com.zennetec.mobilesky.utils;

import android.content.res.Resources;

public class ScreenUtils {
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
