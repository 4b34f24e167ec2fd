package res;

/**
 * Drawable ids, read from the generated R class.
 */
public final class Drawables {
    public static int ic_redo_disabled = com.zennetec.mobilesky.R.drawable.ic_redo_disabled;
    public static int ic_redo_enabled = com.zennetec.mobilesky.R.drawable.ic_redo_enabled;
    public static int ic_undo_disabled = com.zennetec.mobilesky.R.drawable.ic_undo_disabled;
    public static int ic_undo_enabled = com.zennetec.mobilesky.R.drawable.ic_undo_enabled;
}
