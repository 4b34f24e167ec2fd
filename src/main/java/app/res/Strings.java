/*
 * Holds six string resource ids as public static non-final int fields copied from R.string on
 * class initialization; Context.getString turns each into localized text.
 */
package app.res;

/**
 * String ids, read from the generated R class.
 */
public final class Strings {
    public static int card_image_badge_description = com.zennetec.mobilesky.R.string.card_image_badge_description;
    public static int card_image_main_description = com.zennetec.mobilesky.R.string.card_image_main_description;
    public static int deepRefreshMessage = com.zennetec.mobilesky.R.string.deepRefreshMessage;
    public static int order = com.zennetec.mobilesky.R.string.order;
    public static int severity = com.zennetec.mobilesky.R.string.severity;
    public static int steady = com.zennetec.mobilesky.R.string.steady;
}
