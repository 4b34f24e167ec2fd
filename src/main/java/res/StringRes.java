/*
 * Copies six string ids from R for preview and error messages into static fields set when the
 * class is initialized. The fields are not final, so each read takes the stored value.
 */
package res;

/**
 * String ids, read from the generated R class.
 */
public final class StringRes {
    public static int appropriate_app_not_found = com.zennetec.mobilesky.R.string.appropriate_app_not_found;
    public static int failed_to_load = com.zennetec.mobilesky.R.string.failed_to_load;
    public static int generic_error = com.zennetec.mobilesky.R.string.generic_error;
    public static int preview = com.zennetec.mobilesky.R.string.preview;
    public static int preview_failed_snackbar = com.zennetec.mobilesky.R.string.preview_failed_snackbar;
    public static int preview_loading = com.zennetec.mobilesky.R.string.preview_loading;
}
