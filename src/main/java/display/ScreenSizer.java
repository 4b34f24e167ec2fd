package display;

import android.annotation.SuppressLint;
import android.content.Context;

import javax.inject.Inject;

/**
 * Reads the screen height and the system status bar height, both in pixels.
 */
public class ScreenSizer {

    @Inject
    public ScreenSizer() {
    }

    public int getScreenHeight(final Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The height of the system status bar, or 0 when the platform does not define one.
     */
    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public int getStatusBarHeight(final Context context) {
        final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
