package app.res;

/**
 * Drawable ids, read from the generated R class.
 */
public final class Drawables {
    public static int environment_predefined = com.zennetec.mobilesky.R.drawable.environment_predefined;
    public static int environment_predefined_enabled = com.zennetec.mobilesky.R.drawable.environment_predefined_enabled;
    public static int environment_custom = com.zennetec.mobilesky.R.drawable.environment_custom;
    public static int environment_custom_enabled = com.zennetec.mobilesky.R.drawable.environment_custom_enabled;
    // the check box's own checked and unchecked images (AppCompat's)
    public static int checkedIcon = com.zennetec.mobilesky.R.drawable.btn_checkbox_checked_mtrl;
    public static int uncheckedIcon = com.zennetec.mobilesky.R.drawable.btn_checkbox_unchecked_mtrl;
}
