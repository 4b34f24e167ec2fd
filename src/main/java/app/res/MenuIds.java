package app.res;

/**
 * Menu ids, read from the generated R class.
 */
public final class MenuIds {
    public static int app_menu = com.zennetec.mobilesky.R.menu.app_menu;
}
