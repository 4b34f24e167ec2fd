/*
 * Groups public static int fields: ten lettered ones hold literal values, and the rest copy
 * dimension ids of the same names from the app's generated R.dimen class when this class is
 * initialised.
 */
package app.core2;

public final class DimenIds {
    /**
     * Not final, so these are not compile-time constants and can be reassigned at runtime.
     */
    public static int dimenA = 2131165488;
    public static int dimenB = 2131165489;
    public static int dimenC = 2131166567;
    public static int dimenD = 2131166570;
    public static int dimenE = 2131166571;
    public static int dimenF = 2131166572;
    public static int dimenG = 2131166575;
    public static int dimenH = 2131166579;
    public static int dimenI = 2131166584;
    public static int dimenJ = 2131166590;
    /**
     * Holds the R.dimen id only, not a size; reading the actual pixel value still goes through the
     * app's Resources.
     */
    public static int bodyTextSize = com.zennetec.mobilesky.R.dimen.bodyTextSize;
    public static int caption1TextSize = com.zennetec.mobilesky.R.dimen.caption1TextSize;
    public static int caption2TextSize = com.zennetec.mobilesky.R.dimen.caption2TextSize;
    public static int highlightedValueTextSize = com.zennetec.mobilesky.R.dimen.highlightedValueTextSize;
    public static int largeTitleTextSize = com.zennetec.mobilesky.R.dimen.largeTitleTextSize;
    public static int ratingIconPadding = com.zennetec.mobilesky.R.dimen.ratingIconPadding;
    public static int ratingIconSize = com.zennetec.mobilesky.R.dimen.ratingIconSize;
    public static int subheadTextSize = com.zennetec.mobilesky.R.dimen.subheadTextSize;
    public static int title1TextSize = com.zennetec.mobilesky.R.dimen.title1TextSize;
    public static int title2TextSize = com.zennetec.mobilesky.R.dimen.title2TextSize;
}
