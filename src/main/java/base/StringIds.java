/*
 * Holds four string resource ids in public static non-final int fields, each set from the matching
 * R.string entry when the class first loads.
 */
package base;

/**
 * String ids, read from the generated R class.
 */
public final class StringIds {
    public static int double_tap_to_open = com.zennetec.mobilesky.R.string.double_tap_to_open;
    public static int item_count_message = com.zennetec.mobilesky.R.string.item_count_message;
    public static int item_count_of_message = com.zennetec.mobilesky.R.string.item_count_of_message;
    public static int item_role_description = com.zennetec.mobilesky.R.string.item_role_description;
}
