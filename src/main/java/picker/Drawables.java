package picker;

/**
 * Drawable ids, read from the generated R class.
 */
public final class Drawables {
    public static int arrow_left = com.zennetec.mobilesky.R.drawable.arrow_left;
    public static int arrow_right = com.zennetec.mobilesky.R.drawable.arrow_right;
}
