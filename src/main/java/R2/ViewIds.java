package R2;

/**
 * View ids, read from the generated R class.
 */
public final class ViewIds {
    public static int cell_background = com.zennetec.mobilesky.R.id.cell_background;
    public static int corner_offline_cloud = com.zennetec.mobilesky.R.id.corner_offline_cloud;
}
