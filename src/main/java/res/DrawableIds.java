/*
 * Copies drawable ids from R into public static int fields that are set when the class is first
 * initialized. The fields are not final, so each read fetches the stored value at run time.
 */
package res;

/**
 * Drawable ids, read from the generated R class.
 */
public final class DrawableIds {
    public static int badge_status = com.zennetec.mobilesky.R.drawable.badge_status;
    public static int chatButtonBackground = com.zennetec.mobilesky.R.drawable.chatButtonBackground;
    public static int modified_offline_overlay = com.zennetec.mobilesky.R.drawable.modified_offline_overlay;
    public static int offlineCardForeground = com.zennetec.mobilesky.R.drawable.offlineCardForeground;
    /**
     * offlineForeground and offline_foreground point at two separate R entries, so swapping one
     * for the other changes which drawable is shown.
     */
    public static int offlineForeground = com.zennetec.mobilesky.R.drawable.offlineForeground;
    public static int offline_foreground = com.zennetec.mobilesky.R.drawable.offline_foreground;
    public static int playIcon = com.zennetec.mobilesky.R.drawable.playIcon;
    public static int unavailableIcon = com.zennetec.mobilesky.R.drawable.unavailableIcon;
}
