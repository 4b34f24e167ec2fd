package app.res;

/**
 * String ids of the app's own notifications, read from the generated R class.
 */
public final class AppStrings {
    public static int geolocation_tracking_notification = com.zennetec.mobilesky.R.string.geolocation_tracking_notification;
    public static int deep_link_error = com.zennetec.mobilesky.R.string.deep_link_error_message;
}
