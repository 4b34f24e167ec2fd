/*
 * Copies string resource ids from the app's R class into static fields, so code can refer to them
 * through core.StringIds. The fields are not final; each holds the value read when the class
 * loaded.
 */
package core;

/**
 * String ids, read from the generated R class.
 */
public final class StringIds {
    public static int browse_cache_status_tile_description = com.zennetec.mobilesky.R.string.browse_cache_status_tile_description;
    public static int browse_cache_status_tile_unavailable = com.zennetec.mobilesky.R.string.browse_cache_status_tile_unavailable;
    public static int conversation_impersonation_banner_template = com.zennetec.mobilesky.R.string.conversation_impersonation_banner_template;
    public static int offline_banner_title = com.zennetec.mobilesky.R.string.offline_banner_title;
    public static int retry = com.zennetec.mobilesky.R.string.retry;
    public static int test_switch_delete = com.zennetec.mobilesky.R.string.test_switch_delete;
}
