/*
 * Copies drawable ids from R into static fields for the undo and redo buttons, the tab icon, the
 * title background and the list/map toggle. Each value is assigned when the class is initialized.
 */
package res;

/**
 * Drawable ids, read from the generated R class.
 */
public final class Drawables {
    /**
     * Undo and redo each have an enabled and a disabled drawable id in separate fields, and this
     * class does not choose between them.
     */
    public static int ic_redo_disabled = com.zennetec.mobilesky.R.drawable.ic_redo_disabled;
    public static int ic_redo_enabled = com.zennetec.mobilesky.R.drawable.ic_redo_enabled;
    public static int ic_undo_disabled = com.zennetec.mobilesky.R.drawable.ic_undo_disabled;
    public static int ic_undo_enabled = com.zennetec.mobilesky.R.drawable.ic_undo_enabled;
    /**
     * These fields use camelCase names over snake_case R names, so default_tab_icon_unselected,
     * for example, appears here as defaultTabIcon.
     */
    public static int defaultTabIcon = com.zennetec.mobilesky.R.drawable.default_tab_icon_unselected;
    public static int titleBackground = com.zennetec.mobilesky.R.drawable.title_background;
    public static int toggleIconMapMode = com.zennetec.mobilesky.R.drawable.toggle_icon_map_mode;
    public static int toggleIconListMode = com.zennetec.mobilesky.R.drawable.toggle_icon_list_mode;
    public static int toggleAnimToList = com.zennetec.mobilesky.R.drawable.toggle_anim_to_list;
    public static int toggleAnimToMap = com.zennetec.mobilesky.R.drawable.toggle_anim_to_map;
}
