/*
 * Collects resource identifiers as public static int fields that other code reads by name. The
 * first group holds fixed numeric literals, each equal to the number in its field name. The second
 * group copies constants from the app's generated R class, mixing layout, view id and integer
 * resources. There are no methods, and the values are set when the class initializes. Because the
 * fields are not final, any caller may reassign them afterwards.
 */
package app.res;

/**
 * 资源布局Id
 */
public final class LayoutIds {
    /* ---------------------------------填充layout Id的地方---------------------------------*/

    public static int layoutId2131427331 = 2131427331;
    /**
     * These literals are not linked to the R class, so they keep their values even if resource ids
     * are regenerated; the numbers rise down the list but skip some values.
     */
    public static int layoutId2131427332 = 2131427332;
    public static int layoutId2131427333 = 2131427333;
    public static int layoutId2131427336 = 2131427336;
    public static int layoutId2131427338 = 2131427338;
    public static int layoutId2131427339 = 2131427339;
    public static int layoutId2131427343 = 2131427343;
    public static int layoutId2131427344 = 2131427344;
    public static int layoutId2131427345 = 2131427345;
    public static int layoutId2131427346 = 2131427346;
    public static int layoutId2131427353 = 2131427353;
    public static int layoutId2131427354 = 2131427354;
    public static int layoutId2131427356 = 2131427356;
    public static int layoutId2131427421 = 2131427421;
    public static int layoutId2131427422 = 2131427422;
    public static int layoutId2131427424 = 2131427424;
    public static int layoutId2131427434 = 2131427434;
    /**
     * From here on, each field reads its value from R when this class initializes; the nested R
     * class (integer, layout or id) shows what kind of resource each one names.
     */
    public static int apiKeyResId = com.zennetec.mobilesky.R.integer.apiKeyResId;
    public static int background_alpha = com.zennetec.mobilesky.R.integer.background_alpha;
    public static int calendarDocument = com.zennetec.mobilesky.R.layout.calendarDocument;
    public static int card_activity_stream = com.zennetec.mobilesky.R.layout.card_activity_stream;
    public static int chartCard = com.zennetec.mobilesky.R.layout.chart_card;
    public static int chartErrorTextSize = com.zennetec.mobilesky.R.integer.chartErrorTextSize;
    public static int chartMarkerView = com.zennetec.mobilesky.R.layout.chart_marker_view;
    /**
     * chart_card here points at the line_chart_card layout, not at the chart_card layout that
     * chartCard above uses, so the two names are easy to confuse.
     */
    public static int chart_card = com.zennetec.mobilesky.R.layout.line_chart_card;
    public static int choiceItemLayout = com.zennetec.mobilesky.R.layout.choice_item_layout;
    /**
     * A view id from R.id rather than a layout, like several later entries.
     */
    public static int custom_map_bottom_sheet = com.zennetec.mobilesky.R.id.custom_map_bottom_sheet;
    /**
     * Named for a donut tooltip but bound to the tooltip_layout resource.
     */
    public static int donutTooltipMarker = com.zennetec.mobilesky.R.layout.tooltip_layout;
    public static int environment_edit = com.zennetec.mobilesky.R.layout.environment_edit;
    public static int footer_button = com.zennetec.mobilesky.R.id.footer_button;
    public static int footer_button_parameter = com.zennetec.mobilesky.R.id.footer_button_parameter;
    public static int fragmentNetworkMetrics = com.zennetec.mobilesky.R.layout.fragmentNetworkMetrics;
    public static int fragment_appsee_toolbar = com.zennetec.mobilesky.R.id.fragment_appsee_toolbar;
    public static int header_item = com.zennetec.mobilesky.R.layout.header_item;
    public static int iconItem = com.zennetec.mobilesky.R.layout.icon_item;
    public static int imageViews = com.zennetec.mobilesky.R.layout.image_views;
    public static int item_input_action = com.zennetec.mobilesky.R.layout.item_input_action;
    public static int item_input_action_icon = com.zennetec.mobilesky.R.id.item_input_action_icon;
    public static int item_param_icons_text = com.zennetec.mobilesky.R.layout.item_param_icons_text;
    public static int item_parameter_paging_header = com.zennetec.mobilesky.R.id.item_parameter_paging_header;
    public static int layoutEditTitle = com.zennetec.mobilesky.R.id.layoutEditTitle;
    public static int layout_title_see_all = com.zennetec.mobilesky.R.id.layout_title_see_all;
    public static int list_item = com.zennetec.mobilesky.R.layout.list_item;
    /**
     * Holds the id of an integer resource, not the length itself, so callers must resolve it
     * through the platform resources.
     */
    public static int maxTextLength = com.zennetec.mobilesky.R.integer.maxTextLength;
    public static int mentions_fragment = com.zennetec.mobilesky.R.layout.mentions_fragment;
    public static int offline_background_alpha = com.zennetec.mobilesky.R.integer.offline_background_alpha;
    public static int parameterItem = com.zennetec.mobilesky.R.layout.parameter_item;
    public static int parameterSection = com.zennetec.mobilesky.R.layout.parameterSection;
    public static int parameter_input = com.zennetec.mobilesky.R.layout.parameter_input;
    public static int radio_option = com.zennetec.mobilesky.R.layout.radio_option;
    public static int row_push_notification_content = com.zennetec.mobilesky.R.id.row_push_notification_content;
    /**
     * The field is signature_input, but the resource it names is the signature_input_dialog
     * layout.
     */
    public static int signature_input = com.zennetec.mobilesky.R.layout.signature_input_dialog;
    public static int themed_toolbar = com.zennetec.mobilesky.R.layout.themed_toolbar;
    public static int ticket_header = com.zennetec.mobilesky.R.layout.ticket_header;
    public static int toolbarSimple = com.zennetec.mobilesky.R.id.toolbarSimple;
    public static int toolbar_parameter_modal = com.zennetec.mobilesky.R.id.toolbar_parameter_modal;
    public static int tooltipMaxEms = com.zennetec.mobilesky.R.integer.tooltipMaxEms;
    /**
     * Holds the id of the versionCode integer resource, not a version number.
     */
    public static int versionCode = com.zennetec.mobilesky.R.integer.versionCode;
    public static int video_unavailable_view = com.zennetec.mobilesky.R.id.video_unavailable_view;
}
