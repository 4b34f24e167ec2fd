/*
 * Copies layout ids from R into static fields, with two view ids mixed in. Each field is assigned
 * when the class is initialized.
 */
package resources;

/**
 * Resource ids of several kinds, read from the generated R class.
 */
public final class LayoutIds {
    public static int bannerList = com.zennetec.mobilesky.R.layout.bannerList;
    /** The single barcode scan row (BannerLayoutBinding2). */
    public static int banner_layout = com.zennetec.mobilesky.R.layout.parameter_barcode_scan;
    public static int image_card = com.zennetec.mobilesky.R.layout.image_card;
    public static int item_input_action = com.zennetec.mobilesky.R.layout.item_input_action;
    public static int item_input_action_icon = com.zennetec.mobilesky.R.layout.item_input_action_icon;
    public static int loadingView = com.zennetec.mobilesky.R.layout.loadingView;
    public static int mainScreen = com.zennetec.mobilesky.R.layout.mainScreen;
    public static int settings_list = com.zennetec.mobilesky.R.layout.settings_list;
    /**
     * settings_nav_header is a view id from R.id, not a layout, so it is for finding a view and
     * not for inflating.
     */
    public static int settings_nav_header = com.zennetec.mobilesky.R.id.settings_nav_header;
    public static int toolbarSimple = com.zennetec.mobilesky.R.layout.toolbarSimple;
    /**
     * toolbar_simple is a view id, while toolbarSimple above is a layout, and the two names differ
     * only in case style.
     */
    public static int toolbar_simple = com.zennetec.mobilesky.R.id.toolbar_simple;
}
