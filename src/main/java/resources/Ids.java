package resources;

/**
 * String ids, read from the generated R class.
 */
public final class Ids {
    public static int selectedIndicator = com.zennetec.mobilesky.R.string.selectedIndicator;
}
