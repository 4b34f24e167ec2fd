package app.resources;

/**
 * Layout ids, read from the generated R class.
 */
public final class LayoutIds {
    public static int item_input_action = com.zennetec.mobilesky.R.layout.item_input_action;
    public static int item_input_action_icon = com.zennetec.mobilesky.R.layout.item_input_action_icon;
    public static int nav_drawer = com.zennetec.mobilesky.R.layout.nav_drawer;
}
