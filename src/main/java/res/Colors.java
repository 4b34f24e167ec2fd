package res;

/**
 * Colour resource ids of the map template screen, read from the generated R class.
 */
public final class Colors {
    public static int sheetScrim = com.zennetec.mobilesky.R.color.sheetScrim;
    public static int card_offline_background = com.zennetec.mobilesky.R.color.card_offline_background;
}
