/*
 * Groups public static int fields: nine lettered ones hold literal values, and the named ones copy
 * drawable ids of the same names from the app's generated R.drawable class when this class is
 * initialised.
 */
package app.core2;

public final class DrawableIds {
    /**
     * The fields are non-final, so each is read at runtime rather than inlined, and a reassignment
     * anywhere changes what every later reader sees.
     */
    public static int drawableA = 2131230956;
    public static int drawableB = 2131231085;
    public static int drawableC = 2131231223;
    public static int drawableD = 2131231238;
    public static int drawableE = 2131231249;
    public static int drawableF = 2131231297;
    public static int drawableG = 2131231322;
    public static int drawableH = 2131231372;
    public static int drawableI = 2131231541;
    /**
     * An id only; turning it into a Drawable still needs the app's Resources or a Context.
     */
    public static int ic_pin_check = com.zennetec.mobilesky.R.drawable.ic_pin_check;
    public static int iconShapeBackground = com.zennetec.mobilesky.R.drawable.iconShapeBackground;
    public static int nassLlmModeIcon = com.zennetec.mobilesky.R.drawable.nassLlmModeIcon;
    public static int notification_dialog_icon = com.zennetec.mobilesky.R.drawable.notification_dialog_icon;
    public static int permissionIcon = com.zennetec.mobilesky.R.drawable.permissionIcon;
    public static int placeholderIcon = com.zennetec.mobilesky.R.drawable.placeholderIcon;
    public static int startLoggingIcon = com.zennetec.mobilesky.R.drawable.startLoggingIcon;
    public static int stopLoggingIcon = com.zennetec.mobilesky.R.drawable.stopLoggingIcon;
    public static int toolbarIcon = com.zennetec.mobilesky.R.drawable.toolbarIcon;
    public static int unavailableIcon = com.zennetec.mobilesky.R.drawable.unavailableIcon;
    public static int videoNoPreview = com.zennetec.mobilesky.R.drawable.videoNoPreview;
    public static int videoOffline = com.zennetec.mobilesky.R.drawable.videoOffline;
    public static int videoUnavailable = com.zennetec.mobilesky.R.drawable.videoUnavailable;
}
