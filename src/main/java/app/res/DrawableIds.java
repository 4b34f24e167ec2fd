package app.res;

/**
 * Drawable ids, read from the generated R class.
 */
public final class DrawableIds {
    public static int ic_menu_back = com.zennetec.mobilesky.R.drawable.ic_menu_back;
    public static int ic_search = com.zennetec.mobilesky.R.drawable.ic_search;
    public static int sectionDivider = com.zennetec.mobilesky.R.drawable.sectionDivider;
}
