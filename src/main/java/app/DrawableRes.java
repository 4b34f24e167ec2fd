/*
 * Exposes drawable resource ids as static int fields, each read by name from the app's generated
 * R.drawable class. They cover file-type icons, a mode switch icon, a list divider and filter
 * input backgrounds.
 */
package app;

/**
 * Drawable ids, read from the generated R class.
 */
public final class DrawableRes {
    /**
     * The file-type icons, one field for each kind of file its name gives.
     */
    public static int ic_file_excel = com.zennetec.mobilesky.R.drawable.ic_file_excel;
    public static int ic_file_generic = com.zennetec.mobilesky.R.drawable.ic_file_generic;
    public static int ic_file_image = com.zennetec.mobilesky.R.drawable.ic_file_image;
    public static int ic_file_pdf = com.zennetec.mobilesky.R.drawable.ic_file_pdf;
    public static int ic_file_powerpoint = com.zennetec.mobilesky.R.drawable.ic_file_powerpoint;
    public static int ic_file_video = com.zennetec.mobilesky.R.drawable.ic_file_video;
    public static int ic_file_word = com.zennetec.mobilesky.R.drawable.ic_file_word;
    public static int ic_switch_mode = com.zennetec.mobilesky.R.drawable.ic_switch_mode;
    public static int list_divider = com.zennetec.mobilesky.R.drawable.list_divider;
    /**
     * The fields are not final, so each id is read when this class loads rather than being inlined
     * into its callers.
     */
    public static int filter_input_valid_background = com.zennetec.mobilesky.R.drawable.filter_input_valid_background;
    public static int filter_input_error_background = com.zennetec.mobilesky.R.drawable.filter_input_error_background;
}
