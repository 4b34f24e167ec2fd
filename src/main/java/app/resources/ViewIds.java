/*
 * Holds four view ids copied from R.id on class initialization, for lookups such as findViewById
 * in an inflated layout.
 */
package app.resources;

/**
 * View ids, read from the generated R class.
 */
public final class ViewIds {
    public static int environment_divider = com.zennetec.mobilesky.R.id.environment_divider;
    public static int input_container = com.zennetec.mobilesky.R.id.input_container;
    public static int options_card = com.zennetec.mobilesky.R.id.options_card;
    public static int options_list = com.zennetec.mobilesky.R.id.options_list;
}
