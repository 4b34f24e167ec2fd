/*
 * Gives named access to view ids. Each field copies an R.id value when the class is first
 * initialized and is not final, so none can serve as a switch case label.
 */
package app.res;

/**
 * View ids, read from the generated R class.
 */
public final class Ids {
    public static int compose_view = com.zennetec.mobilesky.R.id.compose_view;
    public static int container = com.zennetec.mobilesky.R.id.container;
    public static int footer_devider = com.zennetec.mobilesky.R.id.footer_devider;
    public static int header_frame = com.zennetec.mobilesky.R.id.header_frame;
    public static int layout_header = com.zennetec.mobilesky.R.id.layout_header;
    public static int layout_input = com.zennetec.mobilesky.R.id.layout_input;
    public static int layout_subtitle = com.zennetec.mobilesky.R.id.layout_subtitle;
    public static int menu_button = com.zennetec.mobilesky.R.id.menu_button;
    /**
     * R2.ViewIds.recycler_view reads the same R.id.recycler_view, so both fields start with the
     * same id.
     */
    public static int recycler_view = com.zennetec.mobilesky.R.id.recycler_view;
    public static int user_account_divider = com.zennetec.mobilesky.R.id.user_account_divider;
}
