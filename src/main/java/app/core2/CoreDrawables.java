package app.core2;

/**
 * Drawable ids of the core views, read from the generated R class.
 */
public final class CoreDrawables {
    public static int chevronHighlighted = com.zennetec.mobilesky.R.drawable.chevron_highlighted;
}
