package res;

/**
 * Dimension ids, read from the generated R class.
 */
public final class DimenIds {
    public static int badge_image_inPadding = com.zennetec.mobilesky.R.dimen.badge_image_inPadding;
    public static int badge_padding = com.zennetec.mobilesky.R.dimen.badge_padding;
}
