/*
 * Exposes drawable resource ids as static int fields, each read by name from the app's generated
 * R.drawable class when this class initialises.
 */
package R2;

/**
 * Drawable ids, read from the generated R class.
 */
public final class ResourceIdsExtra {
    public static int ic_action_email = com.zennetec.mobilesky.R.drawable.ic_action_email;
    public static int ic_action_link = com.zennetec.mobilesky.R.drawable.ic_action_link;
    public static int ic_action_location = com.zennetec.mobilesky.R.drawable.ic_action_location;
    public static int ic_action_phone = com.zennetec.mobilesky.R.drawable.ic_action_phone;
    public static int ic_action_redirection = com.zennetec.mobilesky.R.drawable.ic_action_redirection;
    /**
     * Each field names its R.drawable field directly, so removing or renaming a drawable stops
     * this class compiling rather than failing at run time.
     */
    public static int leftSelectedBackground = com.zennetec.mobilesky.R.drawable.leftSelectedBackground;
    public static int offline_cell_background = com.zennetec.mobilesky.R.drawable.offline_cell_background;
    public static int rightSelectedBackground = com.zennetec.mobilesky.R.drawable.rightSelectedBackground;
}
