/*
 * Copies five string ids from R into static fields assigned when the class is initialized. They
 * cover content descriptions, the notification channel name and instance labels.
 */
package resources;

/**
 * String ids, read from the generated R class.
 */
public final class StringIds {
    public static int content_description_format = com.zennetec.mobilesky.R.string.content_description_format;
    public static int content_description_suffix = com.zennetec.mobilesky.R.string.content_description_suffix;
    public static int notification_channel_name = com.zennetec.mobilesky.R.string.notification_channel_name;
    /**
     * The plain and _enabled instance labels are separate strings.
     */
    public static int settings_instance_label = com.zennetec.mobilesky.R.string.settings_instance_label;
    public static int settings_instance_label_enabled = com.zennetec.mobilesky.R.string.settings_instance_label_enabled;
}
