/*
 * Creates a context themed by a style attribute, optionally with a theme overlay on top.
 * createThemedContext reads the themeStyle attribute from the view attributes or the default
 * style. If that style is zero, or the context is already a wrapper with the same theme, it
 * returns the given context unchanged. Otherwise it wraps the context in a ContextThemeWrapper and
 * applies any overlay, taking android:theme first and themeOverlay second.
 */
package app.theme3;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resources.Attrs;

public class ContextThemes {
    /**
     * Array positions matter: index 0 is android:theme and index 1 is themeOverlay, matching the
     * getResourceId indexes in readThemeOverlayId.
     */
    private static final int[] THEME_ATTRS = {android.R.attr.theme, Attrs.themeOverlay};
    private static final int[] STYLE_ATTRS = {Attrs.themeStyle};

    private static int readThemeOverlayId(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int idFromTheme = ta.getResourceId(0, 0);
        int idFromThemeOverlay = ta.getResourceId(1, 0);
        ta.recycle();

        // android:theme wins whenever it is set. For example, theme 0 with overlay X gives X,
        // theme T with overlay X gives T, and 0 with 0 gives 0, meaning no overlay.
        return idFromTheme == 0 ? idFromThemeOverlay : idFromTheme;
    }

    private static int readStyleResId(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Besides the explicit attributes, this also falls back to defStyleAttr and defStyleRes,
        // so a style set only in the default style still counts.
        TypedArray ta = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int styleResId = ta.getResourceId(0, 0);
        ta.recycle();

        return styleResId;
    }

    public static Context createThemedContext(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int style = readStyleResId(context, attrs, defStyleAttr, defStyleRes);
        boolean themeAlreadyApplied = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == style;

        // Returning the original context avoids wrapping twice when the same style is already the
        // wrapper's theme.
        if (style == 0 || themeAlreadyApplied) {
            return context;
        }

        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, style);
        // The overlay is read from the original context and attributes, not from the new wrapper.
        int overlayId = readThemeOverlayId(context, attrs);
        if (overlayId != 0) {
            Resources.Theme theme = themedContext.getTheme();
            // force is true, so overlay values replace attributes the base style already set on
            // the new theme.
            theme.applyStyle(overlayId, true);
        }

        return themedContext;
    }
}
