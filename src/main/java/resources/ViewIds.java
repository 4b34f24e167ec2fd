/*
 * Copies view ids from R into public static int fields, used to find views in the settings, card,
 * chart, signature, toggle and web view layouts. Each field is assigned once, when the class is
 * first initialized. None is final, so none is a compile-time constant and a field cannot be a
 * switch case label.
 */
package resources;

/**
 * View ids, read from the generated R class.
 */
public final class ViewIds {
    /**
     * The about, account, footer, general and support section fields are view ids, and
     * general_section and general_items are two different views.
     */
    public static int about_section = com.zennetec.mobilesky.R.id.about_section;
    public static int account_section = com.zennetec.mobilesky.R.id.account_section;
    public static int action_button = com.zennetec.mobilesky.R.id.action_button;
    public static int barcode_badge = com.zennetec.mobilesky.R.id.barcode_badge;
    public static int barcode_label = com.zennetec.mobilesky.R.id.barcode_label;
    /**
     * card here is a view id from R.id, while resources.Layouts.card is a separate layout id from
     * R.layout, so the two must not be swapped.
     */
    public static int card = com.zennetec.mobilesky.R.id.card;
    public static int cardContent = com.zennetec.mobilesky.R.id.cardContent;
    public static int cardHeader = com.zennetec.mobilesky.R.id.cardHeader;
    public static int chartContainer = com.zennetec.mobilesky.R.id.chartContainer;
    public static int content_container = com.zennetec.mobilesky.R.id.content_container;
    public static int end_text = com.zennetec.mobilesky.R.id.end_text;
    public static int footer_section = com.zennetec.mobilesky.R.id.footer_section;
    public static int general_items = com.zennetec.mobilesky.R.id.general_items;
    public static int general_section = com.zennetec.mobilesky.R.id.general_section;
    public static int guideline = com.zennetec.mobilesky.R.id.guideline;
    public static int headerContainer = com.zennetec.mobilesky.R.id.headerContainer;
    public static int itemContent = com.zennetec.mobilesky.R.id.itemContent;
    public static int itemDetails = com.zennetec.mobilesky.R.id.itemDetails;
    public static int itemList = com.zennetec.mobilesky.R.id.itemList;
    /**
     * The list and search toolbar ids name distinct views. listToolbarComposeView and
     * listToolbarRecyclerView in particular are two views, not one.
     */
    public static int listToolbarComposeView = com.zennetec.mobilesky.R.id.listToolbarComposeView;
    public static int listToolbarRecyclerView = com.zennetec.mobilesky.R.id.listToolbarRecyclerView;
    public static int offlineCloud = com.zennetec.mobilesky.R.id.offlineCloud;
    public static int pieChart = com.zennetec.mobilesky.R.id.pieChart;
    public static int recyclerView = com.zennetec.mobilesky.R.id.recyclerView;
    public static int searchToolbarComposeView = com.zennetec.mobilesky.R.id.searchToolbarComposeView;
    public static int separator = com.zennetec.mobilesky.R.id.separator;
    public static int settings_content = com.zennetec.mobilesky.R.id.settings_content;
    public static int settings_scroll_view = com.zennetec.mobilesky.R.id.settings_scroll_view;
    /**
     * The four signature_* ids name separate views: a container, a layout, an image and the
     * signature view, so each lookup needs its own id.
     */
    public static int signature_container = com.zennetec.mobilesky.R.id.signature_container;
    public static int signature_image = com.zennetec.mobilesky.R.id.signature_image;
    public static int signature_layout = com.zennetec.mobilesky.R.id.signature_layout;
    public static int signature_view = com.zennetec.mobilesky.R.id.signature_view;
    public static int start_text = com.zennetec.mobilesky.R.id.start_text;
    public static int subtitle_text = com.zennetec.mobilesky.R.id.subtitle_text;
    public static int support_section = com.zennetec.mobilesky.R.id.support_section;
    /**
     * switch_container and the toggle_* ids are five separate view ids, and this class holds no
     * link between them.
     */
    public static int switch_container = com.zennetec.mobilesky.R.id.switch_container;
    public static int title_text = com.zennetec.mobilesky.R.id.title_text;
    public static int toggle_button = com.zennetec.mobilesky.R.id.toggle_button;
    public static int toggle_icon = com.zennetec.mobilesky.R.id.toggle_icon;
    public static int toggle_label = com.zennetec.mobilesky.R.id.toggle_label;
    public static int toggle_row = com.zennetec.mobilesky.R.id.toggle_row;
    public static int webView = com.zennetec.mobilesky.R.id.webView;
    public static int webViewContainer = com.zennetec.mobilesky.R.id.webViewContainer;
}
