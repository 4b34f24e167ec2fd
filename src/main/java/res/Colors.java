package res;

/**
 * Colour resource ids of the map template screen, read from the generated R class.
 */
public final class Colors {
    public static int sheetScrim = com.zennetec.mobilesky.R.color.sheetScrim;
}
