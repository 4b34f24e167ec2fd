package resources;

/**
 * Resource ids of several kinds, read from the generated R class.
 */
public final class ResourceIds {
    public static int fragment_notification_preferences = com.zennetec.mobilesky.R.layout.fragment_notification_preferences;
    public static int notification_preference_item = com.zennetec.mobilesky.R.layout.notification_preference_item;
}
