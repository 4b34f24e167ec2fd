package app;

/**
 * Layout ids, read from the generated R class.
 */
public final class LayoutRes {
    public static int download_item = com.zennetec.mobilesky.R.layout.download_item;
    public static int side_nav = com.zennetec.mobilesky.R.layout.side_nav;
}
