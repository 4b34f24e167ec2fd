package state;

/**
 * Colour ids, read from the generated R class.
 */
public final class ColorIds {
    public static int app_green = com.zennetec.mobilesky.R.color.app_green;
}
