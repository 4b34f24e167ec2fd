/*
 * Copies layout ids from R into static int fields, set when the class is initialized, for
 * inflating activity, fragment, tab, list and banner layouts. The fields are not final, so each is
 * read at run time.
 */
package res;

/**
 * Resource ids of several kinds, read from the generated R class.
 */
public final class Layouts {
    public static int activitySingleTab = com.zennetec.mobilesky.R.layout.activitySingleTab;
    public static int activityWebView = com.zennetec.mobilesky.R.layout.activityWebView;
    public static int activity_environment_management = com.zennetec.mobilesky.R.layout.activity_environment_management;
    public static int fragmentMapTemplate = com.zennetec.mobilesky.R.layout.fragmentMapTemplate;
    public static int header_list = com.zennetec.mobilesky.R.layout.header_list;
    public static int item_footer = com.zennetec.mobilesky.R.layout.item_footer;
    public static int layoutMoreTabs = com.zennetec.mobilesky.R.layout.layoutMoreTabs;
    public static int layoutTabItem = com.zennetec.mobilesky.R.layout.layoutTabItem;
    public static int recycler_list = com.zennetec.mobilesky.R.layout.recycler_list;
    public static int settings_banner = com.zennetec.mobilesky.R.layout.settings_banner;
    /**
     * toolbar_post is a view id from R.id, not a layout, so it finds a view rather than naming a
     * layout to inflate.
     */
    public static int toolbar_post = com.zennetec.mobilesky.R.id.toolbar_post;
}
