package app.docs;

import android.content.Context;

import display.ScreenSizer;

import app.upload2.ViewUtils;

/**
 * Converts image sizes from dp to px and may enlarge them to fill part of the screen height.
 */
public class ImageSizeCalculator {

    private final ScreenSizer sizer;

    public ImageSizeCalculator(final ScreenSizer sizer) {
        this.sizer = sizer;
    }

    /**
     * Grows the given size to the screen height divided by the given factor, less the status bar height,
     * when the screen height is more than the factor times the size.
     * @param size The desired image size in pixels.
     * @param context The current context.
     * @param screenSizeFactor The screen height factor; values below 1 leave the size unchanged.
     * @return The adjusted size in pixels, never smaller than the given size.
     */
    private int clampSize(final int size, final Context context, final int screenSizeFactor) {
        // A factor of 0 or below returns early, which also keeps the division below from dividing
        // by zero.
        if (screenSizeFactor < 1) {
            return size;
        }

        final int statusBarHeight = sizer.getStatusBarHeight(context);
        final int screenHeight = sizer.getScreenHeight(context);
        final int maxScreenHeight = screenHeight / screenSizeFactor;

        // Uses integer division, and a size of 0 throws ArithmeticException here. Example: size
        // 300, screen 2000, factor 2, status bar 60. Since 2000/300 = 6, which is more than 2, the
        // result is max(300, 1000 - 60) = 940.
        if (screenHeight / size > screenSizeFactor) {
            return Math.max(size, maxScreenHeight - statusBarHeight);
        }
        return size;
    }

    /**
     * Gets the number of pixels for the given number of dp.
     */
    int dpToPx(Context context, int numberDp) {
        return ViewUtils.dpToPx(context, numberDp);
    }

    /**
     * Converts a number of dp to px and adjusts it to the screen height by the given factor (see clampSize).
     * @param context The current context.
     * @param imageSizeDp The desired image size in dp.
     * @param screenSizeFactor The screen height factor.
     * @return The adjusted size in px.
     */
    int computeSize(final Context context, final int imageSizeDp, final int screenSizeFactor) {
        // Converts to px first, so both the comparison and the clamping work in pixels.
        return clampSize(ViewUtils.dpToPx(context, imageSizeDp), context, screenSizeFactor);
    }
}
