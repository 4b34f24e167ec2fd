package app.menu;

/**
 * R.ids of the views inside a menu item's action view.
 */
public final class ViewIds {

    /**
     * Read through these fields when binding each action view.
     */
    public static int labelId = R.id.labelId;
    public static int iconViewId = R.id.iconViewId;

}
