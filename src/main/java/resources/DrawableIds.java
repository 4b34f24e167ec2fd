package resources;

/**
 * Drawable ids, read from the generated R class.
 */
public final class DrawableIds {
    public static int dateIcon = com.zennetec.mobilesky.R.drawable.dateIcon;
    public static int inputIcon = com.zennetec.mobilesky.R.drawable.inputIcon;
}
